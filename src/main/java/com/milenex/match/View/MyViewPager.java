package com.milenex.match.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pager that does not follow swipes; its pages change only through setCurrentItem.
 */
public class MyViewPager extends MyCanViewPager {

    /**
     * Takes its touch blocking from MyCanViewPager and adds nothing.
     */
    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
