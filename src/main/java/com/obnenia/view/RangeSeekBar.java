/*
 * Draws a horizontal bar, a round thumb at the current value and an optional text centred above
 * the thumb. setRules, setValue and touch drags all pass the value through clamp, so it stays in
 * [min, max], and each change redraws. Touch x maps linearly from the bar's pixel span onto the
 * range. The listener hears setValue changes with isFromUser false and drags with true.
 */
package com.obnenia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal seek bar with one thumb and a description text drawn above the thumb.
 */
public class RangeSeekBar extends View {

    /** Notified when the thumb's value changes. */
    public interface OnRangeChangedListener {
        /**
         * min carries the thumb's value and max the range's upper end; there is no second thumb.
         */
        void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private float min = 0;
    private float max = 100;
    private float value;
    private String description;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // density turns the dp-sized constants into pixels: at density 2 the bar is 8 px thick and
        // the text 28 px.
        density = getResources().getDisplayMetrics().density;
        barPaint.setColor(0xFFCCCCCC);
        barPaint.setStrokeWidth(4 * density);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(0xFF2E7D32);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Sets the value range; the thumb moves freely within it. */
    public void setRules(float min, float max, float reserve, int cells) {
        this.min = min;
        this.max = max;
        // A value outside the new range moves to its nearest end: 80 with a new max of 50 becomes
        // 50.
        value = clamp(value);
        invalidate();
    }

    /** Sets the thumb's value to min (clamped); max is ignored. */
    public void setValue(float min, float max) {
        value = clamp(min);
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, value, this.max, false);
        }
    }

    /** Sets the text drawn above the thumb. */
    public void setProgressDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is one text line, the thumb's diameter and 8 dp, plus vertical padding;
        // resolveSize lets an exact parent size win and caps at an at-most limit.
        int height = (int) (textPaint.getFontSpacing() + thumbRadius() * 2 + 8 * density)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = thumbRadius();
        float left = barLeft();
        float right = left + barWidth();
        // The bar sits one thumb radius plus 2 dp above the bottom padding, leaving room for the
        // thumb below it and the text above.
        float cy = getHeight() - getPaddingBottom() - radius - 2 * density;
        canvas.drawLine(left, cy, right, cy, barPaint);
        // If max is not above min, the thumb stays at the left end and no division by zero
        // happens.
        float fraction = max > min ? (value - min) / (max - min) : 0;
        float cx = left + fraction * barWidth();
        canvas.drawCircle(cx, cy, radius, thumbPaint);
        if (description != null) {
            canvas.drawText(description, cx, cy - radius - 4 * density, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            float width = barWidth();
            // At density 2, with no padding and a width of 440, barLeft is 20 and barWidth 400: a
            // touch at x 220 gives fraction 0.5 and value 50 for the range 0 to 100, and x 0 gives
            // -0.05, clamped to 0.
            float fraction = width > 0 ? (event.getX() - barLeft()) / width : 0;
            value = clamp(min + fraction * (max - min));
            invalidate();
            if (listener != null) {
                listener.onRangeChanged(this, value, max, true);
            }
            return true;
        }
        // Up and cancel are consumed too, ending the gesture here.
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || super.onTouchEvent(event);
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float thumbRadius() {
        return 10 * density;
    }

    /**
     * The bar is inset by a thumb radius at each end, so the thumb at min or max stays inside the
     * padding.
     */
    private float barLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float barWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - thumbRadius() * 2;
    }
}
