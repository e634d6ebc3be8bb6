/*
 * Connects an ExerciseDetailShowActivity to the eleven views it displays and sends clicks on its
 * back and order-detail views to the activity's OnClick, then undoes both in unbind. Each lookup
 * is optional, so a view the layout lacks leaves its field null. Only views that were found get a
 * listener and are remembered for later removal.
 */
package com.milenex.match.Exercise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.milenex.match.R;

public class ExerciseDetailShowActivity_ViewBinding implements Unbinder {
  private ExerciseDetailShowActivity target;

  /**
   * Holds the back view after it gets a listener; stays null when the layout lacks it.
   */
  private View view2131230797;

  /**
   * Same role for the order-detail button.
   */
  private View view2131231199;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  @UiThread
  public ExerciseDetailShowActivity_ViewBinding(ExerciseDetailShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseDetailShowActivity_ViewBinding(final ExerciseDetailShowActivity target,
      View source) {
    this.target = target;

    View view;
    target.peopleRoot = Utils.findOptionalViewAsType(source, R.id.peopleRoot, "field 'peopleRoot'", LinearLayout.class);
    target.priceRoot = Utils.findOptionalViewAsType(source, R.id.priceRoot, "field 'priceRoot'", LinearLayout.class);
    target.priceAllText = Utils.findOptionalViewAsType(source, R.id.priceAllText, "field 'priceAllText'", TextView.class);
    target.priceRealText = Utils.findOptionalViewAsType(source, R.id.priceRealText, "field 'priceRealText'", TextView.class);
    target.headImg = Utils.findOptionalViewAsType(source, R.id.headImg, "field 'headImg'", RoundedImageView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Field and id names differ here: timeText is bound to R.id.time, and addressText on the next
    // line to R.id.address.
    target.timeText = Utils.findOptionalViewAsType(source, R.id.time, "field 'timeText'", TextView.class);
    target.addressText = Utils.findOptionalViewAsType(source, R.id.address, "field 'addressText'", TextView.class);
    target.signuptime = Utils.findOptionalViewAsType(source, R.id.signuptime, "field 'signuptime'", TextView.class);
    target.orderNoText = Utils.findOptionalViewAsType(source, R.id.orderNoText, "field 'orderNoText'", TextView.class);
    target.statueText = Utils.findOptionalViewAsType(source, R.id.statueText, "field 'statueText'", TextView.class);
    // backLayout and showOrderDetailBtn are found only to attach listeners. Both forward to
    // OnClick, which branches on the view id.
    view = source.findViewById(R.id.backLayout);
    if (view != null) {
      view2131230797 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.showOrderDetailBtn);
    if (view != null) {
      view2131231199 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseDetailShowActivity target = this.target;
    // unbind succeeds once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peopleRoot = null;
    target.priceRoot = null;
    target.priceAllText = null;
    target.priceRealText = null;
    target.headImg = null;
    target.title = null;
    target.timeText = null;
    target.addressText = null;
    target.signuptime = null;
    target.orderNoText = null;
    target.statueText = null;

    // Removing the listeners drops their captured references to the activity before the view
    // fields are cleared.
    if (view2131230797 != null) {
      view2131230797.setOnClickListener(null);
      view2131230797 = null;
    }
    if (view2131231199 != null) {
      view2131231199.setOnClickListener(null);
      view2131231199 = null;
    }
  }
}
