/*
 * Drives the drawings gallery through Robolectric. Setup writes one small JPEG into the
 * DrawingImages1 folder on external storage, opens Demo and takes its grid, so each test works on
 * that single cell. One test follows a tap to the image viewer and on into Paint with the file's
 * path, one shares and then deletes through the long-press menu, and one checks the up arrow.
 */
package com.torvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import com.torvivan.kannadakidsapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(AppRunner.class)
public class GalleryTest {
    private File drawing;
    private Demo gallery;
    private GridView grid;

    @Before
    public void open() throws IOException {
        // Storage must read as mounted before the app looks for saved drawings.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), "DrawingImages1");
        dir.mkdirs();
        // One file means one grid cell, at position 0.
        drawing = new File(dir, "Savedimg11-7.jpeg");
        try (FileOutputStream out = new FileOutputStream(drawing)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        gallery = Robolectric.setupActivity(Demo.class);
        // Runs work posted on the main thread during setup before the grid is read.
        shadowOf(Looper.getMainLooper()).idle();
        grid = gallery.findViewById(R.id.gv2);
    }

    @Test
    public void tapShowsTheDrawingAndTappingItEditsItInPaint() {
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ViewHgImage viewer = Robolectric.buildActivity(ViewHgImage.class,
                shadowOf(gallery).getNextStartedActivity()).setup().get();
        viewer.findViewById(R.id.imageView1).performClick();
        Intent edit = shadowOf(viewer).getNextStartedActivity();
        // The viewer marks the Paint intent with activity 2; MenuTest checks that the menu's Paint
        // entry never sends this value.
        assertEquals(2, edit.getIntExtra("activity", 0));
        assertEquals(drawing.getAbsolutePath(), edit.getStringExtra("path"));
        MyPaint paint = Robolectric.buildActivity(MyPaint.class, edit).setup().get();
        // A bitmap background shows that Paint loaded the drawing.
        assertTrue(paint.findViewById(R.id.drawing).getBackground() instanceof BitmapDrawable);
    }

    private void longPressAndChoose(int item) {
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        // Item 0 of the long-press dialog shares the drawing and item 1 deletes it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void longPressSharesOrDeletes() {
        longPressAndChoose(0);
        Intent share = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(drawing), share.getParcelableExtra(Intent.EXTRA_STREAM));
        longPressAndChoose(1);
        // Deleting removes the file and empties the grid.
        assertFalse(drawing.exists());
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void upArrowLeadsBackToPaint() {
        // Robolectric does not model the task, so the handled tap and its target are what shows.
        assertTrue(shadowOf(gallery).clickMenuItem(android.R.id.home));
        assertEquals(MyPaint.class.getName(), gallery.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
