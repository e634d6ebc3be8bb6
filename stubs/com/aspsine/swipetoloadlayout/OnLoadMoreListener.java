// Stand-in for the unserved SwipeToLoadLayout library: called when a pull up at the end is released.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
