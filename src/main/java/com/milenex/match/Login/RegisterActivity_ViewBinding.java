/*
 * Connects RegisterActivity's view fields and its single click handler to the views under a root
 * view, and undoes this in unbind. Each lookup tolerates a missing view: fields may end up null,
 * and listeners are attached only to views that exist. The views that got listeners are kept so
 * unbind can detach them.
 */
package com.milenex.match.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milenex.match.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private RegisterActivity target;

  /**
   * References kept only so unbind can remove the click listeners they received.
   */
  private View deleteClickable;
  private View registerClickable;
  private View getCodeClickable;
  private View readCheckLayoutClickable;
  private View loginClickable;
  private View backClickable;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // delete, register, getCode and readCheckLayout each get both a field and a click listener.
    // The cast is applied to the raw lookup result, so a missing view leaves the field null and
    // gets no listener.
    view = source.findViewById(R.id.delete);
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    if (view != null) {
      deleteClickable = view;
      // The debouncing listener drops rapid repeat clicks. It then passes the click to
      // loginBtnClick, which also has its own fast-click guard.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.loginBtnClick(clickedView);
        }
      });
    }
    // These inputs are field-only: no listener, and null if the layout lacks the id.
    target.userName = Utils.findOptionalViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    target.code = Utils.findOptionalViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = source.findViewById(R.id.register);
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    if (view != null) {
      registerClickable = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.loginBtnClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.getCode);
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    if (view != null) {
      getCodeClickable = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.loginBtnClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.readCheckLayout);
    target.readCheckLayout = Utils.castView(view, R.id.readCheckLayout, "field 'readCheckLayout'", LinearLayout.class);
    if (view != null) {
      readCheckLayoutClickable = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.loginBtnClick(clickedView);
        }
      });
    }
    target.readCheck = Utils.findOptionalViewAsType(source, R.id.readCheck, "field 'readCheck'", CheckBox.class);
    // login and back only get listeners; the activity has no fields for them.
    view = source.findViewById(R.id.login);
    if (view != null) {
      loginClickable = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.loginBtnClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.back);
    if (view != null) {
      backClickable = view;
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
    RegisterActivity target = this.target;
    // A second call throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.delete = null;
    target.userName = null;
    target.code = null;
    target.register = null;
    target.getCode = null;
    target.readCheckLayout = null;
    target.readCheck = null;

    // Each listener is removed only if its view was found at bind time.
    if (deleteClickable != null) {
      deleteClickable.setOnClickListener(null);
      deleteClickable = null;
    }
    if (registerClickable != null) {
      registerClickable.setOnClickListener(null);
      registerClickable = null;
    }
    if (getCodeClickable != null) {
      getCodeClickable.setOnClickListener(null);
      getCodeClickable = null;
    }
    if (readCheckLayoutClickable != null) {
      readCheckLayoutClickable.setOnClickListener(null);
      readCheckLayoutClickable = null;
    }
    if (loginClickable != null) {
      loginClickable.setOnClickListener(null);
      loginClickable = null;
    }
    if (backClickable != null) {
      backClickable.setOnClickListener(null);
      backClickable = null;
    }
  }
}
