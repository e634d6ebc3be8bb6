/*
 * Connects BindStudyActivity's views to its fields and click handling for ButterKnife. The
 * constructor looks up each optional text and input view, then puts one debouncing listener on
 * each of seven clickable views, and every listener calls target.onClick so the activity's switch
 * on view id handles them all. The clickable views are kept in fields so unbind() can remove their
 * listeners after clearing the activity's view fields. A binding can be unbound once.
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

public class BindStudyActivity_ViewBinding implements Unbinder {
  private BindStudyActivity target;

  private View jumpView;

  private View backView;

  private View submitView;

  private View schoolLayoutView;

  private View getAreaView;

  private View gradleView;

  private View classLayoutView;

  @UiThread
  public BindStudyActivity_ViewBinding(BindStudyActivity target) {
    // Binds against the window's decor view, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindStudyActivity_ViewBinding(final BindStudyActivity target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType yields null when the id is absent, which fits the @Nullable fields in
    // the activity.
    target.areaText = Utils.findOptionalViewAsType(source, R.id.areaText, "field 'areaText'", TextView.class);
    target.nameEdit = Utils.findOptionalViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditText.class);
    target.phoneEdut = Utils.findOptionalViewAsType(source, R.id.phoneEdut, "field 'phoneEdut'", EditText.class);
    target.teacherEdit = Utils.findOptionalViewAsType(source, R.id.teacherEdit, "field 'teacherEdit'", EditText.class);
    target.gradeText = Utils.findOptionalViewAsType(source, R.id.gradeText, "field 'gradeText'", TextView.class);
    target.schoolText = Utils.findOptionalViewAsType(source, R.id.schoolText, "field 'schoolText'", TextView.class);
    // jump is both a field and a click source, so one lookup serves both.
    view = source.findViewById(R.id.jump);
    target.jump = Utils.castView(view, R.id.jump, "field 'jump'", TextView.class);
    if (view != null) {
      jumpView = view;
      // DebouncingOnClickListener drops repeated clicks that come in quick succession, in addition
      // to the activity's own fast-click check.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.classText = Utils.findOptionalViewAsType(source, R.id.classText, "field 'classText'", TextView.class);
    // The back, submit, schoolLayout, getArea, gradle and classLayout views only get listeners,
    // and the activity tells them apart by id.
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
    view = source.findViewById(R.id.submit);
    if (view != null) {
      submitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.schoolLayout);
    if (view != null) {
      schoolLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.getArea);
    if (view != null) {
      getAreaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.gradle);
    if (view != null) {
      gradleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.classLayout);
    if (view != null) {
      classLayoutView = view;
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
    BindStudyActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaText = null;
    target.nameEdit = null;
    target.phoneEdut = null;
    target.teacherEdit = null;
    target.gradeText = null;
    target.schoolText = null;
    target.jump = null;
    target.classText = null;

    // Removing the listeners drops the anonymous classes' reference to target, so the views no
    // longer reach the activity.
    if (jumpView != null) {
      jumpView.setOnClickListener(null);
      jumpView = null;
    }
    if (backView != null) {
      backView.setOnClickListener(null);
      backView = null;
    }
    if (submitView != null) {
      submitView.setOnClickListener(null);
      submitView = null;
    }
    if (schoolLayoutView != null) {
      schoolLayoutView.setOnClickListener(null);
      schoolLayoutView = null;
    }
    if (getAreaView != null) {
      getAreaView.setOnClickListener(null);
      getAreaView = null;
    }
    if (gradleView != null) {
      gradleView.setOnClickListener(null);
      gradleView = null;
    }
    if (classLayoutView != null) {
      classLayoutView.setOnClickListener(null);
      classLayoutView = null;
    }
  }
}
