package com.milenex.match.Utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stacks the pages after the current one beneath it like a deck: each is a little smaller and
 * 8dp lower, so their lower edges show under the current page. Pages further than count from the
 * current one are hidden. Use with reverse drawing order.
 */
public class ScrollShoppingOffsetTransformer implements ViewPager.PageTransformer {
    private int offset;
    private int count;

    public ScrollShoppingOffsetTransformer(Context context, int count) {
        this.offset = Utils.dip2px(context, 8);
        this.count = count;
    }

    @Override
    public void transformPage(View page, float position) {
        // Every property set below is reset here, because pages are reused as they cross position
        // 0.
        if (position <= 0) {
            page.setTranslationX(0);
            page.setTranslationY(0);
            page.setScaleX(1);
            page.setAlpha(1);
        } else {
            // Fully cancels the scroll, so the page sits right under the current one.
            page.setTranslationX(-page.getWidth() * position);
            // Each step lies offset lower.
            page.setTranslationY(offset * position);
            // Each step is 5% narrower, e.g. position 2 gives 0.9. Height is left unscaled.
            page.setScaleX(1 - 0.05f * position);
            page.setAlpha(Math.max(0, Math.min(1, count - position)));
        }
    }
}
