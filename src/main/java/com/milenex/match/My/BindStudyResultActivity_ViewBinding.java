/*
 * Connects BindStudyResultActivity's two text fields and its back and submit clicks to the views
 * of its layout, and undoes this in unbind, which may run only once.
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

public class BindStudyResultActivity_ViewBinding implements Unbinder {
  private BindStudyResultActivity target;

  private View backClick;
  private View submitClick;

  /**
   * With no explicit root, the window's decor view is searched, which holds the whole content set
   * by setContentView.
   */
  @UiThread
  public BindStudyResultActivity_ViewBinding(BindStudyResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindStudyResultActivity_ViewBinding(final BindStudyResultActivity target, View source) {
    this.target = target;

    // These lookups are optional: an id missing from the layout leaves the field null instead of
    // throwing.
    target.nameText = Utils.findOptionalViewAsType(source, R.id.name, "field 'nameText'", TextView.class);
    target.codeText = Utils.findOptionalViewAsType(source, R.id.code, "field 'codeText'", TextView.class);
    View view;
    view = source.findViewById(R.id.back);
    if (view != null) {
      backClick = view;
      // Clicks pass through ButterKnife's debouncing listener to onClick, which tells back from
      // submit by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.submit);
    if (view != null) {
      submitClick = view;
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
    BindStudyResultActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.codeText = null;

    // Listeners are detached so the activity is no longer referenced from its old views.
    if (backClick != null) {
      backClick.setOnClickListener(null);
      backClick = null;
    }
    if (submitClick != null) {
      submitClick.setOnClickListener(null);
      submitClick = null;
    }
  }
}
