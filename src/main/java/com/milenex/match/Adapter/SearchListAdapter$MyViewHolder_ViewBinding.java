/*
 * Connects a SearchListAdapter.MyViewHolder to its row view: the constructor looks up four views
 * by id into the holder's public fields and sends taps on the root row to the holder's onClick
 * through ButterKnife's debouncing listener. unbind reverses that work and may succeed only once
 * per binding.
 */
package com.milenex.match.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milenex.match.R;

public class SearchListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchListAdapter.MyViewHolder target;

  /**
   * Keeps the clicked row view so unbind can still detach its listener after the holder's field
   * has been nulled.
   */
  private View view2131231154;

  @UiThread
  public SearchListAdapter$MyViewHolder_ViewBinding(final SearchListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // Fetched as a plain View first because this one reference is both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.searchRoot, "field 'searchRoot' and method 'onClick'");
    target.searchRoot = Utils.castView(view, R.id.searchRoot, "field 'searchRoot'", LinearLayout.class);
    view2131231154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind fail at the check above.
    this.target = null;

    target.content = null;
    target.searchRoot = null;
    target.name = null;
    target.time = null;

    view2131231154.setOnClickListener(null);
    view2131231154 = null;
  }
}
