/*
 * Robolectric tests of ad, analytics and speech behaviour driven by remote-config flags. A test
 * sets flags, idles the main looper through start-up so the enabled networks initialise, then
 * reads analytics events as text from the FirebaseAnalytics log tag. It checks which view lands in
 * the menu's banner holder, when interstitials are ready, the timed fallback to the next network,
 * that an owned no-ads purchase stops every ad, and where text-to-speech is created and shut down.
 * Static SDK, billing, config and speech state is reset around each test so tests do not depend on
 * their order.
 */
package com.torvivan.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.adcolony.sdk.AdColonyAdView;
import com.applovin.sdk.AppLovinSdk;
import com.android.billingclient.api.BillingClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ironsource.mediationsdk.IronSource;
import com.torvivan.AppRunner;
import com.torvivan.MainActivity;
import com.torvivan.Splash;
import com.torvivan.SubTaskActivity;
import com.torvivan.ads.adcolony.AdColonyManager;
import com.torvivan.ads.ironsource.IronSourceAds;
import com.torvivan.ads.network.AdConfig;
import com.torvivan.ads.show.InterstitialAds;
import com.torvivan.ads.unity.UnityAdsManager;
import com.torvivan.kannadakidsapp.R;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** Ads, analytics events and text-to-speech, from the app's own start (AdsBootstrap 800 ms in). */
@RunWith(AppRunner.class)
public class AdsTest {
    /**
     * One shared instance; the flags set on it are read by the app's start-up ad code, so tearDown
     * must reset it.
     */
    private final FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();

    @Before
    public void freshStart() {
        // Static SDK and speech state is cleared before each test too, so nothing left by an
        // earlier test in the same process affects this one.
        UnityAds.reset();
        IronSource.reset();
        TtsManager.shutdownTts();
    }

    @After
    public void tearDown() {
        config.reset();
        UnityAds.reset();
        IronSource.reset();
        AppLovinSdk.setFailing(false);
        BillingClient.setOwned(false);
        // A static callback; if left set, it could run in a later test.
        AdConfig.onAdClosed = null;
        // An AdColony interstitial loaded at start-up stays held until shown; close it for the next test.
        AdColonyManager.showInterstitial();
        // AdColonyInterstitial.show posts its close to the main looper, so idle(0) delivers that
        // close before the next test starts.
        idle(0);
    }

