/*
 * Adds nothing to ViewPager; it offers only the constructor that inflation from layout XML uses.
 */
package com.milenex.match.View;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager of the daily poem pages.
 */
public class SuperViewPager extends ViewPager {

    public SuperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
