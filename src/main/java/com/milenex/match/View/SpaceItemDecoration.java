/*
 * Stores four margins in dp and turns them into pixels each time RecyclerView asks for an item's
 * offsets.
 */
package com.milenex.match.View;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives every RecyclerView item the same space around it, in dp.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int left, top, right, bottom;

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Density is read from the parent on each call. The cast truncates: 5 dp at density 2.75
        // gives 13.75, stored as 13 px.
        float density = parent.getResources().getDisplayMetrics().density;
        outRect.set((int) (left * density), (int) (top * density), (int) (right * density), (int) (bottom * density));
    }
}
