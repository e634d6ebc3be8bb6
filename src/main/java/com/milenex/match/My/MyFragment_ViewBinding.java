/*
 * Connects MyFragment's view fields and click handling to an inflated layout, and later undoes
 * that. The constructor looks up each id under the given root view. Some ids only fill a field,
 * some only get a click listener, and some get both. Every listener forwards the clicked view to
 * target.OnClick, so the fragment tells clicks apart by view id. Views that received a listener
 * are also kept in the bound fields so unbind can detach them. Unbind runs after the constructor,
 * and a second call throws.
 */
package com.milenex.match.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.milenex.match.R;
import com.milenex.match.View.MyListView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. Unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MyFragment target;

  /**
   * Each of these holds a view that got a click listener, kept only so unbind can remove it. It
   * stays null when its id is absent from the layout.
   */
  private View boundLoginLayout;
  private View boundInsertVipLayout;
  private View boundHead;
  private View boundAddStudentLayout;
  private View boundCloseNotice;
  private View boundLayoutMy;
  private View boundHelpLayout;
  private View boundSetLayout;
  private View boundBindStudy;
  private View boundExerciseRoot;
  private View boundSignUpToMatch;
  private View boundMyClass;
  private View boundMyLearn;
  private View boundButtonCheck;

  /**
   * Must run on the main thread with source being the fragment's inflated root. Ids that are not
   * found under source do not throw, so a layout lacking any of these ids still binds.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null instead of throwing when the id is absent, so each of these
    // fields can be null and fragment code must allow for that.
    target.informationList = Utils.findOptionalViewAsType(source, R.id.informationList, "field 'informationList'", MyListView.class);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // For views that need both a field and a listener, the view is found once and reused: castView
    // fills the field and the null check gates the listener. A missing id therefore leaves the
    // field null and registers nothing.
    view = source.findViewById(R.id.loginLayout);
    target.loginLayout = Utils.castView(view, R.id.loginLayout, "field 'loginLayout'", LinearLayout.class);
    if (view != null) {
      boundLoginLayout = view;
      // Butter Knife's debouncing listener drops a repeat click that lands before the previous one
      // has been handled, so a double tap reaches OnClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.insertVipLayout);
    target.insertVipLayout = Utils.castView(view, R.id.insertVipLayout, "field 'insertVipLayout'", LinearLayout.class);
    if (view != null) {
      boundInsertVipLayout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    target.rzLayout = Utils.findOptionalViewAsType(source, R.id.rzLayout, "field 'rzLayout'", LinearLayout.class);
    target.loginName = Utils.findOptionalViewAsType(source, R.id.loginName, "field 'loginName'", TextView.class);
    target.roundedImageView = Utils.findOptionalViewAsType(source, R.id.img, "field 'roundedImageView'", RoundedImageView.class);
    // head is the clickable RoundedImageView. roundedImageView above comes from id img and gets no
    // listener.
    view = source.findViewById(R.id.head);
    target.head = Utils.castView(view, R.id.head, "field 'head'", RoundedImageView.class);
    if (view != null) {
      boundHead = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.addStudentLayout);
    target.addStudentLayout = Utils.castView(view, R.id.addStudentLayout, "field 'addStudentLayout'", LinearLayout.class);
    if (view != null) {
      boundAddStudentLayout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    target.messageText = Utils.findOptionalViewAsType(source, R.id.messageText, "field 'messageText'", TextView.class);
    target.studyText = Utils.findOptionalViewAsType(source, R.id.studyText, "field 'studyText'", TextView.class);
    target.logo = Utils.findOptionalViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.number = Utils.findOptionalViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findOptionalViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = source.findViewById(R.id.closeNotice);
    target.closeNotice = Utils.castView(view, R.id.closeNotice, "field 'closeNotice'", FrameLayout.class);
    if (view != null) {
      boundCloseNotice = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    target.matchPager = Utils.findOptionalViewAsType(source, R.id.matchPager, "field 'matchPager'", ViewPager.class);
    // From here on, the ids only get a listener. The fragment has no field for them and sees them
    // only as the view passed to OnClick.
    view = source.findViewById(R.id.layoutMy);
    if (view != null) {
      boundLayoutMy = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.helpLayout);
    if (view != null) {
      boundHelpLayout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.setLayout);
    if (view != null) {
      boundSetLayout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.bindStudy);
    if (view != null) {
      boundBindStudy = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.exerciseRoot);
    if (view != null) {
      boundExerciseRoot = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.signUpToMatch);
    if (view != null) {
      boundSignUpToMatch = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.myClass);
    if (view != null) {
      boundMyClass = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.myLearn);
    if (view != null) {
      boundMyLearn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.buttonCheck);
    if (view != null) {
      boundButtonCheck = view;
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
    // Copying target to a local and clearing the member first means a second unbind finds null and
    // throws instead of clearing again.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the fragment no longer keeps the old views reachable once
    // unbind has run.
    target.informationList = null;
    target.scrollView = null;
    target.loginLayout = null;
    target.insertVipLayout = null;
    target.rzLayout = null;
    target.loginName = null;
    target.roundedImageView = null;
    target.head = null;
    target.addStudentLayout = null;
    target.messageText = null;
    target.studyText = null;
    target.logo = null;
    target.title = null;
    target.time = null;
    target.number = null;
    target.name = null;
    target.address = null;
    target.closeNotice = null;
    target.matchPager = null;

    // Each anonymous listener captures the fragment, so removing it breaks the link from view to
    // fragment. The null checks skip ids that were absent at bind time.
    if (boundLoginLayout != null) {
      boundLoginLayout.setOnClickListener(null);
      boundLoginLayout = null;
    }
    if (boundInsertVipLayout != null) {
      boundInsertVipLayout.setOnClickListener(null);
      boundInsertVipLayout = null;
    }
    if (boundHead != null) {
      boundHead.setOnClickListener(null);
      boundHead = null;
    }
    if (boundAddStudentLayout != null) {
      boundAddStudentLayout.setOnClickListener(null);
      boundAddStudentLayout = null;
    }
    if (boundCloseNotice != null) {
      boundCloseNotice.setOnClickListener(null);
      boundCloseNotice = null;
    }
    if (boundLayoutMy != null) {
      boundLayoutMy.setOnClickListener(null);
      boundLayoutMy = null;
    }
    if (boundHelpLayout != null) {
      boundHelpLayout.setOnClickListener(null);
      boundHelpLayout = null;
    }
    if (boundSetLayout != null) {
      boundSetLayout.setOnClickListener(null);
      boundSetLayout = null;
    }
    if (boundBindStudy != null) {
      boundBindStudy.setOnClickListener(null);
      boundBindStudy = null;
    }
    if (boundExerciseRoot != null) {
      boundExerciseRoot.setOnClickListener(null);
      boundExerciseRoot = null;
    }
    if (boundSignUpToMatch != null) {
      boundSignUpToMatch.setOnClickListener(null);
      boundSignUpToMatch = null;
    }
    if (boundMyClass != null) {
      boundMyClass.setOnClickListener(null);
      boundMyClass = null;
    }
    if (boundMyLearn != null) {
      boundMyLearn.setOnClickListener(null);
      boundMyLearn = null;
    }
    if (boundButtonCheck != null) {
      boundButtonCheck.setOnClickListener(null);
      boundButtonCheck = null;
    }
  }
}
