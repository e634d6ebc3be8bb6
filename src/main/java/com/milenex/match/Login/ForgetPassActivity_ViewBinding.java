/*
 * Binds ForgetPassActivity's views and click handlers. The constructor fills sendCode, phoneEdit
 * and codeEdit, and attaches a DebouncingOnClickListener to sendCode, next and back; all three
 * call loginBtnClick. Each clickable view is kept in view2131231170, view2131231026 or
 * view2131230793 so that unbind can remove its listener. unbind clears the target's fields and the
 * listeners, and it works only once: a second call throws IllegalStateException.
 */
package com.milenex.match.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milenex.match.R;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  private ForgetPassActivity target;

  private View view2131231026;

  private View view2131231170;

  private View view2131230793;

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    // Uses the window decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.sendCode);
    target.sendCode = Utils.castView(view, R.id.sendCode, "field 'sendCode'", TextView.class);
    // A listener is attached, and the view remembered, only when the view exists; this is what
    // unbind's null checks rely on.
    if (view != null) {
      view2131231170 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.loginBtnClick(clicked);
        }
      });
    }
    target.phoneEdit = Utils.findOptionalViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditText.class);
    target.codeEdit = Utils.findOptionalViewAsType(source, R.id.codeEdit, "field 'codeEdit'", EditText.class);
    view = source.findViewById(R.id.next);
    if (view != null) {
      view2131231026 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.loginBtnClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.back);
    if (view != null) {
      view2131230793 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.loginBtnClick(clicked);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassActivity target = this.target;
    // Clearing target first makes a second unbind fail immediately instead of repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendCode = null;
    target.phoneEdit = null;
    target.codeEdit = null;

    if (view2131231170 != null) {
      view2131231170.setOnClickListener(null);
      view2131231170 = null;
    }
    if (view2131231026 != null) {
      view2131231026.setOnClickListener(null);
      view2131231026 = null;
    }
    if (view2131230793 != null) {
      view2131230793.setOnClickListener(null);
      view2131230793 = null;
    }
  }
}
