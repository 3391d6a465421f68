/*
 * RelativeLayout that the user can drag within its parent; styled attributes can turn dragging and
 * the edge bounce off. On press it records the raw touch point and the parent's size and window
 * top. Each move shifts the view by the raw delta, clamped so the view stays inside the parent. On
 * release after a real drag, it animates with a bounce to the parent's right edge.
 * dispatchTouchEvent always returns true, so this layout keeps the whole gesture even when its
 * children do not consume it.
 */
package com.veldevia.sustream.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.veldevia.sustream.R;

public class DragLayout extends RelativeLayout {

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Being clickable lets super.onTouchEvent consume presses even when no click listener is
        // set, so later move events still arrive.
        setClickable(true);
        //加载属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DragLayout);
        //获取view的属性值
        enableBounce = typedArray.getBoolean(R.styleable.DragLayout_enableBounce, true);
        enableDrag = typedArray.getBoolean(R.styleable.DragLayout_enableDrag, true);
        typedArray.recycle();
    }

    public float lastTouchX;        //最后落点的x坐标
    public float lastTouchY;        //最后落点的y坐标
    public boolean isDragging = false;        //是否在拖动
    public int parentWidth = 0, parentHeight = 0;   //父容器的宽高

    public int parentTop = 0;        //父容器距离顶部的距离,除去状态栏一类

    public final boolean enableBounce;    //自动靠边
    public final boolean enableDrag;        //是否使能拖动

    /**
     * 分发事件处理
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Children still see every event, but their result is ignored so this layout always claims
        // the stream.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (enableDrag) {
            //计算相对父容器的坐标（因为父容器去除了状态栏一类的高度）
            final float rawX = event.getRawX();
            final float rawY = event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN://按下
                    // Every new press starts out as a possible click until it has moved far
                    // enough.
                    isDragging = false;
                    lastTouchX = rawX;
                    lastTouchY = rawY;
                    //记录父容器的宽高
                    ViewGroup parent = ((ViewGroup) this.getParent());
                    if (null != parent) {
                        //获取父容器距离顶部的高度（除去系统状态栏一类的）
                        int[] location = new int[2];
                        // location[1] is the parent's top in window coordinates, and the move
                        // checks compare it against raw Y.
                        parent.getLocationInWindow(location);
                        parentHeight = parent.getMeasuredHeight();
                        parentWidth = parent.getMeasuredWidth();
                        parentTop = location[1];
                    }
                    break;
                case MotionEvent.ACTION_MOVE://拖动
                    //判定暂时侵入矩形区域内
                    if (rawX < 0 || rawX > parentWidth) {
                        // An out-of-range move is skipped without updating lastTouchX and
                        // lastTouchY, so the next in-range move applies the whole distance
                        // travelled since the last applied point.
                        break;
                    }
                    if (rawY < parentTop || rawY > (parentHeight + parentTop)) {
                        break;
                    }
                    //判断偏移的距离多远
                    final float dx = rawX - lastTouchX;
                    final float dy = rawY - lastTouchY;

                    if (!isDragging) {
                        // The drag threshold is 2 px of total travel: dx = 1 and dy = 1 give about
                        // 1.41 and still count as a click. Once set, isDragging stays true for the
                        // rest of the gesture.
                        if (Math.sqrt(dx * dx + dy * dy) < 2d) {
                            isDragging = false;//移动距离太短，在认为点击
                        } else {
                            isDragging = true;//认为是在拖动了
                        }
                    }

                    //计算应该移动到的坐标
                    float targetX = this.getX() + dx;
                    float targetY = this.getY() + dy;

                    // These limits keep the whole view inside the parent; for example, a 1080 px
                    // parent and a 200 px view allow x from 0 to 880.
                    final float maxTargetX = parentWidth * 1f - this.getWidth();
                    final float maxTargetY = parentHeight * 1f - this.getHeight();

                    if (targetX < 0) {
                        targetX = 0;
                    } else if (targetX > maxTargetX) {
                        targetX = maxTargetX;
                    }

                    if (targetY < 0) {
                        targetY = 0;
                    } else if (targetY > maxTargetY) {
                        targetY = maxTargetY;
                    }

                    //移动本View到指定位置
                    this.setX(targetX);
                    this.setY(targetY);

                    // These are updated only after a move is applied, so each delta is measured
                    // from the last point that was used.
                    lastTouchX = rawX;
                    lastTouchY = rawY;
                    break;
                case MotionEvent.ACTION_UP://释放
                    /**
                     * 拖动结束后以回弹动画移到右侧边界
                     */
                    if (enableBounce && isDragging) {
                        // Only X is animated, so the view ends flush with the parent's right edge
                        // and keeps the Y where the drag left it.
                        animate().setInterpolator(new BounceInterpolator())
                                .setDuration(500L)
                                .x(parentWidth * 1f - this.getWidth())
                                .start();
                    }
            }
        }
        // While dragging, true consumes the event so no click fires; otherwise the superclass
        // handles it, which allows normal clicks.
        return isDragging ? isDragging : super.onTouchEvent(event);
    }

}
