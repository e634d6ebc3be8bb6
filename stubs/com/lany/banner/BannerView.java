// Stand-in for the unserved lany banner library: a looping pager of image pages.
package com.lany.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * With more than one item the pager holds a copy of the last item before the first and a copy of
 * the first after the last, and jumps to the real page when a copy comes to rest. Page-change
 * listeners get these pager positions: 1..n are the items, n + 1 lies past the last one.
 */
public class BannerView extends FrameLayout {
    private final ViewPager viewPager;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                int count = viewPager.getAdapter().getCount();
                if (state == ViewPager.SCROLL_STATE_IDLE && count > 1) {
                    if (viewPager.getCurrentItem() == 0) {
                        viewPager.setCurrentItem(count - 2, false);
                    } else if (viewPager.getCurrentItem() == count - 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    public void setAdapter(final SimpleBannerAdapter adapter) {
        final int size = adapter.getCount();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return size > 1 ? size + 2 : size;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final int index = size > 1 ? (position + size - 1) % size : position;
                final Object item = adapter.getItem(index);
                ImageView page = new ImageView(getContext());
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                adapter.bindImage(page, item);
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.onItemClicked(index, item);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(size > 1 ? 1 : 0, false);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }
}
