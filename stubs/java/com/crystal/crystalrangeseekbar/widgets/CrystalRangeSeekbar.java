// A stand-in for the CrystalRangeSeekbar library (com.crystal:crystalrangeseekbar), not served here.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

/** A bar with two thumbs that select a range between a minimum and a maximum value. */
public class CrystalRangeSeekbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius = 10 * getResources().getDisplayMetrics().density;
    private float minValue = 0f;
    private float maxValue = 100f;
    private float selectedMin = 0f;
    private float selectedMax = 100f;
    private int leftThumbColor = Color.DKGRAY;
    private int rightThumbColor = Color.DKGRAY;
    private int barColor = Color.LTGRAY;
    private int barHighlightColor = Color.DKGRAY;
    private boolean draggingLeft;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        // The attributes are passed on only to View. Unlike the library, which takes its range,
        // start values and colors from XML attributes, only the setters configure this stub.
        super(context, attrs);
    }

    public CrystalRangeSeekbar setMinValue(float value) {
        minValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float value) {
        maxValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float value) {
        selectedMin = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float value) {
        selectedMax = value;
        return this;
    }

    /** Puts the selected values inside the bounds, redraws and reports them. */
    public void apply() {
        selectedMin = Math.max(minValue, Math.min(selectedMin, maxValue));
        selectedMax = Math.max(selectedMin, Math.min(selectedMax, maxValue));
        invalidate();
        if (changeListener != null) changeListener.valueChanged(selectedMin, selectedMax);
    }

    /** The selected value as the decimal it stands for (896.01, not the float's 896.010009765625). */
    public Number getSelectedMinValue() {
        // This is always a Double here, while the library returns the Number type chosen by its
        // data type setting.
        return Double.valueOf(Float.toString(selectedMin));
    }

    /** The selected value as the decimal it stands for (896.01, not the float's 896.010009765625). */
    public Number getSelectedMaxValue() {
        return Double.valueOf(Float.toString(selectedMax));
    }

    public CrystalRangeSeekbar setLeftThumbColor(int color) {
        leftThumbColor = color;
        invalidate();
        return this;
    }

    public CrystalRangeSeekbar setRightThumbColor(int color) {
        rightThumbColor = color;
        invalidate();
        return this;
    }

    public CrystalRangeSeekbar setBarHighlightColor(int color) {
        barHighlightColor = color;
        invalidate();
        return this;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (radius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float xOf(float value) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius;
        float fraction = maxValue > minValue ? (value - minValue) / (maxValue - minValue) : 0f;
        return getPaddingLeft() + radius + fraction * width;
    }

    private float valueAt(float x) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius;
        float fraction = width > 0 ? (x - getPaddingLeft() - radius) / width : 0f;
        return minValue + Math.max(0f, Math.min(1f, fraction)) * (maxValue - minValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 2);
        paint.setColor(barColor);
        canvas.drawLine(xOf(minValue), y, xOf(maxValue), y, paint);
        paint.setColor(barHighlightColor);
        canvas.drawLine(xOf(selectedMin), y, xOf(selectedMax), y, paint);
        paint.setColor(leftThumbColor);
        canvas.drawCircle(xOf(selectedMin), y, radius, paint);
        paint.setColor(rightThumbColor);
        canvas.drawCircle(xOf(selectedMax), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(value - selectedMin) <= Math.abs(value - selectedMax)
                        && !(selectedMin == selectedMax && value > selectedMax);
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the nearest thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) selectedMin = Math.min(value, selectedMax);
                else selectedMax = Math.max(value, selectedMin);
                invalidate();
                if (changeListener != null) changeListener.valueChanged(selectedMin, selectedMax);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (finalValueListener != null) finalValueListener.finalValue(selectedMin, selectedMax);
                return true;
        }
        return false;
    }
}
