/*
 * Binds img and headRoot of one avatar item into an OrderHeadListAdapter.MyViewHolder and clears
 * them again on unbind. Both lookups are optional, so a field stays null when its id is missing,
 * and no click listener is wired. unbind clears the target before the fields, so a second call
 * throws.
 */
package com.milenex.match.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.match.R;

public class OrderHeadListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderHeadListAdapter.MyViewHolder target;

  @UiThread
  public OrderHeadListAdapter$MyViewHolder_ViewBinding(OrderHeadListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.headRoot = Utils.findOptionalViewAsType(source, R.id.headRoot, "field 'headRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHeadListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any repeated unbind into the exception above.
    this.target = null;

    target.img = null;
    target.headRoot = null;
  }
}
