/*
 * Binds ExerciseSignUpActivity's view fields and click handlers to a view tree in the ButterKnife
 * pattern, and undoes them in unbind. The constructor looks up nine optional views and assigns
 * them straight to the target's fields, then attaches debounced listeners that send the back,
 * add-person and confirm taps to target.OnClick. It keeps the clicked views so unbind can detach
 * their listeners after clearing the target's fields. unbind may be called only once per binding.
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
import com.milenex.match.View.MyScrollView;

public class ExerciseSignUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ExerciseSignUpActivity target;

  /**
   * Kept only so unbind can remove the listener; stays null when the layout has no such view.
   */
  private View boundBackLayout;
  private View boundAddPeopleBtn;
  private View boundSure;

  @UiThread
  public ExerciseSignUpActivity_ViewBinding(ExerciseSignUpActivity target) {
    // Binds against the whole window, so the activity's content view must already be set, or every
    // lookup comes back null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseSignUpActivity_ViewBinding(final ExerciseSignUpActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups: a missing id leaves the field null instead of throwing, so the activity
    // must cope with absent views.
    target.timeText = Utils.findOptionalViewAsType(source, R.id.time, "field 'timeText'", TextView.class);
    target.addressText = Utils.findOptionalViewAsType(source, R.id.address, "field 'addressText'", TextView.class);
    target.priceRoot = Utils.findOptionalViewAsType(source, R.id.priceRoot, "field 'priceRoot'", LinearLayout.class);
    target.priceAllText = Utils.findOptionalViewAsType(source, R.id.priceAllText, "field 'priceAllText'", TextView.class);
    target.headImg = Utils.findOptionalViewAsType(source, R.id.headImg, "field 'headImg'", RoundedImageView.class);
    target.peopleRoot = Utils.findOptionalViewAsType(source, R.id.peopleRoot, "field 'peopleRoot'", LinearLayout.class);
    target.priceRealText = Utils.findOptionalViewAsType(source, R.id.priceRealText, "field 'priceRealText'", TextView.class);
    target.swipe_target = Utils.findOptionalViewAsType(source, R.id.swipe_target, "field 'swipe_target'", MyScrollView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = source.findViewById(R.id.backLayout);
    if (view != null) {
      boundBackLayout = view;
      // Debounced, so rapid repeated taps do not each reach the handler.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All three handlers call the same target.OnClick with the tapped view.
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.addPeopleBtn);
    if (view != null) {
      boundAddPeopleBtn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.sure);
    if (view != null) {
      boundSure = view;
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
    ExerciseSignUpActivity target = this.target;
    // A second unbind, or one after the target is gone, fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referring to the activity.
    this.target = null;

    // The same nine fields the constructor set are nulled, so the activity no longer holds its
    // views.
    target.timeText = null;
    target.addressText = null;
    target.priceRoot = null;
    target.priceAllText = null;
    target.headImg = null;
    target.peopleRoot = null;
    target.priceRealText = null;
    target.swipe_target = null;
    target.title = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // handlers.
    if (boundBackLayout != null) {
      boundBackLayout.setOnClickListener(null);
      boundBackLayout = null;
    }
    if (boundAddPeopleBtn != null) {
      boundAddPeopleBtn.setOnClickListener(null);
      boundAddPeopleBtn = null;
    }
    if (boundSure != null) {
      boundSure.setOnClickListener(null);
      boundSure = null;
    }
  }
}
