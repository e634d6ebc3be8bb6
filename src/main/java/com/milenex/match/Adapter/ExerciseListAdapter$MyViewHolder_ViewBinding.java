/*
 * Binds and releases the views of an ExerciseListAdapter row holder for ButterKnife. The card root
 * and the sign-up button are looked up directly. When either one is present, it gets a debouncing
 * click listener that forwards to the holder's onClick, and the view is kept so the listener can
 * be detached later. Every other field is an optional lookup, so rows that lack an id, such as the
 * footer, get null. unbind nulls every field and then removes both listeners. It may run only
 * once.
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

public class ExerciseListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExerciseListAdapter.MyViewHolder target;

  /**
   * Kept only so unbind can remove its click listener; stays null when the row has no such view.
   */
  private View activityItemRootView;

  private View signUpBtnView;

  @UiThread
  public ExerciseListAdapter$MyViewHolder_ViewBinding(final ExerciseListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.activity_item_root);
    target.activity_item_root = Utils.castView(view, R.id.activity_item_root, "field 'activity_item_root'", LinearLayout.class);
    // The null check lets footer rows without a card root bind without a listener.
    if (view != null) {
      activityItemRootView = view;
      // ButterKnife's debouncing listener drops repeat clicks that arrive while an earlier click
      // is still pending.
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
    view = source.findViewById(R.id.signUpBtn);
    target.signUpBtn = Utils.castView(view, R.id.signUpBtn, "field 'signUpBtn'", TextView.class);
    if (view != null) {
      signUpBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.finishImg = Utils.findOptionalViewAsType(source, R.id.finishImg, "field 'finishImg'", ImageView.class);
    target.footLayout = Utils.findOptionalViewAsType(source, R.id.footLayout, "field 'footLayout'", LinearLayout.class);
    target.headList = Utils.findOptionalViewAsType(source, R.id.headList, "field 'headList'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseListAdapter.MyViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_item_root = null;
    target.img = null;
    target.headLayout = null;
    target.title = null;
    target.number = null;
    target.signup_head = null;
    target.signUpBtn = null;
    target.finishImg = null;
    target.footLayout = null;
    target.headList = null;

    // Listeners are removed only for views that were actually found during binding.
    if (activityItemRootView != null) {
      activityItemRootView.setOnClickListener(null);
      activityItemRootView = null;
    }
    if (signUpBtnView != null) {
      signUpBtnView.setOnClickListener(null);
      signUpBtnView = null;
    }
  }
}
