/*
 * Binds the views of one order row or footer into OrderListAdapter.MyViewHolder and wires click
 * forwarding, and unbind undoes both. Every field lookup is optional, so the same binding serves
 * the item layout and the footer layout; views missing from a layout leave their fields null. The
 * two clickable views each get a DebouncingOnClickListener that forwards to target.onClick. Those
 * views are kept in fields so unbind can detach exactly the listeners that were set, and unbind
 * may run only once per binding.
 */
package com.milenex.match.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milenex.match.R;

public class OrderListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.MyViewHolder target;

  /**
   * Root view that received a listener; stays null when the inflated layout has no such view.
   */
  private View view2131230769;

  private View view2131231201;

  @UiThread
  public OrderListAdapter$MyViewHolder_ViewBinding(final OrderListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.headList = Utils.findOptionalViewAsType(source, R.id.headList, "field 'headList'", HorizontalScrollView.class);
    // Looked up directly rather than required, so a layout without the root (the footer) yields
    // null instead of an error, and the listener is attached only when the view exists.
    view = source.findViewById(R.id.activity_item_root);
    target.activity_item_root = Utils.castView(view, R.id.activity_item_root, "field 'activity_item_root'", LinearLayout.class);
    if (view != null) {
      view2131230769 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.headLayout = Utils.findOptionalViewAsType(source, R.id.headLayout, "field 'headLayout'", FrameLayout.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.number = Utils.findOptionalViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.signup_head = Utils.findOptionalViewAsType(source, R.id.signup_head, "field 'signup_head'", LinearLayout.class);
    // Same pattern as the root: the sign-up button exists only in the item layout, so the footer
    // skips the listener.
    view = source.findViewById(R.id.signUpBtn);
    target.signUpBtn = Utils.castView(view, R.id.signUpBtn, "field 'signUpBtn'", TextView.class);
    if (view != null) {
      view2131231201 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.finishImg = Utils.findOptionalViewAsType(source, R.id.finishImg, "field 'finishImg'", ImageView.class);
    target.footLayout = Utils.findOptionalViewAsType(source, R.id.footLayout, "field 'footLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.MyViewHolder target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headList = null;
    target.activity_item_root = null;
    target.img = null;
    target.headLayout = null;
    target.title = null;
    target.number = null;
    target.signup_head = null;
    target.signUpBtn = null;
    target.finishImg = null;
    target.footLayout = null;

    // These null checks mirror the constructor, which set a listener only on views it actually
    // found.
    if (view2131230769 != null) {
      view2131230769.setOnClickListener(null);
      view2131230769 = null;
    }
    if (view2131231201 != null) {
      view2131231201.setOnClickListener(null);
      view2131231201 = null;
    }
  }
}
