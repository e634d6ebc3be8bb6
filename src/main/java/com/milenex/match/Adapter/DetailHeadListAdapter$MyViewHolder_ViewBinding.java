/*
 * Binds and releases the views of a DetailHeadListAdapter row holder for ButterKnife. The
 * constructor looks up img and headRoot in the row view as optional views, so a missing id leaves
 * the field null. unbind clears both fields and the stored target.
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

public class DetailHeadListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DetailHeadListAdapter.MyViewHolder target;

  @UiThread
  public DetailHeadListAdapter$MyViewHolder_ViewBinding(DetailHeadListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.headRoot = Utils.findOptionalViewAsType(source, R.id.headRoot, "field 'headRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailHeadListAdapter.MyViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.headRoot = null;
  }
}
