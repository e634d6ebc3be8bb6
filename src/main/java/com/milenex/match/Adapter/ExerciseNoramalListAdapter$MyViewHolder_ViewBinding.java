/*
 * Puts the views of an exercise row onto the fields of ExerciseNoramalListAdapter.MyViewHolder and
 * sends taps on the row root to the holder's onClick. unbind undoes the wiring. The constructor
 * does all lookups, and unbind may run only once.
 */
package com.milenex.match.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milenex.match.R;

public class ExerciseNoramalListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExerciseNoramalListAdapter.MyViewHolder target;

  private View view915;

  @UiThread
  public ExerciseNoramalListAdapter$MyViewHolder_ViewBinding(
      final ExerciseNoramalListAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // The root is looked up as optional. If the inflated layout has no such id, view is null, no
    // listener is attached and view915 stays null.
    view = source.findViewById(R.id.activity_item_root);
    target.activity_item_root = Utils.castView(view, R.id.activity_item_root, "field 'activity_item_root'", LinearLayout.class);
    if (view != null) {
      view915 = view;
      // The debouncing listener filters rapid repeated taps before it forwards the click to the
      // holder.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // img and footLayout are also optional, so either may be null, depending on which layout the
    // row was inflated from.
    target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.footLayout = Utils.findOptionalViewAsType(source, R.id.footLayout, "field 'footLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseNoramalListAdapter.MyViewHolder target = this.target;
    // Clearing target first is what makes a second unbind throw instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_item_root = null;
    target.img = null;
    target.footLayout = null;

    // view915 is null when the root view was absent at bind time, so the listener is only detached
    // when one was set.
    if (view915 != null) {
      view915.setOnClickListener(null);
      view915 = null;
    }
  }
}
