/*
 * Scrolling container that calls a bounce callback whenever a scroll lands exactly at the bottom
 * of its first child, and that relays every scroll change to an optional listener. The touch
 * handler works out whether the view sits at the top or bottom edge but takes no action on it,
 * then passes the event on. Both bounce-trigger getters return fixed defaults.
 */
package com.bp.tracker.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;


public class BounceScrollView extends NestedScrollView {
    public View childView;
    public BounceCallback bounceCallback;
    public ViewTreeObserver.OnScrollChangedListener scrollListener;

    protected BounceScrollView() {
        super(null);
    }

    public BounceScrollView(Context context) {
        super(context);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface BounceCallback {
        void onBounce();
    }

    public BounceTriggerCallback getBounceTriggerCallback() {
        return null;
    }

    public int getBounceTriggerDp() {
        return 0;
    }

    /**
     * Caches only the first child; onScrollChanged reads its measured height, so the layout must
     * supply a child before any scrolling happens.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public final void onFinishInflate() {
        if (getChildCount() > 0) {
            childView = getChildAt(0);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (childView != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // there is no trigger callback to release
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Largest scroll offset: e.g. a child 2000 px tall in an 800 px view gives 1200,
                // and a scrollY of 0 or 1200 marks an edge.
                int scrollViewMeasuredHeight = ((childView.getMeasuredHeight() - getHeight()));
                int scrollY = getScrollY();
                boolean scrollChanged = false;
                if (scrollY == 0) {
                    scrollChanged = true;
                } else if (scrollY == scrollViewMeasuredHeight) {
                    scrollChanged = true;
                }

                if (scrollChanged) {
                    // reached the top or bottom edge, but there is no trigger callback
                }
            }
        }
        // An exception from the parent's handler is printed, and the event is reported as consumed
        // instead of propagating.
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public interface BounceTriggerCallback {
    }

    @Override
    public final void onScrollChanged(int x, int y, int preX, int preY) {
        super.onScrollChanged(x, y, preX, preY);
        // The bottom is reached when scrollY plus view height equals the child's height, e.g. 1200
        // + 800 = 2000; because the match must be exact, each scroll change that lands there fires
        // the callback again.
        int scrollViewMeasuredHeight = ((childView.getMeasuredHeight()));
        int nowY = getScrollY() + getHeight();
        if (scrollViewMeasuredHeight == nowY) {
            if (this.bounceCallback != null) {
                // 拉到底部了
                this.bounceCallback.onBounce();
            }
        }

        if (this.scrollListener != null) {
            this.scrollListener.onScrollChanged();
        }
    }

    public void setBounceCallback(BounceCallback bounceCallback) {
        this.bounceCallback = bounceCallback;
    }

    public void setOnScrollListener(ViewTreeObserver.OnScrollChangedListener l) {
        scrollListener = l;
    }
}
