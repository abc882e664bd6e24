package com.torvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import com.torvivan.kannadakidsapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LetterViewerTest {
    private Detail_Activity viewer;
    private ImageSwitcher switcher;

    @Before
    public void knowSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Opens the viewer as the letters grids (index_point 0, 1) and the alphabets grid (2) do. */
    private void open(int indexPoint, int index) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Detail_Activity.class)
                .putExtra("index", index).putExtra("index_point", indexPoint);
        viewer = Robolectric.buildActivity(Detail_Activity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        switcher = viewer.findViewById(R.id.imageSwitcher1);
    }

    private void click(int id) {
        viewer.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertShows(int index, int sound) {
        assertEquals(index, viewer.index);
        // Robolectric's ViewAnimator shadow keeps its own displayed index, so the real switcher
        // always hands the new image to child 1.
        ImageView shown = (ImageView) switcher.getChildAt(1);
        assertEquals(viewer.images.getResourceId(index, 0), shadowOf(shown.getDrawable()).getCreatedFromResId());
        MediaPlayer player = viewer.mediaPlayer;
        assertEquals(DataSource.toDataSource("android.resource://" + viewer.getPackageName() + "/" + sound),
                shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
    }

    private void swipe(float fromX, float toX) {
        switcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        switcher.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, toX, 50, 0));
    }

    /** The checkbox flips the switcher; its first half's end swaps the content. */
    private void finishFlip() {
        viewer.onAnimationEnd(switcher.getAnimation());
    }

    @Test
    public void alphabetViewerStepsPlaysMutesTracesAndGoesBack() {
        open(2, 0);
        assertShows(0, R.raw.alpha);
        click(R.id.btnnext);
        assertShows(1, R.raw.alphb);
        click(R.id.btnprevious);
        assertShows(0, R.raw.alpha);
        swipe(300, 100);
        assertShows(1, R.raw.alphb);
        swipe(100, 300);
        assertShows(0, R.raw.alpha);
        MediaPlayer before = viewer.mediaPlayer;
        click(R.id.btnplaysound);
        assertNotSame(before, viewer.mediaPlayer);
        assertShows(0, R.raw.alpha);

        AudioManager audio = viewer.getSystemService(AudioManager.class);
        click(R.id.checkBox1);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        click(R.id.checkBox1);
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));

        click(R.id.checkBox2);
        finishFlip();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.colour).getVisibility());
        assertSame(viewer.drawingView, switcher.getChildAt(0));
        assertTrue(viewer.findViewById(R.id.surfaceview).getBackground() instanceof BitmapDrawable);

        click(R.id.colour);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int picked = viewer.drawingView.paint.getColor();
        assertTrue(picked != 0xFF00FF00 && (picked >>> 24) == 0xFF);

        DrawingView traced = viewer.drawingView;
        click(R.id.clear);
        assertNotSame(traced, viewer.drawingView);
        assertSame(viewer.drawingView, switcher.getChildAt(0));
        click(R.id.btnnext);
        assertEquals(1, viewer.index);
        assertSame(viewer.drawingView, switcher.getChildAt(0));

        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
        assertEquals(SubTaskActivity.class.getName(),
                shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachSetStopsAtItsEndsAndTracesItsLastLetter() {
        int[][] sets = {{0, 14, R.raw.kswar15}, {1, 34, R.raw.kvanj35}, {2, 25, R.raw.alphz}};
        for (int[] set : sets) {
            open(set[0], set[1]);
            assertEquals(set[1] + 1, viewer.images.length());
            click(R.id.btnnext);
            assertShows(set[1], set[2]);
            assertEquals("\u0c95\u0cb3\u0cc6\u0ca6", ShadowToast.getTextOfLatestToast());
            click(R.id.checkBox2);
            finishFlip();
            assertSame(viewer.drawingView, switcher.getChildAt(0));
        }
        open(0, 0);
        click(R.id.btnprevious);
        assertShows(0, R.raw.kswar1);
        assertEquals("\u0cae\u0cc6\u0cc2\u0ca6\u0cb2", ShadowToast.getTextOfLatestToast());
    }
}
