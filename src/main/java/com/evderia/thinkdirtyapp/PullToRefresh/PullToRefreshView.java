/*
 * Layout that holds two kinds of child: an ImageView showing TDRefreshView's drawable, laid over
 * the whole padded area, and the first other child as the pull target. A downward drag is
 * intercepted only when the target is at its top. onTouchEvent then shifts the target down by half
 * the finger's travel, capped at totalDragDistance, and passes the pulled fraction to the
 * drawable. Both setRefreshing and a short release animate the offset with moveTo. Its frames go
 * through setTargetOffsetTop, the only writer of currentOffsetTop, so that field follows the
 * target's actual top.
 */
package com.evderia.thinkdirtyapp.PullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

/**
 * Layout that lets its one child (a list) be pulled down to refresh. While pulled, the theme
 * pictures of TDRefreshView show above the list; letting go past the full drag distance starts
 * the refresh and calls the listener, otherwise the list springs back.
 */
public class PullToRefreshView extends ViewGroup {

    /** How long screens keep the refresh showing before they call setRefreshing(false). */
    public static final long PTR_DURATION = 2000L;
    public static final int TOTAL_ANIMATION_DURATION = 1000;

    /**
     * At density 2.0 the full drag is 240 px. With DRAG_RATE 0.5 the finger must travel 480 px
     * past its down point before release starts a refresh.
     */
    private static final int DRAG_MAX_DISTANCE_DP = 120;
    private static final float DRAG_RATE = .5f;
    private static final int RETURN_DURATION = 300;

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final ImageView refreshImageView;
    private final TDRefreshView refreshView;
    private final int totalDragDistance;
    private final int touchSlop;

    private View target;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean beingDragged;
    private float initialMotionY;
    private int currentOffsetTop;
    private int fromOffset;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        totalDragDistance = Math.round(DRAG_MAX_DISTANCE_DP * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TdPrefs tdPrefs = new TdPrefs(context.getSharedPreferences("evdeRiaPreferences", Context.MODE_PRIVATE));
        refreshImageView = new ImageView(context);
        refreshView = new TDRefreshView(this, tdPrefs);
        refreshImageView.setImageDrawable(refreshView);
        addView(refreshImageView);
        setWillNotDraw(false);
    }

    public int getTotalDragDistance() {
        return totalDragDistance;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        // Repeating the current state does nothing, so a screen may call setRefreshing(false) from
        // its timer even after the refresh has already stopped.
        if (this.refreshing == refreshing) return;
        this.refreshing = refreshing;
        if (refreshing) {
            // The percent is set to full before the move, so the drawable shows the fully pulled
            // picture while the list slides to totalDragDistance, and then the looping animation
            // starts.
            refreshView.setPercent(1f, true);
            moveTo(totalDragDistance);
            refreshView.start();
        } else {
            refreshView.stop();
            moveTo(0);
        }
    }

    /** Frees the theme pictures; the view must not be drawn afterwards. */
    public void onDestroy() {
        refreshView.onDestroy();
    }

    private View getTarget() {
        // The target is looked up once and then cached, so children added or removed later are not
        // seen here.
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != refreshImageView) {
                    target = child;
                    break;
                }
            }
        }
        return target;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child, the refresh image included, is measured at exactly the padded size,
        // whatever its own layout params say.
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        refreshImageView.layout(left, top, right, bottom);
        View child = getTarget();
        if (child != null) {
            // The target is laid out shifted by currentOffsetTop, so a relayout during a pull or
            // refresh keeps the list where it was moved.
            child.layout(left, top + currentOffsetTop, right, bottom + currentOffsetTop);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = getTarget();
        // Interception is refused while refreshing or while the target can still scroll up, so
        // ordinary scrolling inside the list stays with the list; only a pull from its top is
        // taken.
        if (!isEnabled() || refreshing || child == null || child.canScrollVertically(-1)) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialMotionY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move beyond the touch slop starts a drag; an upward move never
                // does.
                if (ev.getY() - initialMotionY > touchSlop) beingDragged = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches that did not begin as an intercepted drag get the default ViewGroup handling.
        if (!beingDragged) return super.onTouchEvent(ev);
        float overScroll = (ev.getY() - initialMotionY) * DRAG_RATE;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Example with totalDragDistance 240: a finger 300 px down gives overScroll 150,
                // offset 150 and percent 0.625; a finger 600 px down gives overScroll 300, capped
                // to offset 240 and percent 1.
                int offset = (int) Math.max(0, Math.min(overScroll, totalDragDistance));
                refreshView.setPercent(offset / (float) totalDragDistance, true);
                // offsetTopAndBottom moves relative to the current position, so the absolute
                // offset is turned into a delta from currentOffsetTop.
                setTargetOffsetTop(offset - currentOffsetTop);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                // The test uses the uncapped overScroll, which is at least totalDragDistance
                // exactly when the capped offset has reached the cap. A release short of that
                // springs back without calling the listener.
                if (overScroll >= totalDragDistance) {
                    // Refreshing is set before the listener runs, so isRefreshing already returns
                    // true inside onRefresh.
                    setRefreshing(true);
                    if (listener != null) listener.onRefresh();
                } else {
                    moveTo(0);
                }
                return true;
        }
        return true;
    }

    private void setTargetOffsetTop(int offset) {
        View child = getTarget();
        if (child == null) return;
        child.offsetTopAndBottom(offset);
        refreshView.offsetTopAndBottom(offset);
        // The offset is read back from the child's actual top rather than summed, so it cannot
        // drift from the real position.
        currentOffsetTop = child.getTop() - getPaddingTop();
        invalidate();
    }

    private void moveTo(final int to) {
        // Each frame works out an absolute offset from the starting point and turns it into a
        // delta. For example, from 240 to 0, halfway through gives an offset of 120.
        fromOffset = currentOffsetTop;
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                int target = fromOffset + (int) ((to - fromOffset) * interpolatedTime);
                setTargetOffsetTop(target - currentOffsetTop);
            }
        };
        animation.setDuration(RETURN_DURATION);
        animation.setInterpolator(new DecelerateInterpolator());
        // The animation on refreshImageView only serves as a clock: applyTransformation moves the
        // target and leaves t untouched. Clearing first stops any running move, so two moves never
        // drive the offset at once.
        refreshImageView.clearAnimation();
        refreshImageView.startAnimation(animation);
    }
}
