package com.pellazo.kaikai.ui.funtion.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.pellazo.kaikai.R;

/**
 * Spinning arc of the busy dialog (dl_running).
 */
public final class ProgressWheel extends View {

    @BindDimen(R.dimen.progress_barwidth)
    public int barWidth;
    @BindDimen(R.dimen.progress_radius)
    public int circleRadius;

    public Paint paint;
    public RectF rect = new RectF();

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Binds only the two dimensions; the paint below needs barWidth.
        ButterKnife.bind(this);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(barWidth);
        paint.setColor(0xAA000000);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The circle plus the half bar that lies outside it on each side.
        int size = circleRadius * 2 + barWidth;
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * A quarter arc turning once a second, for as long as the view is drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f, y = getHeight() / 2f;
        rect.set(x - circleRadius, y - circleRadius, x + circleRadius, y + circleRadius);
        float start = SystemClock.uptimeMillis() % 1000 * 0.36f;
        canvas.drawArc(rect, start, 90, false, paint);
        postInvalidateOnAnimation();
    }
}
