/*
 * Connects LoginActivity's fields to views found under a given root, routes clicks on eight views
 * to loginBtnClick, and undoes both in unbind. The tab labels and send button go through
 * findViewById plus castView, while the containers and inputs use findOptionalViewAsType. Each
 * clickable view found is kept in its own field so unbind can detach its listener, and a missing
 * view gets no listener.
 */
package com.milenex.match.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milenex.match.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private LoginActivity target;

  /**
   * Each of these fields holds one clickable view after a listener is attached, or null when that
   * view was not found.
   */
  private View view2131230991;

  private View view2131230992;

  private View view2131231170;

  private View view2131230923;

  private View view2131231122;

  private View view2131230793;

  private View view2131231037;

  private View view2131231310;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A null view is still passed to castView and its result assigned to the field; the listener
    // is attached only when the view exists.
    view = source.findViewById(R.id.login_usercode);
    target.login_usercode = Utils.castView(view, R.id.login_usercode, "field 'login_usercode'", TextView.class);
    if (view != null) {
      view2131230991 = view;
      // DebouncingOnClickListener decides which clicks reach doClick, which adds to the fast-click
      // check inside loginBtnClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.loginBtnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.login_userpass);
    target.login_userpass = Utils.castView(view, R.id.login_userpass, "field 'login_userpass'", TextView.class);
    if (view != null) {
      view2131230992 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.loginBtnClick(p0);
        }
      });
    }
    // Containers and inputs have no click handling, so they are only looked up and assigned.
    target.latoutCode = Utils.findOptionalViewAsType(source, R.id.latourCode, "field 'latoutCode'", LinearLayout.class);
    target.layoutPass = Utils.findOptionalViewAsType(source, R.id.layoutPass, "field 'layoutPass'", LinearLayout.class);
    target.phoneEdit = Utils.findOptionalViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditText.class);
    target.phoneCodeEdit = Utils.findOptionalViewAsType(source, R.id.phoneCodeEdit, "field 'phoneCodeEdit'", EditText.class);
    target.codeEdit = Utils.findOptionalViewAsType(source, R.id.codeEdit, "field 'codeEdit'", EditText.class);
    target.passwordEdit = Utils.findOptionalViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", EditText.class);
    view = source.findViewById(R.id.sendCode);
    target.sendCode = Utils.castView(view, R.id.sendCode, "field 'sendCode'", TextView.class);
    if (view != null) {
      view2131231170 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.loginBtnClick(p0);
        }
      });
    }
    // forgetPass, register, back, normalLogin and wxLogin have no activity fields; only their
    // listeners are attached.
    view = source.findViewById(R.id.forgetPass);
    if (view != null) {
      view2131230923 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.loginBtnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.register);
    if (view != null) {
      view2131231122 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.loginBtnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.back);
    if (view != null) {
      view2131230793 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.loginBtnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.normalLogin);
    if (view != null) {
      view2131231037 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.loginBtnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.wxLogin);
    if (view != null) {
      view2131231310 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.loginBtnClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind is rejected with an exception rather than repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    // Drops every view reference held by the activity.
    target.login_usercode = null;
    target.login_userpass = null;
    target.latoutCode = null;
    target.layoutPass = null;
    target.phoneEdit = null;
    target.phoneCodeEdit = null;
    target.codeEdit = null;
    target.passwordEdit = null;
    target.sendCode = null;

    // Each stored view loses its listener, which refers to the target, and then its field is
    // cleared. The null checks skip views that were never found.
    if (view2131230991 != null) {
      view2131230991.setOnClickListener(null);
      view2131230991 = null;
    }
    if (view2131230992 != null) {
      view2131230992.setOnClickListener(null);
      view2131230992 = null;
    }
    if (view2131231170 != null) {
      view2131231170.setOnClickListener(null);
      view2131231170 = null;
    }
    if (view2131230923 != null) {
      view2131230923.setOnClickListener(null);
      view2131230923 = null;
    }
    if (view2131231122 != null) {
      view2131231122.setOnClickListener(null);
      view2131231122 = null;
    }
    if (view2131230793 != null) {
      view2131230793.setOnClickListener(null);
      view2131230793 = null;
    }
    if (view2131231037 != null) {
      view2131231037.setOnClickListener(null);
      view2131231037 = null;
    }
    if (view2131231310 != null) {
      view2131231310.setOnClickListener(null);
      view2131231310 = null;
    }
  }
}
