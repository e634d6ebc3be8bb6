/*
 * Connects the account screen's optional text fields and four clickable views to AccountActivity,
 * and sends every click to its onClick through debouncing listeners. unbind reverses all of it.
 * Each clickable view is stored in its own field only when it is found, so unbind removes exactly
 * the listeners that were set.
 */
package com.milenex.match.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milenex.match.R;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  private View view7f0800d8;

  private View view7f0800c5;

  private View view7f080059;

  private View view7f080079;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null, instead of throwing, when the id is absent from the
    // layout.
    target.changePassText = Utils.findOptionalViewAsType(source, R.id.changePassText, "field 'changePassText'", TextView.class);
    target.phoneText = Utils.findOptionalViewAsType(source, R.id.phoneText, "field 'phoneText'", TextView.class);
    target.wxText = Utils.findOptionalViewAsType(source, R.id.wxText, "field 'wxText'", TextView.class);
    view = source.findViewById(R.id.wxLayout);
    // wxLayout is both a field and a click target, so the same found view is cast into the field
    // and then given a listener.
    target.wxLayout = Utils.castView(view, R.id.wxLayout, "field 'wxLayout'", FrameLayout.class);
    if (view != null) {
      view7f0800d8 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.back);
    if (view != null) {
      view7f080059 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.accountLayout);
    if (view != null) {
      view7f080079 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.changePass);
    if (view != null) {
      view7f0800c5 = view;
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
    // The target is copied to a local first, so its fields can still be nulled after this.target
    // is cleared. A repeated call throws at the check.
    AccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the activity holding no view from this layout after unbinding.
    target.changePassText = null;
    target.phoneText = null;
    target.wxText = null;
    target.wxLayout = null;

    // Listeners are removed only from views that were found at bind time.
    if (view7f0800d8 != null) {
      view7f0800d8.setOnClickListener(null);
      view7f0800d8 = null;
    }
    if (view7f080059 != null) {
      view7f080059.setOnClickListener(null);
      view7f080059 = null;
    }
    if (view7f080079 != null) {
      view7f080079.setOnClickListener(null);
      view7f080079 = null;
    }
    if (view7f0800c5 != null) {
      view7f0800c5.setOnClickListener(null);
      view7f0800c5 = null;
    }
  }
}
