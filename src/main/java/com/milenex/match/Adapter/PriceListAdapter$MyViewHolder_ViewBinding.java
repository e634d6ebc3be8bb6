/*
 * Binds PriceListAdapter.MyViewHolder to the message item layout, where every view is required.
 * Clicks on the root view reach target.onClick through a DebouncingOnClickListener. unbind clears
 * the fields and the listener and may run only once.
 */
package com.milenex.match.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milenex.match.R;

public class PriceListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PriceListAdapter.MyViewHolder target;

  private View view2131231025;

  @UiThread
  public PriceListAdapter$MyViewHolder_ViewBinding(final PriceListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Required lookups: if the layout lacks one of these views, Butter Knife throws an
    // IllegalStateException that names the field.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.readView = Utils.findRequiredView(source, R.id.readView, "field 'readView'");
    // The root view has no holder field; it is kept here only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.newsRoot, "method 'onClick'");
    view2131231025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.name = null;
    target.time = null;
    target.img = null;
    target.readView = null;

    // No null check is needed, because the constructor either set this view or threw.
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
  }
}
