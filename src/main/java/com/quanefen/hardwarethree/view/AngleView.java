package com.quanefen.hardwarethree.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A protractor over the camera preview: a half-circle scale, a line at the pitch angle measured
 * from the horizontal, and the angle as text.
 */
public class AngleView extends View {
    /** Degrees; positive turns the line up (counter-clockwise) from the horizontal. */
    public float angle;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public AngleView(Context context) {
        this(context, null);
    }

    public AngleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * density);
    }

    public void setAngle(float angle) {
        this.angle = angle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.8f;
        // The upper half-circle and its base line make the protractor.
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, 180, 180, false, linePaint);
        canvas.drawLine(cx - radius, cy, cx + radius, cy, linePaint);
        // Screen y grows downwards, so the sine is subtracted.
        double rad = Math.toRadians(angle);
        canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(rad)), cy - (float) (radius * Math.sin(rad)), linePaint);
        canvas.drawText(String.format("%.1f°", angle), cx, cy + textPaint.getTextSize() * 1.5f, textPaint);
    }
}
