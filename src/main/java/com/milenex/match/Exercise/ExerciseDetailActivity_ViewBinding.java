/*
 * Wires the views of an ExerciseDetailActivity to its fields and sends clicks on four views to its
 * OnClick method, then undoes all of it in unbind. The two-argument constructor looks up every
 * view by id under a root view. Each lookup is optional, so a view missing from the layout leaves
 * its field null instead of failing. The four View fields remember only the views that actually
 * got a click listener, so unbind can detach exactly those. unbind can succeed only once: it
 * clears the target, every bound field and every listener, and a second call throws.
 */
package com.milenex.match.Exercise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.milenex.match.R;
import com.milenex.match.View.MyOverScrollView;

public class ExerciseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; a null value marks the bindings as
   * already cleared.
   */
  private ExerciseDetailActivity target;

  /**
   * Keeps the phone view that received a click listener. It stays null if the layout has no such
   * view, which tells unbind there is no listener to remove.
   */
  private View view2131231074;

  /**
   * Same role for the signupButton view.
   */
  private View view2131231205;

  /**
   * Same role for the backLayout view, which has a listener but no field on the activity.
   */
  private View view2131230797;

  /**
   * Same role for the shareLayout view, which likewise is bound only for clicks.
   */
  private View view2131231180;

  /**
   * Uses the activity's window decor view as the root, so every id in the content layout can be
   * found under it.
   */
  @UiThread
  public ExerciseDetailActivity_ViewBinding(ExerciseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source and assigns it to the matching activity field. The quoted
   * field name passed with each lookup only appears in the error text when a found view has the
   * wrong type.
   */
  @UiThread
  public ExerciseDetailActivity_ViewBinding(final ExerciseDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same lookup result can be both cast into a field and
    // given a listener.
    View view;
    // findOptionalViewAsType returns null when the id is not under source, so a layout without
    // this view leaves swipe_target null. A view of another type throws IllegalStateException
    // naming the field.
    target.swipe_target = Utils.findOptionalViewAsType(source, R.id.swipe_target, "field 'swipe_target'", MyOverScrollView.class);
    target.headImg = Utils.findOptionalViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.end_join_time = Utils.findOptionalViewAsType(source, R.id.end_join_time, "field 'end_join_time'", TextView.class);
    target.startTime = Utils.findOptionalViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.address = Utils.findOptionalViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.price = Utils.findOptionalViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.teacher = Utils.findOptionalViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
    // A plain findViewById is used here because the raw view is needed again below for the
    // listener.
    view = source.findViewById(R.id.phone);
    // castView passes a missing view through as null, so the field is null when the layout lacks
    // the phone view.
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
    // Only a view that was found gets a listener and is remembered; otherwise the field stays null
    // and unbind skips it.
    if (view != null) {
      view2131231074 = view;
      // The listener forwards to the activity's single OnClick, which tells views apart by id. As
      // a debouncing listener it drops a click that arrives right after another handled one.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    target.headLayout = Utils.findOptionalViewAsType(source, R.id.headLayout, "field 'headLayout'", FrameLayout.class);
    // signupButton follows the same find, cast and listen sequence as phone.
    view = source.findViewById(R.id.signupButton);
    target.signupButton = Utils.castView(view, R.id.signupButton, "field 'signupButton'", TextView.class);
    if (view != null) {
      view2131231205 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    target.view_count = Utils.findOptionalViewAsType(source, R.id.view_count, "field 'view_count'", TextView.class);
    target.share_count = Utils.findOptionalViewAsType(source, R.id.share_count, "field 'share_count'", TextView.class);
    target.number = Utils.findOptionalViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.limit_count = Utils.findOptionalViewAsType(source, R.id.limit_count, "field 'limit_count'", TextView.class);
    target.detailContent = Utils.findOptionalViewAsType(source, R.id.detailContent, "field 'detailContent'", TextView.class);
    target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
    target.sponsor_name = Utils.findOptionalViewAsType(source, R.id.sponsor_name, "field 'sponsor_name'", TextView.class);
    target.sponsor_des = Utils.findOptionalViewAsType(source, R.id.sponsor_des, "field 'sponsor_des'", TextView.class);
    target.type = Utils.findOptionalViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.end_join_timeLayout = Utils.findOptionalViewAsType(source, R.id.end_join_timeLayout, "field 'end_join_timeLayout'", LinearLayout.class);
    target.startTimeLayout = Utils.findOptionalViewAsType(source, R.id.startTimeLayout, "field 'startTimeLayout'", LinearLayout.class);
    target.addressLayout = Utils.findOptionalViewAsType(source, R.id.addressLayout, "field 'addressLayout'", LinearLayout.class);
    target.priceLayout = Utils.findOptionalViewAsType(source, R.id.priceLayout, "field 'priceLayout'", LinearLayout.class);
    target.teacherLayout = Utils.findOptionalViewAsType(source, R.id.teacherLayout, "field 'teacherLayout'", LinearLayout.class);
    target.phoneLayout = Utils.findOptionalViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", LinearLayout.class);
    target.finishImg = Utils.findOptionalViewAsType(source, R.id.finishImg, "field 'finishImg'", ImageView.class);
    target.titleShow = Utils.findOptionalViewAsType(source, R.id.titleShow, "field 'titleShow'", TextView.class);
    target.backFrame = Utils.findOptionalViewAsType(source, R.id.backFrame, "field 'backFrame'", FrameLayout.class);
    target.backImg = Utils.findOptionalViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.shareImg = Utils.findOptionalViewAsType(source, R.id.shareImg, "field 'shareImg'", ImageView.class);
    target.screenLayout = Utils.findOptionalViewAsType(source, R.id.screenLayout, "field 'screenLayout'", LinearLayout.class);
    target.titleScreen = Utils.findOptionalViewAsType(source, R.id.titleScreen, "field 'titleScreen'", TextView.class);
    target.end_join_timeLayoutScreen = Utils.findOptionalViewAsType(source, R.id.end_join_timeLayoutScreen, "field 'end_join_timeLayoutScreen'", LinearLayout.class);
    target.end_join_timeScreen = Utils.findOptionalViewAsType(source, R.id.end_join_timeScreen, "field 'end_join_timeScreen'", TextView.class);
    target.startTimeLayoutScreen = Utils.findOptionalViewAsType(source, R.id.startTimeLayoutScreen, "field 'startTimeLayoutScreen'", LinearLayout.class);
    target.startTimeScreen = Utils.findOptionalViewAsType(source, R.id.startTimeScreen, "field 'startTimeScreen'", TextView.class);
    target.addressLayoutScreen = Utils.findOptionalViewAsType(source, R.id.addressLayoutScreen, "field 'addressLayoutScreen'", LinearLayout.class);
    target.addressScreen = Utils.findOptionalViewAsType(source, R.id.addressScreen, "field 'addressScreen'", TextView.class);
    target.priceLayoutScreen = Utils.findOptionalViewAsType(source, R.id.priceLayoutScreen, "field 'priceLayoutScreen'", LinearLayout.class);
    target.priceScreen = Utils.findOptionalViewAsType(source, R.id.priceScreen, "field 'priceScreen'", TextView.class);
    target.teacherLayoutScreen = Utils.findOptionalViewAsType(source, R.id.teacherLayoutScreen, "field 'teacherLayoutScreen'", LinearLayout.class);
    target.teacherScreen = Utils.findOptionalViewAsType(source, R.id.teacherScreen, "field 'teacherScreen'", TextView.class);
    target.phoneLayoutScreen = Utils.findOptionalViewAsType(source, R.id.phoneLayoutScreen, "field 'phoneLayoutScreen'", LinearLayout.class);
    target.phoneScreen = Utils.findOptionalViewAsType(source, R.id.phoneScreen, "field 'phoneScreen'", TextView.class);
    target.imgScreen = Utils.findOptionalViewAsType(source, R.id.imgScreen, "field 'imgScreen'", ImageView.class);
    target.sponsor_nameScreen = Utils.findOptionalViewAsType(source, R.id.sponsor_nameScreen, "field 'sponsor_nameScreen'", TextView.class);
    target.sponsor_desScreen = Utils.findOptionalViewAsType(source, R.id.sponsor_desScreen, "field 'sponsor_desScreen'", TextView.class);
    // backLayout gets only a click listener; no field on the activity holds it.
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
    // shareLayout, like backLayout, is wired for clicks only, and its clicks go to the same
    // OnClick.
    view = source.findViewById(R.id.shareLayout);
    if (view != null) {
      view2131231180 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
  }

  /**
   * Releases everything the constructor set up.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExerciseDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy keeps the activity reachable for the field resets below.
    this.target = null;

    // After these resets the activity no longer holds any view from the layout.
    target.swipe_target = null;
    target.headImg = null;
    target.title = null;
    target.end_join_time = null;
    target.startTime = null;
    target.address = null;
    target.price = null;
    target.teacher = null;
    target.phone = null;
    target.headLayout = null;
    target.signupButton = null;
    target.view_count = null;
    target.share_count = null;
    target.number = null;
    target.limit_count = null;
    target.detailContent = null;
    target.img = null;
    target.sponsor_name = null;
    target.sponsor_des = null;
    target.type = null;
    target.end_join_timeLayout = null;
    target.startTimeLayout = null;
    target.addressLayout = null;
    target.priceLayout = null;
    target.teacherLayout = null;
    target.phoneLayout = null;
    target.finishImg = null;
    target.titleShow = null;
    target.backFrame = null;
    target.backImg = null;
    target.shareImg = null;
    target.screenLayout = null;
    target.titleScreen = null;
    target.end_join_timeLayoutScreen = null;
    target.end_join_timeScreen = null;
    target.startTimeLayoutScreen = null;
    target.startTimeScreen = null;
    target.addressLayoutScreen = null;
    target.addressScreen = null;
    target.priceLayoutScreen = null;
    target.priceScreen = null;
    target.teacherLayoutScreen = null;
    target.teacherScreen = null;
    target.phoneLayoutScreen = null;
    target.phoneScreen = null;
    target.imgScreen = null;
    target.sponsor_nameScreen = null;
    target.sponsor_desScreen = null;

    // Each anonymous listener captured the activity, so removing it breaks the link from view to
    // activity. Nulling the field then stops this binding from holding the view.
    if (view2131231074 != null) {
      view2131231074.setOnClickListener(null);
      view2131231074 = null;
    }
    if (view2131231205 != null) {
      view2131231205.setOnClickListener(null);
      view2131231205 = null;
    }
    if (view2131230797 != null) {
      view2131230797.setOnClickListener(null);
      view2131230797 = null;
    }
    if (view2131231180 != null) {
      view2131231180.setOnClickListener(null);
      view2131231180 = null;
    }
  }
}
