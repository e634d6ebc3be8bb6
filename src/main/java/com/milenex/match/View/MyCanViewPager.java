package com.milenex.match.View;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Tab pager of the main screen: it does not follow swipes, the tabs change its page through
 * setCurrentItem.
 */
public class MyCanViewPager extends ViewPager {

    public MyCanViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts or takes a touch, so children get every event and a swipe never moves
        // the page.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
