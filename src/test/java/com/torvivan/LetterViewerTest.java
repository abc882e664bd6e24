/*
 * Exercises Detail_Activity, the letter viewer, under Robolectric. open starts it with an
 * index_point naming the letter set and a start index. The helpers click, check that the shown
 * image and the playing sound match viewer.index, finish the trace flip and pick a tracing colour.
 * The tests step, swipe, replay, mute, trace, clear and go back in the alphabet set, check that
 * each set stops at its last letter, and check that Paint's magic tool leaves the tracing colour
 * alone.
 */
package com.torvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import com.torvivan.kannadakidsapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(AppRunner.class)
public class LetterViewerTest {
    private Detail_Activity viewer;
    private ImageSwitcher switcher;

    @Before
    public void knowSounds() {
        // Gives every sound a 100 ms length and no preparation delay, so each new MediaPlayer can
        // prepare and play at once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Opens the viewer as the letters grids (index_point 0, 1) and the alphabets grid (2) do. */
    private void open(int indexPoint, int index) {
        viewer = Robolectric.buildActivity(Detail_Activity.class, new Intent(RuntimeEnvironment.getApplication(),
                Detail_Activity.class).putExtra("index", index).putExtra("index_point", indexPoint)).setup().get();
        switcher = viewer.findViewById(R.id.imageSwitcher1);
    }

    private void click(int id) {
        viewer.findViewById(id).performClick();
        // Runs what the click posted to the main thread before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertShows(int index, int sound) {
        assertEquals(index, viewer.index);
        // Robolectric's ViewAnimator shadow keeps its own displayed index, so the real switcher
        // always hands the new image to child 1.
        ImageView shown = (ImageView) switcher.getChildAt(1);
        // The shown image must be the set's resource at that index. The player's source must be
        // the matching raw sound, as an android.resource URI built from the package and the
        // resource id.
        assertEquals(viewer.images.getResourceId(index, 0), shadowOf(shown.getDrawable()).getCreatedFromResId());
        assertEquals(DataSource.toDataSource("android.resource://" + viewer.getPackageName() + "/" + sound),
                shadowOf(viewer.mediaPlayer).getDataSource());
        assertTrue(viewer.mediaPlayer.isPlaying());
    }

    /** The checkbox flips the switcher; its first half's end swaps the content. */
    private void finishFlip() {
        // Calls the viewer's own animation-end handler with the switcher's current animation,
        // doing by hand the step that swaps the tracing view in.
        viewer.onAnimationEnd(switcher.getAnimation());
    }

    /** Picks a colour in the colour dialog and confirms it. */
    private void pickColour(int item) {
        click(R.id.colour);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(item);
        // The colour only applies once the dialog's positive button is pressed.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alphabetViewerStepsPlaysMutesTracesAndGoesBack() {
        open(2, 0);
        assertShows(0, R.raw.alpha);
        click(R.id.btnnext);
        assertShows(1, R.raw.alphb);
        click(R.id.btnprevious);
        assertShows(0, R.raw.alpha);
        // A drag from x 300 to x 100 within one row moves forward one letter, from 0 to 1.
        switcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 50, 0));
        switcher.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 100, 50, 0));
        assertShows(1, R.raw.alphb);
        MediaPlayer before = viewer.mediaPlayer;
        click(R.id.btnplaysound);
        // Replaying builds a new player rather than restarting the old one.
        assertNotSame(before, viewer.mediaPlayer);
        assertShows(1, R.raw.alphb);

        click(R.id.checkBox1);
        // checkBox1 mutes the music stream through AudioManager.
        assertTrue(viewer.getSystemService(AudioManager.class).isStreamMute(AudioManager.STREAM_MUSIC));

        click(R.id.checkBox2);
        finishFlip();
        // Tracing puts drawingView in as child 0, with a bitmap behind it on the surface view.
        assertSame(viewer.drawingView, switcher.getChildAt(0));
        assertTrue(viewer.findViewById(R.id.surfaceview).getBackground() instanceof BitmapDrawable);

        pickColour(3);
        // Picking item 3 must change the paint away from green.
        assertNotEquals(Color.GREEN, viewer.drawingView.paint.getColor());

        DrawingView traced = viewer.drawingView;
        click(R.id.clear);
        // Clear replaces the drawing view with a new one and puts that one back in the switcher;
        // moving on to letter 2 keeps tracing.
        assertNotSame(traced, viewer.drawingView);
        assertSame(viewer.drawingView, switcher.getChildAt(0));
        click(R.id.btnnext);
        assertEquals(2, viewer.index);
        assertSame(viewer.drawingView, switcher.getChildAt(0));

        // The on-screen back button and the system back both close the viewer and bring back the
        // lesson screen below it, not a new one with no lesson in it.
        for (Runnable back : new Runnable[]{() -> click(R.id.btnback), viewer::onBackPressed}) {
            // Runs each back path in turn on the same viewer; both must finish it and start
            // SubTaskActivity with FLAG_ACTIVITY_CLEAR_TOP.
            back.run();
            assertTrue(viewer.isFinishing());
            Intent lesson = shadowOf(viewer).getNextStartedActivity();
            assertEquals(SubTaskActivity.class.getName(), lesson.getComponent().getClassName());
            assertTrue((lesson.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
    }

    @Test
    public void eachSetStopsAtItsLastLetterAndTracesIt() {
        // Each row holds an index_point, the last index of that set and that letter's sound.
        // Pressing next at the last letter stays there and shows the end-of-set toast.
        int[][] sets = {{0, 14, R.raw.kswar15}, {1, 34, R.raw.kvanj35}, {2, 25, R.raw.alphz}};
        for (int[] set : sets) {
            open(set[0], set[1]);
            click(R.id.btnnext);
            assertShows(set[1], set[2]);
            assertEquals("\u0c95\u0cb3\u0cc6\u0ca6", ShadowToast.getTextOfLatestToast());
            click(R.id.checkBox2);
            finishFlip();
            assertSame(viewer.drawingView, switcher.getChildAt(0));
        }
    }

    @Test
    public void tracingKeepsThePickedColourAfterPaintsMagicTool() {
        // A Paint screen opened with activity 1 turns its magic tool on first, before the viewer
        // opens.
        Robolectric.buildActivity(MyPaint.class, new Intent(RuntimeEnvironment.getApplication(), MyPaint.class)
                .putExtra("activity", 1)).setup().get().findViewById(R.id.magic).performClick();
        open(2, 0);
        click(R.id.checkBox2);
        finishFlip();
        pickColour(3);
        int picked = viewer.drawingView.paint.getColor();
        viewer.drawingView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 40, 0));
        viewer.drawingView.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 80, 40, 0));
        // A stroke in the tracing view must leave the picked colour unchanged.
        assertEquals(picked, viewer.drawingView.paint.getColor());
    }
}
