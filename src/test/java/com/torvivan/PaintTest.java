/*
 * Tests MyPaint with native graphics so that strokes leave real pixels. Setup opens it with
 * activity 1. The helpers click a control and return the dialog it opened, confirm a dialog, draw
 * a horizontal stroke and read one rendered pixel. The tests cover brush and eraser sizes,
 * swatches and opacity, clearing, the magic and shape tools, saving to DrawingImages1 and opening
 * the gallery, and a save that cannot be written.
 */
package com.torvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.torvivan.kannadakidsapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintTest {
    private MyPaint paint;
    private DrawingView view;
    private ViewGroup swatches;

    @Before
    public void open() {
        paint = Robolectric.buildActivity(MyPaint.class,
                new Intent(RuntimeEnvironment.getApplication(), MyPaint.class).putExtra("activity", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        view = paint.findViewById(R.id.drawing);
        swatches = paint.findViewById(R.id.paint_colors);
    }

    private Dialog click(int id) {
        paint.findViewById(id).performClick();
        // Returns the latest dialog shown, which is an older one or null when the control opens
        // none.
        return ShadowDialog.getLatestDialog();
    }

    private void confirm(int id) {
        ((AlertDialog) click(id)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work the positive button posted before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A stroke along y from x 10 to x 80. */
    private void stroke(float y) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The stroke goes down at x 10, then moves and lifts at x 80, at times 0, 1 and 2 ms.
        for (int k = 0; k < 3; k++)
            view.dispatchTouchEvent(MotionEvent.obtain(0, k, actions[k], k == 0 ? 10 : 80, y, 0));
    }

    private int pixel(int x, int y) {
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        // Draws the view into a fresh bitmap on each call, so the pixel reflects everything drawn
        // so far.
        return shown.getPixel(x, y);
    }

    @Test
    public void brushEraserSwatchAndOpacity() {
        // The swatch that starts selected is the colour the view starts drawing in.
        assertEquals(Color.parseColor((String) swatches.getChildAt(0).getTag()), view.paint.getColor());
        click(R.id.draw_btn).findViewById(R.id.small_brush).performClick();
        assertEquals(10f, view.paint.getStrokeWidth(), 0);
        click(R.id.erase_btn).findViewById(R.id.large_brush).performClick();
        // The small brush is 10 px and the large eraser 30 px; the eraser sets a transfer mode on
        // the paint.
        assertEquals(30f, view.paint.getStrokeWidth(), 0);
        assertNotNull(view.paint.getXfermode());
        // A swatch leaves the eraser and goes back to the last drawing size.
        swatches.getChildAt(2).performClick();
        assertNull(view.paint.getXfermode());
        assertEquals(10f, view.paint.getStrokeWidth(), 0);

        Dialog opacity = click(R.id.opacity_btn);
        ((SeekBar) opacity.findViewById(R.id.opacity_seek)).setProgress(40);
        opacity.findViewById(R.id.opq_ok).performClick();
        // Opacity 40 gives alpha 40.
        assertEquals(40, view.getPaintAlpha());
        swatches.getChildAt(7).performClick();
        // Swatch 7 then carries that opacity: 40% of 255 is 102, or 0x66, over the colour
        // 0x2196F3.
        assertEquals(0x662196F3, view.paint.getColor());
    }

    @Test
    public void newStrokesMagicAndShape() {
        swatches.getChildAt(7).performClick();
        stroke(20);
        assertNotEquals(Color.WHITE, pixel(40, 20));
        confirm(R.id.new_btn);
        // After new, the canvas is white again, and a fresh stroke lands fully opaque.
        assertEquals(Color.WHITE, pixel(40, 20));
        stroke(20);
        assertEquals(0xFF2196F3, pixel(40, 20));

        click(R.id.magic);
        stroke(60);
        stroke(100);
        assertNotEquals(0xFF2196F3, pixel(40, 60));
        // Magic strokes differ from the swatch colour and from each other.
        assertNotEquals(pixel(40, 60), pixel(40, 100));

        click(R.id.shape);
        int w = view.getWidth(), h = view.getHeight();
        assertEquals(Color.BLACK, pixel(w / 2, h / 2));
        // The shape leaves the centre black and paints the point a third of the smaller side right
        // of centre in the current paint colour.
        assertEquals(view.paint.getColor(), pixel(w / 2 + Math.min(w, h) / 3, h / 2));
    }

    @Test
    public void saveWritesTheDrawingAndGalleryOpensDemo() throws IOException {
        stroke(20);
        confirm(R.id.save_btn);
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DrawingImages1").listFiles();
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        // The saved JPEG is as wide as the view.
        assertEquals(view.getWidth(), BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
        // Every later save keeps its own file too.
        for (int more = 0; more < 19; more++) confirm(R.id.save_btn);
        // Twenty saves leave twenty files.
        assertEquals(20, new File(Environment.getExternalStorageDirectory(), "DrawingImages1").listFiles().length);
        click(R.id.gallery);
        // The gallery button opens Demo.
        assertEquals(Demo.class.getName(), shadowOf(paint).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSaveThatCannotBeWrittenIsNotReportedAsSaved() throws IOException {
        // A plain file stands where the drawings folder goes.
        new File(Environment.getExternalStorageDirectory(), "DrawingImages1").createNewFile();
        confirm(R.id.save_btn);
        // The success toast must not appear.
        assertFalse(ShadowToast.showedToast("SD ಕಾರ್ಡನಲ್ಲಿ ಸೇವ್ ಮಾಡಲಾಗಿದೆ. "));
    }
}
