/*
 * Robolectric tests of app start-up and the splash screen. They check that the application class
 * is BaseApp, that the ad bootstrap event appears between 700 and 800 ms, and that the menu
 * becomes the tracked current activity. The no-ads item removes ads and restarts the menu only
 * when billing reports the item owned. The splash lists other apps from a JSON database document
 * and keeps serving a saved copy until it is 12 hours old, and a topic launch logs a
 * notification-open event. tearDown clears the static database document and ownership.
 */
package com.torvivan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.database.FirebaseDatabase;
import com.torvivan.AppRunner;
import com.torvivan.MainActivity;
import com.torvivan.Splash;
import com.torvivan.app.lifecycle.ActivityTracker;
import com.torvivan.kannadakidsapp.R;
import com.torvivan.purchase.BillingManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** The app's own start (BaseApp), billing, the splash list of other apps and the topic launch. */
@RunWith(AppRunner.class)
public class AppStartTest {
    /**
     * JSON with single quotes holding two entries under KannadaKidsApp/OtherApp, each with a name,
     * icon and link.
     */
    private static final String TWO_APPS = "{'KannadaKidsApp':{'OtherApp':{"
            + "'a':{'name':'Alpha','icon':'file:///none/a.png','link':'https://store.test/alpha'},"
            + "'b':{'name':'Beta','icon':'file:///none/b.png','link':'https://store.test/beta'}}}}";
    /**
     * A different one-entry document, so a list read from the saved copy can be told apart from a
     * fresh read.
     */
    private static final String ONE_APP = "{'KannadaKidsApp':{'OtherApp':{"
            + "'c':{'name':'Gamma','icon':'file:///none/c.png','link':'https://store.test/gamma'}}}}";

    @After
    public void tearDown() {
        FirebaseDatabase.useDocument(null);
        BillingClient.setOwned(false);
    }

    private static List<String> events() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void startRunsTrackerAndBillingThenAdsBootstrap800msLater() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApp);
        idle(700);
        // The bootstrap event is absent at 700 ms and present at 800 ms, so it fires in that last
        // 100 ms.
        assertFalse(events().contains("ads_initializer: network_name=AdsInitializer"));
        idle(100);
        assertTrue(events().contains("ads_initializer: network_name=AdsInitializer"));

        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(menu, ActivityTracker.getCurrentActivity());
        assertFalse(BillingManager.isAdRemoved());
    }

    @Test
    public void purchaseEndsUnpaidAndOnlyAnOwnedItemRemovesAds() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With ownership off, choosing the no-ads item leaves the menu open and ads on.
        menu.onOptionsItemSelected(new RoboMenuItem(R.id.no_ads));
        idle(0);
        assertFalse(menu.isFinishing());
        assertFalse(BillingManager.isAdRemoved());

        // Once billing reports the item owned, the same choice removes ads, finishes this menu and
        // starts a new MainActivity.
        BillingClient.setOwned(true);
        menu.onOptionsItemSelected(new RoboMenuItem(R.id.no_ads));
        idle(0);
        assertTrue(menu.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(BillingManager.isAdRemoved());
    }

    private static RecyclerView openSplash() {
        RecyclerView list = Robolectric.buildActivity(Splash.class).setup().get().findViewById(R.id.rv);
        // Runs posted tasks before the list is laid out.
        idle(0);
        // Measuring and laying out at 800 by 400 makes RecyclerView create child views; without
        // this, getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 800, 400);
        return list;
    }

    private static String name(RecyclerView list, int index) {
        return ((TextView) list.getChildAt(index).findViewById(R.id.other_app_name)).getText().toString();
    }

    @Test
    public void splashListsDatabaseAppsAndReadsThemFromCacheFor12Hours() {
        FirebaseDatabase.useDocument(TWO_APPS);
        RecyclerView list = openSplash();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Alpha", name(list, 0));

        list.getChildAt(1).performClick();
        // The link is started from the application context, hence the application's shadow and the
        // FLAG_ACTIVITY_NEW_TASK check.
        Intent open = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("https://store.test/beta"), open.getData());
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        FirebaseDatabase.useDocument(ONE_APP);
        list = openSplash();
        // Still two items led by Alpha: the second open reads the saved copy, not the new one-app
        // document.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Alpha", name(list, 0));

        // Backdating saved_time by exactly 12 hours (43,200,000 ms) makes the copy old enough, so
        // the next open reads the database and shows only Gamma.
        RuntimeEnvironment.getApplication().getSharedPreferences("other_apps_data", Context.MODE_PRIVATE).edit()
                .putLong("saved_time", System.currentTimeMillis() - 12 * 3600000L).apply();
        list = openSplash();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Gamma", name(list, 0));
        // Neither splash open came from a notification, so no open event was logged.
        assertFalse(events().stream().anyMatch(e -> e.startsWith("notification_open")));
    }

    @Test
    public void launchFromTopicNotificationReachesReceiver() {
        // The from extra holds a topic path; the logged event carries the topic name without the
        // /topics/ prefix.
        Intent fromTopic = new Intent().putExtra("from", "/topics/KannadaKidsApp");
        Robolectric.buildActivity(Splash.class, fromTopic).setup();
        idle(0);
        assertTrue(events().contains("notification_open: topic=KannadaKidsApp"));
    }
}
