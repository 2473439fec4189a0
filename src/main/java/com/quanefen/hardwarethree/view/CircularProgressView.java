package com.quanefen.hardwarethree.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress for the home screen's memory use: a background ring and an arc for progress
 * (0-100), both with round caps.
 */
public class CircularProgressView extends View {
    /**
     * The value drawn next; ProgressAnimatorListener writes it directly before invalidate().
     */
    public int progress;
    /**
     * The value last drawn; AdManager animates from it to the new percentage.
     */
    public int current;

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        progPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        this.current = progress;
        invalidate();
    }

    /**
     * @param colorResId a colour resource id (R.color.*), not a colour value
     */
    public void setProgColor(int colorResId) {
        progPaint.setColor(getContext().getColor(colorResId));
        invalidate();
    }

    /**
     * @param colorResId a colour resource id (R.color.*), not a colour value
     */
    public void setBackColor(int colorResId) {
        backPaint.setColor(getContext().getColor(colorResId));
        invalidate();
    }

    /** Stroke width of the progress arc, in px. */
    public void setProgWidth(int width) {
        progPaint.setStrokeWidth(width);
        invalidate();
    }

    /** Stroke width of the background ring, in px. */
    public void setBackWidth(int width) {
        backPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring is inset by half the wider stroke so neither stroke is clipped at the edges.
        float inset = Math.max(backPaint.getStrokeWidth(), progPaint.getStrokeWidth()) / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        oval.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // Starts at 12 o'clock and runs clockwise; 25 sweeps a quarter of the ring.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, progPaint);
        current = progress;
    }
}
