/*
 * Attaches a debounced click listener from the next button to SetPassActivity.loginBtnClick, and
 * removes it again in unbind. The activity has no bound fields, so only that one view is tracked.
 */
package com.milenex.match.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.milenex.match.R;

public class SetPassActivity_ViewBinding implements Unbinder {
  private SetPassActivity target;

  private View nextClickable;

  @UiThread
  public SetPassActivity_ViewBinding(SetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPassActivity_ViewBinding(final SetPassActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.next);
    // The listener is attached only when the layout contains the next button.
    if (view != null) {
      nextClickable = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.loginBtnClick(clickedView);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (nextClickable != null) {
      nextClickable.setOnClickListener(null);
      nextClickable = null;
    }
  }
}
