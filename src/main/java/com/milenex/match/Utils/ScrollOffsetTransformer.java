package com.milenex.match.Utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stacks the pages after the current one beneath it, each shifted 10dp further right, so that the
 * next cards peek out beside the current card. Pages further than count from the current one are
 * hidden. Use with reverse drawing order.
 */
public class ScrollOffsetTransformer implements ViewPager.PageTransformer {
    private int offset;
    private int count;

    public ScrollOffsetTransformer(Context context, int count) {
        this.offset = Utils.dip2px(context, 10);
        this.count = count;
    }

    @Override
    public void transformPage(View page, float position) {
        // The current page, and pages to its left, keep the normal scroll.
        if (position <= 0) {
            page.setTranslationX(0);
            page.setAlpha(1);
        } else {
            // This cancels all but offset of each step of scroll, e.g. width 1080 and offset 30
            // puts position 1 at 30px.
            page.setTranslationX((offset - page.getWidth()) * position);
            // Opacity is full up to count - 1 and fades to 0 at count, e.g. count 3 at position
            // 2.5 gives 0.5.
            page.setAlpha(Math.max(0, Math.min(1, count - position)));
        }
    }
}
