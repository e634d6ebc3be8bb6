/*
 * Shows a fixed list of prebuilt views as ViewPager pages. Each page object is the view itself, so
 * isViewFromObject compares by identity, and instantiateItem and destroyItem add and remove the
 * list entry at that position.
 */
package com.milenex.match.Adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ExericsePagerAdapter extends PagerAdapter {
    private List<View> viewList;

    public ExericsePagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
    }

    /**
     * Returns the adapter's own list field, so changes to it change what getCount reports.
     */
    public List<View> getViewList() {
        return viewList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

}