    static List<String> events() {
        // Each message is one event rendered as text, for example ads_initializer:
        // network_name=Unity, so tests match whole strings.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    static void idle(long ms) {
        // Advances the main looper clock by ms and runs every task due by then; idle(0) runs only
        // tasks that are already due.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Sets the flags, lets the app start its networks, opens the menu and waits for its banner. */
    private ActivityController<MainActivity> openMenu(String... flags) {
        // Flags must be in place before the 800 ms idle, because the start-up work that reads them
        // runs within that idle.
        for (String flag : flags) config.setValue(flag, true);
        idle(800);
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        // Gives the menu's first banner request time to be answered, since AdColony posts its fill
        // to the main looper.
        idle(500);
        return menu;
    }

    private static ViewGroup holder(ActivityController<MainActivity> menu) {
        return menu.get().findViewById(R.id.banner_holder);
    }

    @Test
    public void flagsStartNetworksAndMenuGetsFirstEnabledBannerUntilDestroyed() {
        ActivityController<MainActivity> menu = openMenu("useAdColonyAdsBanner_KannadaApp", "useUnityAdsBanner_KannadaApp");

        assertTrue(events().contains("ads_initializer: network_name=Unity"));
        assertTrue(events().contains("ads_initializer: network_name=AdColony"));
        assertFalse(events().contains("ads_initializer: network_name=AppLovin"));
        ViewGroup holder = holder(menu);
        assertEquals(1, holder.getChildCount());
        // AdColony's flag is listed first, yet the holder shows Unity's BannerView, so the network
        // order comes from the app, not from the order flags are set.
        assertTrue(holder.getChildAt(0) instanceof BannerView);
        assertTrue(events().contains("banner_shown: network_name=Unity (MainActivity)"));

        menu.pause().stop().destroy();
        // Destroying the menu must empty the holder, so no banner outlives its activity.
        assertEquals(0, holder.getChildCount());
    }

    @Test
    public void failingBannerNetworkHandsOverToNextAfterDelay() {
        UnityAds.setFailing(true);
        ViewGroup holder = holder(openMenu("useUnityAdsBanner_KannadaApp", "useAdColonyAdsBanner_KannadaApp"));
        // With Unity failing, the holder is still empty once openMenu returns.
        assertEquals(0, holder.getChildCount());

        idle(4900);
        // Worked window: after openMenu's 500 ms idle, nothing is shown at a further 4900 ms but
        // AdColony is shown at 5100 ms, so the handover delay ends between them.
        assertEquals(0, holder.getChildCount());
        idle(200);
        assertTrue(holder.getChildAt(0) instanceof AdColonyAdView);
        assertTrue(events().contains("banner_shown: network_name=AdColony (MainActivity)"));
    }

    @Test
    public void startupInterstitialIsRequestedShownAndClosed() {
        config.setValue("useIronSourceAdsInterstitial_KannadaApp", true);
        idle(800);
        assertTrue(events().contains("ads_initializer: network_name=IronSource"));
        // At 800 ms the network has started but its interstitial is not loaded; by 1300 ms it is
        // ready.
        assertFalse(InterstitialAds.hasInterstitialReady());
        idle(500);
        assertTrue(InterstitialAds.hasInterstitialReady());

        // A menu tap shows the ready interstitial first, and opens the lesson once it closes.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs tasks already posted by setup before the tap.
        idle(0);
        ((RecyclerView) menu.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(events().contains("interstitial_shown: network_name=IronSource"));
        // Nothing starts while the interstitial is up; the lesson waits for the close.
        assertNull(shadowOf(menu).getNextStartedActivity());
        // Running the posted close is what starts SubTaskActivity.
        idle(0);
        assertEquals(SubTaskActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // Closing asks for the next one.
        assertTrue(IronSourceAds.isReady());
    }

    @Test
    public void interstitialFlagAloneLoadsAndShowsThatNetwork() {
        MainActivity menu = openMenu("useAppLovinAdsInterstitial_KannadaApp").get();
        assertTrue(InterstitialAds.hasInterstitialReady());
        // The load that follows the close fails, so no AppLovin interstitial stays ready.
        AppLovinSdk.setFailing(true);
        ((RecyclerView) menu.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Lets the posted close and the work after it run before the checks.
        idle(0);
        assertTrue(events().contains("interstitial_shown: network_name=AppLovin"));
        assertFalse(InterstitialAds.hasInterstitialReady());
    }

    @Test
    public void failingInterstitialFallsBackToNextNetworkAfterDelay() {
        UnityAds.setFailing(true);
        config.setValue("useUnityAdsInterstitial_KannadaApp", true);
        config.setValue("useIronSourceAdsInterstitial_KannadaApp", true);
        idle(800);
        // At 800 ms Unity has already failed and so is not ready.
        assertFalse(UnityAdsManager.isReady());
        idle(2900);
        // Fallback timeline: IronSource is not ready at 800 + 2900 ms but is ready at 800 + 3100
        // ms, so the fallback delay ends in that 200 ms window.
        assertFalse(IronSourceAds.isReady());
        idle(200);
        assertTrue(IronSourceAds.isReady());
    }

    @Test
    public void noBannerNorInterstitialOnceAdsRemoved() {
        // Ownership is set before start-up, so the app finds ads removed the first time it reads
        // purchases.
        BillingClient.setOwned(true);
        ViewGroup holder = holder(openMenu("useUnityAdsBanner_KannadaApp", "useUnityAdsInterstitial_KannadaApp",
                "useIronSourceAdsInterstitial_KannadaApp"));
        // Runs well past the banner handover window, so any delayed banner or interstitial attempt
        // would already have happened.
        idle(6000);

        assertEquals(0, holder.getChildCount());
        assertFalse(UnityAdsManager.isReady());
        assertFalse(IronSourceAds.isReady());
        assertFalse(events().stream().anyMatch(e -> e.startsWith("banner_shown") || e.startsWith("interstitial_shown")));
    }

    @Test
    public void lessonsAreLoggedAndSpeechRunsOnEveryScreenButSplashUntilMenuCloses() {
        Robolectric.buildActivity(Splash.class).setup();
        idle(0);
        // Splash creates no speech engine at all.
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());

        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        TextToSpeech menuTts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The menu's engine uses the menu as its context, and destroying the menu shuts that
        // engine down.
        assertEquals(menu.get(), shadowOf(menuTts).getContext());
        menu.pause().stop().destroy();
        assertTrue(shadowOf(menuTts).isShutdown());

        // The position extra picks the lesson; here the logged action shows it is Fruits.
        Intent fruits = new Intent().putExtra("position", 9);
        SubTaskActivity lesson = Robolectric.buildActivity(SubTaskActivity.class, fruits).setup().get();
        assertTrue(events().contains("user_activity: action=Fruits"));
        // The lesson screen builds its own engine with itself as context.
        assertEquals(lesson, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getContext());
    }
}
