package com.torvivan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The paint view of MyPaint and of the letter viewer's tracing mode: a CustomView with brush size,
 * eraser, opacity, colour, a shape and, on the paint screen only, the magic tool
 * (MyPaint.currentTool 1).
 */
public class DrawingView extends CustomView {
    public Paint paint = strokePaint;
    private float lastBrushSize = paint.getStrokeWidth();
    private float hue;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawingView(Context context, int width, int height) {
        super(context, null);
        onSizeChanged(width, height, 0, 0);
    }

    public void setBrushSize(float size) {
        paint.setStrokeWidth(size);
    }

    public void setLastBrushSize(float size) {
        lastBrushSize = size;
    }

    public float getLastBrushSize() {
        return lastBrushSize;
    }

    public void setErase(boolean erase) {
        paint.setXfermode(erase ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    public void startNew() {
        clearCanvas();
    }

    public void resetCanvas() {
        setErase(false);
    }

    /** Opacity in percent, 0 to 100. */
    public int getPaintAlpha() {
        return Math.round(paint.getAlpha() / 2.55f);
    }

    public void setPaintAlpha(int percent) {
        paint.setAlpha(Math.round(percent * 2.55f));
    }

    /** Takes a colour string such as "#FF0000" and keeps the opacity. */
    public void setColor(String colour) {
        paint.setColor(Color.parseColor(colour) & 0xFFFFFF | paint.getAlpha() << 24);
    }

    /** Draws a circle in the current paint on the given canvas, or on the view's own when null. */
    public void drawShape(Canvas canvas) {
        if (canvas == null)
            canvas = drawCanvas;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 3f, paint);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The magic tool turns the hue a step on every touch event; it belongs to MyPaint alone.
        if (MyPaint.currentTool == 1 && getContext() instanceof MyPaint)
            paint.setColor(Color.HSVToColor(paint.getAlpha(), new float[]{hue = (hue + 10) % 360, 1, 1}));
        return super.onTouchEvent(event);
    }
}
