/*
 * Wires the about screen's back view to the activity's onClick through a debouncing listener, and
 * removes that wiring on unbind. The one-argument constructor binds against the window's decor
 * view.
 */
package com.milenex.match.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.milenex.match.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view7f080059;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.back);
    // The back view is optional. If the layout lacks it, nothing is wired and unbind has nothing
    // to clear.
    if (view != null) {
      view7f080059 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (view7f080059 != null) {
      view7f080059.setOnClickListener(null);
      view7f080059 = null;
    }
  }
}
