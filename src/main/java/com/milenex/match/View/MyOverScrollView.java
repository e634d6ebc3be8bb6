package com.milenex.match.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that may be pulled past its ends by up to 100dp and springs back, and reports its
 * vertical scroll position to a listener.
 */
public class MyOverScrollView extends ScrollView {
    private OnScrollListener onScrollListener;
    private int maxOverScroll;

    public MyOverScrollView(Context context) {
        this(context, null);
    }

    public MyOverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxOverScroll = (int) (100 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScroll, isTouchEvent);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int y);
    }
}
