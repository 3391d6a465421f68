/*
 * Vertical wheel picker that draws a list of strings around a centre row. Rows near the centre are
 * enlarged and more opaque, and in looping mode the list wraps end to start. A drag or fling
 * builds up scrollOffset in pixels, onScrollMoved turns whole item steps of it into offsetIndex,
 * and onDraw draws from selectedIndex - offsetIndex plus the leftover fraction. When motion ends,
 * snapToItem rounds to the nearest row, moves the result into selectedIndex, tells the listener,
 * and resets scrollOffset, flingBaseOffset and offsetIndex to 0. A tap in the top or bottom third
 * animates one step through scrollByItems, and computeScroll drives both flings and these
 * animations.
 */
package com.veldevia.sustream.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.veldevia.sustream.R;

import java.util.ArrayList;
import java.util.List;

public class EasyPickerView extends View {

    public final boolean isLooping;
    public final TextPaint textPaint;
    /**
     * Base text size in pixels; onDraw scales it up by as much as textScaleFactor for the centre
     * row.
     */
    public final int textSize;
    public int centerX;
    public int centerY;
    /**
     * Height of one row of text at the base size, from the font's top to bottom metrics; adding
     * itemSpacing to it gives one scroll step.
     */
    public final int itemHeight;
    public final int itemSpacing;
    /**
     * Width of the widest string measured by setDataList, which onMeasure uses for the content
     * width.
     */
    public float maxTextWidth;

    public final int visibleItemCount;
    /**
     * Width and height of the drawn area, set in onMeasure and used by onDraw as the clip
     * rectangle centred on centerX and centerY.
     */
    public int contentWidth;
    public int contentHeight;
    public final float textScaleFactor;
    public final float minTextAlpha;
    public int selectedIndex;
    /**
     * Whole item steps scrolled during the current gesture or animation; positive values show
     * earlier items. It is 0 between gestures.
     */
    public int offsetIndex;

    public final ArrayList dataList = new ArrayList(0);

    public final Scroller scroller;
    /**
     * Pixel offset of the current drag or scroller run; positive means the content has moved down.
     */
    public float scrollOffset;
    /**
     * scrollOffset at the start of a fling, because the scroller itself starts from 0 and
     * computeScroll adds the two together.
     */
    public float flingBaseOffset;
    public final int minFlingVelocity;
    public final int maxFlingVelocity;
    public VelocityTracker velocityTracker;
    public float touchDownY;
    public EasyPickerView.OnScrollChangedListener scrollListener;
    public final int touchSlop;
    public boolean isMoving = false;

    public EasyPickerView(Context context) {
        this(context, null);
    }



    /**
     * Velocity in pixels per second, capped at maxFlingVelocity; positive means the finger moved
     * down.
     */
    private int getScrollYVelocity() {
        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
        return (int) velocityTracker.getYVelocity();
    }

    public final void onScrollMoved() {

        // The cast truncates toward zero: with a 100 px step, an offset of 250 gives index 2 and
        // an offset of -250 gives -2.
        int index = (int) (scrollOffset / (itemHeight + itemSpacing));
        if (!isLooping) {
            int currentSelectedIndex = selectedIndex - index;
            if (currentSelectedIndex < 0 || currentSelectedIndex >= this.dataList.size()) {
                // Without looping, scrolling past either end settles at once. offsetIndex has not
                // yet taken the out-of-range value here, so the snap starts from the last valid
                // step.
                snapToItem();
                return;
            }
        }


        if (offsetIndex != index) {
            offsetIndex = index;
            if (scrollListener != null) {
                // 仅计算索引，此处不回调监听
                getWrappedIndex(-index);
            }
        }

        // postInvalidate also triggers computeScroll on the next frame, which keeps a running
        // scroller advancing.
        postInvalidate();
    }

