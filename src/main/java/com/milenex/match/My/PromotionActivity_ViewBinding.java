/*
 * Binds PromotionActivity's four optional views and routes clicks on signUpFinal, back and share
 * to its onClick. The one-argument constructor uses the window's decor view as the root. unbind
 * clears the fields and detaches the three listeners, and throws if called twice.
 */
package com.milenex.match.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milenex.match.R;

public class PromotionActivity_ViewBinding implements Unbinder {
  private PromotionActivity target;

  /**
   * Each holds a view only so unbind can remove its listener. It stays null when the id is absent.
   */
  private View boundSignUpFinal;
  private View boundBack;
  private View boundShare;

  @UiThread
  public PromotionActivity_ViewBinding(PromotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionActivity_ViewBinding(final PromotionActivity target, View source) {
    this.target = target;

    View view;
    target.mytitle = Utils.findOptionalViewAsType(source, R.id.title, "field 'mytitle'", TextView.class);
    target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.billImage = Utils.findOptionalViewAsType(source, R.id.bill, "field 'billImage'", ImageView.class);
    // signUpFinal is both a field and a click source, so it is looked up once and used for both.
    view = source.findViewById(R.id.signUpFinal);
    target.signUpFinal = Utils.castView(view, R.id.signUpFinal, "field 'signUpFinal'", TextView.class);
    if (view != null) {
      boundSignUpFinal = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.back);
    if (view != null) {
      boundBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.share);
    if (view != null) {
      boundShare = view;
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
    PromotionActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than act on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytitle = null;
    target.time = null;
    target.billImage = null;
    target.signUpFinal = null;

    if (boundSignUpFinal != null) {
      boundSignUpFinal.setOnClickListener(null);
      boundSignUpFinal = null;
    }
    if (boundBack != null) {
      boundBack.setOnClickListener(null);
      boundBack = null;
    }
    if (boundShare != null) {
      boundShare.setOnClickListener(null);
      boundShare = null;
    }
  }
}
