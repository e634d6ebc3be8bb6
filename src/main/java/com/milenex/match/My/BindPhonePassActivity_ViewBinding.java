/*
 * Connects BindPhonePassActivity's views to its fields and click handling for ButterKnife. The
 * constructor looks up the phone and code inputs and the getCode label. It puts a debouncing click
 * listener on the getCode, back and finish views, and each one forwards to target.onClick. The
 * clicked views are kept in fields so unbind() can remove their listeners and null the activity's
 * fields later. unbind() works once per binding.
 */
package com.milenex.match.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milenex.match.R;

public class BindPhonePassActivity_ViewBinding implements Unbinder {
  private BindPhonePassActivity target;

  private View getCodeView;

  private View backView;

  private View finishView;

  @UiThread
  public BindPhonePassActivity_ViewBinding(BindPhonePassActivity target) {
    // Binds against the window's decor view, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhonePassActivity_ViewBinding(final BindPhonePassActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEdit = Utils.findOptionalViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditText.class);
    target.codeEdit = Utils.findOptionalViewAsType(source, R.id.codeEdit, "field 'codeEdit'", EditText.class);
    view = source.findViewById(R.id.getCode);
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    // A layout without getCode leaves the field null and skips the listener instead of failing.
    if (view != null) {
      getCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.back);
    if (view != null) {
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.finish);
    if (view != null) {
      finishView = view;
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
    BindPhonePassActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.codeEdit = null;
    target.getCode = null;

    if (getCodeView != null) {
      getCodeView.setOnClickListener(null);
      getCodeView = null;
    }
    if (backView != null) {
      backView.setOnClickListener(null);
      backView = null;
    }
    if (finishView != null) {
      finishView.setOnClickListener(null);
      finishView = null;
    }
  }
}
