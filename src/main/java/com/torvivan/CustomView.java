/*
 * A finger-drawing view: touch events grow a Path for the stroke in progress, and lifting the
 * finger paints that path into an off-screen bitmap sized to the view, then empties the path for
 * the next stroke. onDraw shows both layers, and clearCanvas wipes the bitmap. onSizeChanged must
 * run before clearCanvas or any finger lift, since it creates drawCanvas.
 */
package com.torvivan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CustomView extends View {
    private Bitmap bitmap;
    protected Canvas drawCanvas;
    public Paint strokePaint = new Paint();
    public Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);
    private Path path = new Path();

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setColor(Color.GREEN);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(15);
    }

    public void clearCanvas() {
        // CLEAR mode sets every pixel of the bitmap to transparent, so all committed strokes go
        // while the live path stays.
        drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawPath(path, strokePaint);
        // The bitmap is drawn after the path, so committed strokes appear over the stroke in
        // progress.
        canvas.drawBitmap( bitmap, 0, 0, bitmapPaint);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged( width, height, oldw, oldh);
        // Each size change makes a new blank bitmap, so earlier strokes are dropped.
        bitmap = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas( bitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float eventX = event.getX();
        float eventY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(eventX, eventY);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(eventX, eventY);
                break;
            case MotionEvent.ACTION_UP:
                drawCanvas.drawPath( path, strokePaint);
                path.reset();

                break;
        }
        invalidate();
        // Returning true claims the gesture, so the view keeps receiving the MOVE and UP events
        // that follow DOWN.
        return true;
    }
}
