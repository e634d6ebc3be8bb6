// Stand-in for the unserved SwipeToLoadLayout library: called when a pull down at the top is released.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
