/*
 * Feeds a ViewPager from a list of ViewPagerView wrappers. When the pager asks for a position,
 * that wrapper's View is added to the container and its loadData is called. The same View is
 * removed when the pager discards the page.
 */
package com.milenex.match.Adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.milenex.match.View.ViewPagerView;

import java.util.List;

public class ReadingViewPagerAdapter extends PagerAdapter {
    private List<ViewPagerView> viewList;

    public ReadingViewPagerAdapter(List<ViewPagerView> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's View itself as the key, so comparing identity is
        // enough here.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position).getView());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewPagerView viewPagerView = viewList.get(position);
        View view = viewPagerView.getView();
        container.addView(view);
        viewPagerView.loadData();
        return view;
    }

}
