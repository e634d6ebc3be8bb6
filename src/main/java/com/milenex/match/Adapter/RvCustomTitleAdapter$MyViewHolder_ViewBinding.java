/*
 * Binds RvCustomTitleAdapter.MyViewHolder. The title text view is looked up optionally and may
 * stay null, while the titleLayout container is required and gets a debounced listener that
 * forwards to target.onClick. unbind releases both and throws if called a second time.
 */
package com.milenex.match.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milenex.match.R;

public class RvCustomTitleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RvCustomTitleAdapter.MyViewHolder target;

  private View view2131231268;

  @UiThread
  public RvCustomTitleAdapter$MyViewHolder_ViewBinding(final RvCustomTitleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_unit_title = Utils.findOptionalViewAsType(source, R.id.tv_unit_title, "field 'tv_unit_title'", TextView.class);
    // Required, so an item layout without titleLayout fails at bind time instead of silently
    // losing clicks.
    view = Utils.findRequiredView(source, R.id.titleLayout, "method 'onClick'");
    view2131231268 = view;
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
    RvCustomTitleAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_unit_title = null;

    // No null check is needed, because the constructor either set this view or threw.
    view2131231268.setOnClickListener(null);
    view2131231268 = null;
  }
}
