/*
 * Binds LearnActivity's titleText and routes back clicks to its onClick through a debounced
 * listener. unbind nulls the field, removes the listener and rejects a second call.
 */
package com.milenex.match.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milenex.match.R;

public class LearnActivity_ViewBinding implements Unbinder {
  private LearnActivity target;

  private View view2131230793;

  @UiThread
  public LearnActivity_ViewBinding(LearnActivity target) {
    // When no other view is given, the window's decor view is the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnActivity_ViewBinding(final LearnActivity target, View source) {
    this.target = target;

    View view;
    // This is an optional lookup, so a layout without titleText leaves the field null rather than
    // failing.
    target.titleText = Utils.findOptionalViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    view = source.findViewById(R.id.back);
    if (view != null) {
      // The view is kept so unbind can detach its listener; the field stays null when the layout
      // has no back view.
      view2131230793 = view;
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
    LearnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;

    if (view2131230793 != null) {
      view2131230793.setOnClickListener(null);
      view2131230793 = null;
    }
  }
}
