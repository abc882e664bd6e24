/*
 * Checks MainActivity's lesson menu. Setup lays out the RecyclerView tall enough that all 19
 * entries have views, and cell maps a 1-based entry to its holder. The tests cover titles and
 * icons, where each entry leads, the info panel and back handling, the remove-ads item against the
 * store's owned flag, and the replay on the Directions screen.
 */
package com.torvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.torvivan.kannada.InfoFragment;
import com.torvivan.kannadakidsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class MenuTest {

    private MainActivity menu;
    private RecyclerView grid;

    @Before
    public void openMenu() {
        // Every sound gets a 100 ms length and no preparation delay, so players start at once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = menu.findViewById(R.id.recycler_view);
        // Lay out the whole grid at once so that every cell has its view.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // A 480 by 20000 pixel layout binds every holder, which findViewHolderForAdapterPosition
        // needs; a screen-sized layout would leave later cells without one.
        grid.layout(0, 0, 480, 20000);
    }

    private View cell(int entry) {
        // Entries count from 1 and adapter positions from 0, so entry 1 is position 0.
        return grid.findViewHolderForAdapterPosition(entry - 1).itemView;
    }

    @Test
    public void menuShowsEveryLessonWithItsTitleAndIcon() {
        String[] titles = menu.getResources().getStringArray(R.array.menu);
        assertEquals(19, grid.getAdapter().getItemCount());
        for (int entry = 1; entry <= 19; entry++) {
            assertEquals(titles[entry - 1],
                    ((TextView) cell(entry).findViewById(R.id.lesson_menu_title)).getText().toString());
            assertNotNull(((ImageView) cell(entry).findViewById(R.id.lesson_menu_icon)).getDrawable());
        }
    }

    @Test
    public void eachEntryOpensItsScreen() {
        for (int entry = 1; entry <= 19; entry++) {
            cell(entry).performClick();
            Intent opened = shadowOf(menu).getNextStartedActivity();
            String screen = opened.getComponent().getClassName();
            // Entry 17 opens Paint without activity 2, the value the gallery's viewer uses, and
            // entry 19 opens Directions. Every other entry opens SubTaskActivity with its 1-based
            // entry as position.
            if (entry == 17) {
                assertEquals(MyPaint.class.getName(), screen);
                assertTrue(opened.getExtras().getInt("activity") != 2);
            } else if (entry == 19) {
                assertEquals(Directions.class.getName(), screen);
            } else {
                assertEquals(SubTaskActivity.class.getName(), screen);
                assertEquals(entry, opened.getIntExtra("position", 0));
            }
        }
    }

    @Test
    public void infoPanelTogglesAndHoldsBack() {
        shadowOf(menu).clickMenuItem(R.id.action_info);
        shadowOf(Looper.getMainLooper()).idle();
        // The info fragment is added under the tag "tag".
        InfoFragment info = (InfoFragment) menu.getSupportFragmentManager().findFragmentByTag("tag");
        assertTrue(info.isVisible());
        assertEquals(menu.getString(R.string.info_text),
                ((TextView) ((ViewGroup) info.getView()).getChildAt(0)).getText().toString());
        // While the panel shows, back only shows a toast and keeps the activity open.
        menu.onBackPressed();
        assertEquals("Click on 'i' Button Again.", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());

        shadowOf(menu).clickMenuItem(R.id.action_info);
        shadowOf(Looper.getMainLooper()).idle();
        // A second tap on the info item removes the panel.
        assertEquals(null, menu.getSupportFragmentManager().findFragmentByTag("tag"));
        menu.onBackPressed();
        // With the panel gone, back asks first, and the positive button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }

    @After
    public void closeStore() {
        // BillingClient's owned flag is static and outlives the test, so it is reset to false
        // after each test.
        BillingClient.setOwned(false);
    }

    @Test
    public void removeAdsItemIsHiddenOnceAdsAreRemoved() {
        for (boolean owned : new boolean[] {false, true}) {
            BillingClient.setOwned(owned);
            MenuBuilder items = new MenuBuilder(menu);
            menu.onCreateOptionsMenu(items);
            // The second options item is no_ads, shown only while the item is not owned.
            assertEquals(R.id.no_ads, items.getItem(1).getItemId());
            assertEquals(!owned, items.getItem(1).isVisible());
        }
    }

    @Test
    public void directionsShowTheirPictureAndReplayOnTap() {
        cell(19).performClick();
        Directions directions = Robolectric.buildActivity(Directions.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        ImageView picture = directions.findViewById(R.id.imageView);
        assertNotNull(picture.getDrawable());
        MediaPlayer first = directions.mediaPlayer;
        // Directions starts its sound on opening.
        assertTrue(first.isPlaying());

        picture.performClick();
        assertNotSame(first, directions.mediaPlayer);
        // A tap releases the old player, which reaches END, and plays a new one.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(directions.mediaPlayer.isPlaying());
    }
}
