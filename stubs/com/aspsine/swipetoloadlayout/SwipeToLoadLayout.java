// Stand-in for the unserved SwipeToLoadLayout library: pull down / pull up around the child with id swipe_target.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * The target fills the layout; a drag that the target cannot scroll itself moves it by half the
 * finger distance. Released past one trigger height, it stays moved with a spinner showing in the
 * gap and the listener is called, until setRefreshing(false) / setLoadingMore(false).
 */
public class SwipeToLoadLayout extends ViewGroup {
    private final int trigger;
    private final int touchSlop;
    private final ProgressBar header;
    private final ProgressBar footer;
    private View target;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean dragging;
    private boolean pullDown;
    private float downY;
    private int offset;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        trigger = (int) (64 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new ProgressBar(context);
        footer = new ProgressBar(context);
        header.setPadding(0, trigger / 4, 0, trigger / 4);
        footer.setPadding(0, trigger / 4, 0, trigger / 4);
        header.setVisibility(INVISIBLE);
        footer.setVisibility(INVISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only swipe_target is looked up here. In the library, the children with ids
        // swipe_refresh_header and swipe_load_more_footer supply the header and footer; in this
        // stub such children are neither measured nor laid out, and the two ProgressBars made in
        // the constructor take their place.
        target = findViewById(getResources().getIdentifier("swipe_target", "id", getContext().getPackageName()));
        // Added below the target, which covers them until it is moved aside.
        addView(header, 0);
        addView(footer, 0);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * In this stub, setRefreshing(true) and setLoadingMore(true) only move the target and show the
     * spinner at once, with no animation. The library scrolls there and then calls the
     * OnRefreshListener or OnLoadMoreListener itself.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        settle();
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        settle();
    }

    private void settle() {
        setOffset(refreshing ? trigger : loadingMore ? -trigger : 0);
    }

    private void setOffset(int offset) {
        this.offset = offset;
        target.setTranslationY(offset);
        header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
    }

    private boolean canStartDrag(float dy) {
        if (refreshing || loadingMore || Math.abs(dy) <= touchSlop) {
            return false;
        }
        pullDown = dy > 0;
        if (pullDown) {
            return onRefreshListener != null && !target.canScrollVertically(-1);
        }
        return loadMoreEnabled && onLoadMoreListener != null && !target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = canStartDrag(ev.getY() - downY);
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging) {
                    dragging = canStartDrag(dy);
                }
                if (dragging) {
                    // Held to the direction the drag started in: the top or the end.
                    int pulled = (int) Math.max(-2 * trigger, Math.min(dy / 2, 2 * trigger));
                    setOffset(pullDown ? Math.max(pulled, 0) : Math.min(pulled, 0));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    release();
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                settle();
                break;
        }
        return true;
    }

    private void release() {
        if (offset >= trigger) {
            setRefreshing(true);
            onRefreshListener.onRefresh();
        } else if (offset <= -trigger) {
            setLoadingMore(true);
            onLoadMoreListener.onLoadMore();
        } else {
            settle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        int spinnerHeight = MeasureSpec.makeMeasureSpec(trigger, MeasureSpec.EXACTLY);
        header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), spinnerHeight);
        footer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), spinnerHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = left + target.getMeasuredWidth();
        int bottom = top + target.getMeasuredHeight();
        target.layout(left, top, right, bottom);
        header.layout(left, top, right, top + trigger);
        footer.layout(left, bottom - trigger, right, bottom);
    }
}
