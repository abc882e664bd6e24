/*
 * Plays KannadaMemoryGameActivity's 20-card board on Robolectric's main-looper clock. tap clicks a
 * grid cell and returns its flipper, whose child 0 is the back and child 1 the face, and wait
 * moves the clock forward. One test checks that a mismatched pair turns back after 600 ms, that
 * matched pairs stay up and that a full board leads to the next set. The other checks that taps
 * are limited while a pair is being checked.
 */
package com.torvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.torvivan.kannadakidsapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

@RunWith(AppRunner.class)
@Config(qualifiers = "w600dp-h1024dp")
public class MemoryGameTest {
    private KannadaMemoryGameActivity game;
    private GridView grid;

    @Before
    public void open() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        game = Robolectric.setupActivity(KannadaMemoryGameActivity.class);
        grid = game.findViewById(R.id.gridView1);
        // Runs work posted while the activity started.
        wait(0);
    }

    private void wait(int ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private ViewFlipper tap(int position) {
        View cell = grid.getChildAt(position);
        grid.performItemClick(cell, position, position);
        return cell.findViewById(R.id.flipper1);
    }

    @Test
    public void pairsTurnBackOrStayAndAFullBoardMovesToTheNextSet() {
        // The first board is the birds set: garud at 0 and 9, salunkhi at 1.
        ViewFlipper garud = tap(0), salunkhi = tap(1);
        assertEquals(R.drawable.garud, shadowOf(((ImageView) garud.getChildAt(1)).getDrawable()).getCreatedFromResId());
        wait(599);
        assertEquals(1, garud.getDisplayedChild());
        // The mismatched pair stays face up for 599 ms and turns back at 600 ms.
        wait(1);
        assertEquals(0, garud.getDisplayedChild());
        assertEquals(0, salunkhi.getDisplayedChild());

        for (int i = 0; i < 20; i++) {
            // For each unmatched card, finds its partner by equal name in currentNames and taps
            // both.
            for (int j = i + 1; j < 20 && !game.matchedPositions.contains(i); j++) {
                if (game.currentNames[i].equals(game.currentNames[j])) {
                    ViewFlipper first = tap(i), second = tap(j);
                    wait(600);
                    assertEquals(1, first.getDisplayedChild());
                    assertEquals(1, second.getDisplayedChild());
                }
            }
        }
        assertEquals(1, game.setIndex);
        wait(300);
        // setIndex reads 1 just after the last pair and 2 once 300 ms more have passed. By then
        // the next board is up, face down, with the circle sound as item 0.
        assertEquals(2, game.setIndex);
        assertEquals(0, ((ViewFlipper) grid.getChildAt(0)).getDisplayedChild());
        assertEquals(R.raw.circle, grid.getAdapter().getItem(0));
    }

    @Test
    public void aPairUnderCheckBlocksFurtherTapsAndAFaceUpCardCountsOnce() {
        tap(0);
        tap(0);
        // Tapping a face-up card again does not count it twice.
        assertEquals(1, game.flippedCount);
        tap(1);
        // With two cards under check, a third tap is refused and that card stays down.
        assertFalse(grid.performItemClick(grid.getChildAt(2), 2, 2));
        assertEquals(0, ((ViewFlipper) grid.getChildAt(2)).getDisplayedChild());
    }
}
