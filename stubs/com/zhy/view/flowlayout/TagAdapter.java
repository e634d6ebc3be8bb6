// Stand-in for the unserved zhy flowlayout library: the tags of a TagFlowLayout and the view made for each.
package com.zhy.view.flowlayout;

import android.view.View;

public abstract class TagAdapter<T> {
    private final T[] data;

    public TagAdapter(T[] data) {
        this.data = data;
    }

    int getCount() {
        return data.length;
    }

    T getItem(int position) {
        return data[position];
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
