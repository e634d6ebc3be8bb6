/*
 * Connects BindStudyFragment's bound fields to the views under a given root, and routes clicks on
 * seven ids to the fragment's onClick. Every lookup is optional: an id missing from the layout
 * leaves its field null and gets no listener. The clicked views are kept in fields so unbind can
 * detach their listeners and drop the references. unbind may run only once.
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

public class BindStudyFragment_ViewBinding implements Unbinder {
  /**
   * target becomes null after unbind, which is how a second unbind is detected.
   */
  private BindStudyFragment target;

  /**
   * These are the views that got a click listener, kept only so unbind can remove it. Each stays
   * null when its id was not found.
   */
  private View jumpClick;
  private View backClick;
  private View submitClick;
  private View schoolLayoutClick;
  private View getAreaClick;
  private View gradleClick;
  private View classLayoutClick;

  @UiThread
  public BindStudyFragment_ViewBinding(final BindStudyFragment target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null instead of failing when the id is missing, and otherwise
    // casts the view to the named type.
    target.areaText = Utils.findOptionalViewAsType(source, R.id.areaText, "field 'areaText'", TextView.class);
    target.nameEdit = Utils.findOptionalViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditText.class);
    target.phoneEdut = Utils.findOptionalViewAsType(source, R.id.phoneEdut, "field 'phoneEdut'", EditText.class);
    target.teacherEdit = Utils.findOptionalViewAsType(source, R.id.teacherEdit, "field 'teacherEdit'", EditText.class);
    target.gradeText = Utils.findOptionalViewAsType(source, R.id.gradeText, "field 'gradeText'", TextView.class);
    target.schoolText = Utils.findOptionalViewAsType(source, R.id.schoolText, "field 'schoolText'", TextView.class);
    View view;
    // jump is both a field and a click target, so it is looked up once and the same view is used
    // for the cast and the listener.
    view = source.findViewById(R.id.jump);
    target.jump = Utils.castView(view, R.id.jump, "field 'jump'", TextView.class);
    if (view != null) {
      jumpClick = view;
      // Clicks pass through ButterKnife's DebouncingOnClickListener, which ignores clicks arriving
      // while a recent one is still being handled. They then reach onClick, which switches on the
      // view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.classText = Utils.findOptionalViewAsType(source, R.id.classText, "field 'classText'", TextView.class);
    // Views that are only click targets, with no field, are found with plain findViewById and
    // skipped when null.
    view = source.findViewById(R.id.back);
    if (view != null) {
      backClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.submit);
    if (view != null) {
      submitClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.schoolLayout);
    if (view != null) {
      schoolLayoutClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.getArea);
    if (view != null) {
      getAreaClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.gradle);
    if (view != null) {
      gradleClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.classLayout);
    if (view != null) {
      classLayoutClick = view;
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
    BindStudyFragment target = this.target;
    // Clearing target first makes any later unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding on to the old views.
    target.areaText = null;
    target.nameEdit = null;
    target.phoneEdut = null;
    target.teacherEdit = null;
    target.gradeText = null;
    target.schoolText = null;
    target.jump = null;
    target.classText = null;

    // Each listener is removed from its view so later clicks no longer reach the fragment, and the
    // view reference is then released.
    if (jumpClick != null) {
      jumpClick.setOnClickListener(null);
      jumpClick = null;
    }
    if (backClick != null) {
      backClick.setOnClickListener(null);
      backClick = null;
    }
    if (submitClick != null) {
      submitClick.setOnClickListener(null);
      submitClick = null;
    }
    if (schoolLayoutClick != null) {
      schoolLayoutClick.setOnClickListener(null);
      schoolLayoutClick = null;
    }
    if (getAreaClick != null) {
      getAreaClick.setOnClickListener(null);
      getAreaClick = null;
    }
    if (gradleClick != null) {
      gradleClick.setOnClickListener(null);
      gradleClick = null;
    }
    if (classLayoutClick != null) {
      classLayoutClick.setOnClickListener(null);
      classLayoutClick = null;
    }
  }
}
