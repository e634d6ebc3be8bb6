/*
 * Puts the question text view of a help row onto HelpListAdapter.MyViewHolder and forwards taps on
 * newsRoot to its onClick. Both ids are required lookups, so findRequiredView throws if either is
 * missing from the layout. unbind detaches the listener and throws on a second call.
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

public class HelpListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HelpListAdapter.MyViewHolder target;

  private View view87b;

  @UiThread
  public HelpListAdapter$MyViewHolder_ViewBinding(final HelpListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.newsRoot, "method 'onClick'");
    view87b = view;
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
    HelpListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;

    // No null check is needed, because the required lookup guarantees the view was found at bind
    // time.
    view87b.setOnClickListener(null);
    view87b = null;
  }
}