    public final void scrollByItems(int step) {
        // For looping lists the wrapped index is always valid; for an empty list it is 0 or -1,
        // which the range check below rejects.
        int targetIndex = this.getWrappedIndex(step);
        if (targetIndex >= 0 && targetIndex < this.dataList.size()) {
            if (this.selectedIndex != targetIndex) {
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }

                // Settling first moves any leftover offset into selectedIndex, so the distance is
                // measured from the index the snap lands on.
                this.snapToItem();
                int itemStep = this.itemHeight + this.itemSpacing;
                int distance;
                int directDistance;
                if (!this.isLooping) {
                    // Moving to a later item gives a negative distance, which scrolls the content
                    // up.
                    distance = itemStep * (this.selectedIndex - targetIndex);
                } else {
                    int indexDelta = this.selectedIndex - targetIndex;
                    distance = Math.abs(indexDelta);
                    directDistance = itemStep * distance;
                    // In looping mode the target can be reached directly or around the wrap. For
                    // example, with 10 items, selected 1 and target 9, the direct way is 8 steps
                    // and the way around is 2. The shorter way is chosen and ties go around, so
                    // this gives +2 steps: down through 0 to 9.
                    distance = itemStep * (this.dataList.size() - distance);
                    if (indexDelta > 0) {
                        if (directDistance >= distance) {
                            distance = -distance;
                        } else {
                            distance = directDistance;
                        }
                    } else if (directDistance >= distance) {
                        distance = distance;
                    } else {
                        distance = -directDistance;
                    }
                }

                // The scroller starts at 0, and flingBaseOffset is 0 after the snap, so
                // scrollOffset follows the scroller directly.
                scroller.startScroll(0, 0, 0, distance, 500);
                this.invalidate();
            }

        }
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EasyPickerView, 0, 0);
        // Default text size is 16 sp, converted to pixels.
        this.textSize = typedArray.getDimensionPixelSize(R.styleable.EasyPickerView_epvTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16.0F, this.getResources().getDisplayMetrics()));
        int textColor = typedArray.getColor(R.styleable.EasyPickerView_epvTextColor, Color.BLACK);
        // Default gap between rows is 20 dp.
        this.itemSpacing = typedArray.getDimensionPixelSize(R.styleable.EasyPickerView_epvTextPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, this.getResources().getDisplayMetrics()));
        this.textScaleFactor = typedArray.getFloat(R.styleable.EasyPickerView_epvTextMaxScale, 2.0F);
        this.minTextAlpha = typedArray.getFloat(R.styleable.EasyPickerView_epvTextMinAlpha, 0.4F);
        // Defaults: centre scale 2, edge alpha 0.4, looping on and 3 visible rows.
        this.isLooping = typedArray.getBoolean(R.styleable.EasyPickerView_epvRecycleMode, true);
        this.visibleItemCount = typedArray.getInteger(R.styleable.EasyPickerView_epvMaxShowNum, 3);
        typedArray.recycle();
        this.textPaint = new TextPaint();
        this.textPaint.setColor(textColor);
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setAntiAlias(true);
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        // Computed once at the base text size, so enlarged centre text does not change the row
        // pitch.
        this.itemHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        this.scroller = new Scroller(context);
        this.minFlingVelocity = ViewConfiguration.get(this.getContext()).getScaledMinimumFlingVelocity();
        this.maxFlingVelocity = ViewConfiguration.get(this.getContext()).getScaledMaximumFlingVelocity();
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
    }

    // 循环模式下越界的索引首尾相接，否则限制在有效范围内；空列表不循环
    public final int getWrappedIndex(int step) {
        int index = step + this.selectedIndex;
        // When the index goes past the end it is taken modulo the size, for example 7 in a 5-item
        // list becomes 2.
        if (this.isLooping && !this.dataList.isEmpty()) {
            if (index >= 0) {
                if (index > this.dataList.size() - 1) {
                    index %= this.dataList.size();
                }
            } else {
                // This formula maps negative indexes into range: with 5 items, -1 becomes 0 % 5 +
                // 4 = 4, -5 becomes -4 + 4 = 0, and -6 becomes 4.
                index = (index + 1) % this.dataList.size() + this.dataList.size() - 1;
            }
        } else if (index < 0) {
            index = 0;
        } else if (index > this.dataList.size() - 1) {
            index = this.dataList.size() - 1;
        }

        return index;
    }

    @Override
    public final void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // The scroller's current Y is relative to where it started, so the base offset is
            // added back.
            this.scrollOffset = this.flingBaseOffset + scroller.getCurrY();
            if (!scroller.isFinished()) {
                this.onScrollMoved();
            } else {
                // computeScrollOffset still returns true on the frame where the scroller finishes,
                // so the snap happens exactly once per run.
                this.snapToItem();
            }
        }

    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Stops parent views from intercepting, so vertical drags inside a scrolling container
        // reach this picker.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Index shown in the centre row at this moment, which may differ from selectedIndex during a
     * drag or fling before the snap.
     */
    public int getCurIndex() {
        return this.getWrappedIndex(-this.offsetIndex);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        ArrayList items = this.dataList;
        if (items != null && items.size() > 0) {
            int cx = this.centerX;
            int width = this.contentWidth;
            int cy = this.centerY;
            int height = this.contentHeight;
            canvas.clipRect(cx - width / 2, cy - height / 2, cx + width / 2, cy + height / 2);
            int size = this.dataList.size();
            int itemStep = this.itemHeight + this.itemSpacing;
            // One more row than half the visible count is drawn on each side, so rows slide in
            // from outside the clip. With 3 visible rows, offsets -2 to 2 give 5 rows.
            int halfCount = this.visibleItemCount / 2 + 1;

            for (int offset = -halfCount; offset <= halfCount; offset++) {
                int position = this.selectedIndex - this.offsetIndex + offset;
                if (this.isLooping) {
                    if (position < 0) {
                        // Same wrapping as getWrappedIndex; without looping, positions outside the
                        // list are not drawn.
                        position = (position + 1) % this.dataList.size() + this.dataList.size() - 1;
                    } else if (position > this.dataList.size() - 1) {
                        position = position % this.dataList.size();
                    }
                }

                if (position >= 0 && position < size) {
                    // Only the fraction of a step is added here, because whole steps are already
                    // counted in offsetIndex.
                    int itemY = (int) (this.scrollOffset % itemStep + (itemStep * offset + cy));
                    // Scale falls off linearly from textScaleFactor at the centre to 1 at one step
                    // away. With a 100 px step and factor 2, a row 50 px from the centre gets
                    // scale 1.5.
                    float scale = (1.0F - Math.abs(itemY - cy) * 1.0F / itemStep) * (this.textScaleFactor - 1.0F) + 1.0F;
                    if (scale < 1.0F) {
                        scale = 1.0F;
                    }

                    float alpha = this.minTextAlpha;
                    if (this.textScaleFactor != 1.0F) {
                        // Alpha rises from minTextAlpha at scale 1 to 1 at full scale; at scale
                        // 1.5 with factor 2 and minimum 0.4 it is 0.4 + 0.6 * 0.5 = 0.7. When the
                        // factor is 1, this step is skipped so there is no division by zero.
                        alpha = alpha + (1.0F - alpha) * ((scale - 1.0F) / (this.textScaleFactor - 1.0F));
                    }

                    TextPaint paint = this.textPaint;
                    paint.setTextSize(this.textSize * scale);
                    paint.setAlpha((int) (alpha * 255.0F));
                    Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
                    String text = (String) this.dataList.get(position);
                    float textWidth = this.textPaint.measureText(text);
                    // Subtracting the average of ascent and descent from itemY centres the glyphs
                    // vertically on the row.
                    canvas.drawText(text, this.centerX - textWidth / 2.0F, itemY - (fontMetrics.ascent + fontMetrics.descent) / 2.0F, this.textPaint);
                }
            }

        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The content is wide enough for the widest string at full centre scale, plus horizontal
        // padding. contentWidth keeps this value even when an exact width overrides the measured
        // width.
        int measuredWidth = (int) (this.maxTextWidth * this.textScaleFactor + this.getPaddingLeft() + this.getPaddingRight());
        this.contentWidth = measuredWidth;
        measuredWidth = widthMode == MeasureSpec.EXACTLY ? widthSize : measuredWidth;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Each visible row takes itemHeight + itemSpacing; for example, 3 rows of 40 + 60 px give
        // 300.
        int itemsHeight = this.itemHeight * this.visibleItemCount + this.itemSpacing * this.visibleItemCount;
        this.contentHeight = itemsHeight;
        // Unless the height is EXACTLY, padding is added to the content height; AT_MOST is treated
        // the same as unspecified.
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = this.getPaddingTop() + itemsHeight + this.getPaddingBottom();
        }

        this.centerX = measuredWidth / 2;
        this.centerY = heightSize / 2;
        this.setMeasuredDimension(measuredWidth, heightSize);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }

        this.velocityTracker.addMovement(event);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    // A press stops a running fling and settles it, so the new drag starts from a
                    // whole row.
                    scroller.forceFinished(true);
                    this.snapToItem();
                }

                this.touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // The fling velocity is damped to two thirds before comparison with the system
                // minimum.
                int velocity = this.getScrollYVelocity() * 2 / 3;
                if (Math.abs(velocity) > this.minFlingVelocity) {
                    this.flingBaseOffset = this.scrollOffset;
                    // The fling runs without limits; computeScroll stops it through
                    // onScrollMoved's end check when not looping, and otherwise it runs until the
                    // scroller slows down.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                    this.invalidate();
                } else {
                    this.snapToItem();
                }

                if (!this.isMoving) {
                    // A press that never moved counts as a tap: the top third of contentHeight
                    // selects the previous item and the bottom third the next. touchDownY includes
                    // top padding while contentHeight does not.
                    if (this.touchDownY < this.contentHeight / 3) {
                        this.scrollByItems(-1);
                    } else if (this.touchDownY > this.contentHeight * 2 / 3) {
                        this.scrollByItems(1);
                    }
                }

                this.isMoving = false;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float distance = event.getY() - this.touchDownY;
                // This is the total distance from the press point, not an incremental delta, so
                // each move replaces the offset.
                this.scrollOffset = distance;
                // Movement counts only after it passes the touch slop, and once it has started it
                // continues even if the finger returns near the start.
                if (this.isMoving || Math.abs(distance) > this.touchSlop) {
                    this.isMoving = true;
                    this.onScrollMoved();
                }
        }

        // Always consumes the event so the picker receives the whole gesture.
        return true;
    }

    public void setDataList(List<String> list) {
        ArrayList items = this.dataList;
        // The old contents are always cleared, even when list is null.
        items.clear();
        if (list != null) {
            items.addAll(list);
            if (list.size() > 0) {
                int size = list.size();

                for (int i = 0; i < size; ++i) {
                    float textWidth = this.textPaint.measureText(list.get(i));
                    // maxTextWidth is only ever raised, so it keeps the widest string from every
                    // list set so far. Widths are measured at the paint's current text size.
                    if (textWidth > this.maxTextWidth) {
                        this.maxTextWidth = textWidth;
                    }
                }

                // The selection resets to the first item only when the new list has items.
                this.selectedIndex = 0;
            }
        }

        // A layout pass is requested because the measured width depends on maxTextWidth.
        this.requestLayout();
        this.invalidate();
    }

    public void setOnScrollChangedListener(EasyPickerView.OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }

    public final void snapToItem() {
        int itemStep = this.itemHeight + this.itemSpacing;
        float offset = this.scrollOffset;
        float step = itemStep;
        // The remainder takes the sign of the offset: with a 100 px step, an offset of 260 and
        // offsetIndex 2, the remainder 60 is over half a step, so offsetIndex becomes 3.
        float remainder = offset % step;
        if (remainder > step * 0.5F) {
            ++this.offsetIndex;
        } else if (remainder < step * -0.5F) {
            --this.offsetIndex;
        }

        // The accumulated steps move into selectedIndex, and wrapping or clamping keeps the result
        // in range.
        this.selectedIndex = this.getWrappedIndex(-this.offsetIndex);
        float delta = this.offsetIndex * itemStep - this.scrollOffset;
        this.scrollOffset = delta + this.scrollOffset;
        if (this.scrollListener != null) {
            // The listener is called on every snap, even when the index is unchanged.
            this.scrollListener.onIndexChanged(this.selectedIndex);
        }

        // After the reset, the new selectedIndex is drawn exactly in the centre with no leftover
        // offset.
        this.scrollOffset = 0.0F;
        this.flingBaseOffset = 0.0F;
        this.offsetIndex = 0;
        this.postInvalidate();
    }


    public interface OnScrollChangedListener {
        void onIndexChanged(final int index);
    }

}
