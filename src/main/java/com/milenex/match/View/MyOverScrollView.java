/*
 * Passes each new vertical scroll offset to the listener after ScrollView has updated its own
 * state. The horizontal and old offsets are dropped.
 */
package com.milenex.match.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its vertical scroll position to a listener.
 */
public class MyOverScrollView extends ScrollView {
    private OnScrollListener onScrollListener;

    public MyOverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is required here: it must be set before the first scroll reaches this call.
        onScrollListener.onScroll(t);
    }

    public interface OnScrollListener {
        void onScroll(int y);
    }
}
