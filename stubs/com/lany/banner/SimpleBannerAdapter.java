// Stand-in for the unserved lany banner library: the items of a BannerView and how each page shows one.
package com.lany.banner;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public abstract class SimpleBannerAdapter<T> {
    private final List<T> data;

    public SimpleBannerAdapter(List<T> data) {
        this.data = data;
    }

    int getCount() {
        return data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    public abstract void bindImage(ImageView imageView, T data);

    /** No page shows a title: the banner never calls this. */
    public abstract void bindTitle(TextView titleView, T data);

    public abstract void onItemClicked(int position, T data);
}
