/*
 * Puts img and headRoot from an avatar row view onto HeadListAdapter.MyViewHolder. Both lookups
 * are optional, so a missing id leaves the field null instead of throwing. unbind clears both
 * fields and throws if it is called a second time.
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

public class HeadListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HeadListAdapter.MyViewHolder target;

  @UiThread
  public HeadListAdapter$MyViewHolder_ViewBinding(HeadListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.headRoot = Utils.findOptionalViewAsType(source, R.id.headRoot, "field 'headRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.headRoot = null;
  }
}
