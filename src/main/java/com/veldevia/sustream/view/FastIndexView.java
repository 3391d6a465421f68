/*
 * Vertical strip showing '#' and then A to Z in 27 equal-height rows; pressing or sliding on it
 * reports the letter under the finger to a listener. The row height is the view height divided by
 * the number of letters and is recomputed whenever the size changes; drawing and hit-testing both
 * use it.
 */
package com.veldevia.sustream.view;

import app.permission.CommonUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import io.reactivex.annotations.Nullable;

/**
 * [快速滑动索引view]
 * <p>
 */

public class FastIndexView extends View {

    public interface OnLetterUpdateListener {
        void onLetterUpdated(String letter);
    }

    /**
     * Each character is one row, and touch handling uses its position as the row index.
     */
    static final String indexString = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Set in onSizeChanged; they stay 0 until the view has been sized.
     */
    public float itemHeight;
    public float viewWidth;

    public final Paint paint = new Paint();
    public final int indexColor = Color.parseColor("#666666");


    public int lastIndex = -1;  //最后一次字母的选中角标

    public OnLetterUpdateListener letterListener;

    public void setListener(OnLetterUpdateListener onLetterUpdateListener) {
        letterListener = onLetterUpdateListener;
    }

    public FastIndexView(Context context) {
        this(context, null);
    }

    public FastIndexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        paint.setTextSize(CommonUtils.spToPx(14f));
        paint.setAntiAlias(true);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getMeasuredWidth();
        // For example, a height of 540 px gives rows of 20 px.
        itemHeight = getMeasuredHeight() * 1.0f / indexString.length();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        for (int i = 0; i < indexString.length(); i++) {
            final String letter = indexString.substring(i, i + 1);
            // Each letter is centred horizontally by its own measured width.
            final int x = (int) ((viewWidth / 2) - (paint.measureText(letter) / 2f));
            Rect rect = new Rect();
            paint.getTextBounds(letter, 0, letter.length(), rect);
            int textHeight = rect.height();
            float halfHeight = itemHeight / 2f;
            float halfTextHeight = textHeight / 2f;
            // The baseline is placed at the row's middle plus half the glyph bounds height, which
            // roughly centres each letter in its row.
            final int y = (int) ((halfHeight + halfTextHeight) + (i * itemHeight));
            paint.setColor(indexColor);
            canvas.drawText(letter, x, y, paint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int index;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The row under the finger; for example, y = 45 with 20 px rows gives index 2, the
                // letter 'B'. The cast truncates toward zero, so y from just above 0 down to -20
                // still maps to row 0.
                index = (int) (event.getY() / itemHeight);
                if (index > -1 && index < indexString.length()) {
                    if (null != letterListener) {
                        letterListener.onLetterUpdated(indexString.substring(index, index + 1));
                    }
                    // A press always reports, even when it lands on the same letter as the last
                    // one, because lastIndex is only checked on moves.
                    lastIndex = index;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                index = (int) (event.getY() / itemHeight);
                // Only a change of row is reported, so sliding within one row does not repeat the
                // callback; positions above or below the strip are ignored.
                if (index > -1 && index < indexString.length() && index != lastIndex) {
                    if (null != letterListener) {
                        letterListener.onLetterUpdated(indexString.substring(index, index + 1));
                    }
                    lastIndex = index;
                }
                break;
        }
        invalidate();
        // Returning true on ACTION_DOWN is what makes the view receive the following move events.
        return true;
    }

}
