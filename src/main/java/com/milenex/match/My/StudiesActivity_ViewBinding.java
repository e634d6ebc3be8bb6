/*
 * Connects a StudiesActivity to its layout. The constructor looks up two optional views by id and
 * stores two error layouts in the activity's fields. It wires those error layouts and the back
 * button to the activity's onClick through debounced listeners. Each view that gets a listener is
 * also kept in one of the private View fields, so unbind() can later detach exactly those
 * listeners. unbind() can run only once; a second call throws.
 */
package com.milenex.match.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.milenex.match.R;

public class StudiesActivity_ViewBinding implements Unbinder {

  private StudiesActivity target;

  private View view7f0800c9;

  private View view7f08023f;

  private View view7f080184;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window.
   */
  @UiThread
  public StudiesActivity_ViewBinding(StudiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudiesActivity_ViewBinding(final StudiesActivity target, View source) {
    this.target = target;

    View view;
    target.studentList = Utils
        .findOptionalViewAsType(source, R.id.swipe_target, "field 'studentList'",
            ListView.class);
    target.swipeToLoadLayout = Utils
        .findOptionalViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'",
            SwipeToLoadLayout.class);
    // A missing view leaves the field null and skips the listener, so layouts without this id
    // still bind.
    view = source.findViewById(R.id.errorWoekLayout);
    target.errorWoekLayout = Utils.castView(view, R.id.errorWoekLayout, "field 'errorWoekLayout'",
        LinearLayout.class);
    if (view != null) {
      view7f0800c9 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.errorStudyLayout);
    target.errorStudyLayout = Utils
        .castView(view, R.id.errorStudyLayout, "field 'errorStudyLayout'", LinearLayout.class);
    if (view != null) {
      view7f08023f = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.back);
    if (view != null) {
      view7f080184 = view;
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
    StudiesActivity target = this.target;
    // Clearing target first makes this the once-only guard: any later call finds null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.studentList = null;
    target.swipeToLoadLayout = null;
    target.errorWoekLayout = null;
    target.errorStudyLayout = null;

    // Only views that got a listener in the constructor are non-null here, so each check matches
    // one registration.
    if (view7f0800c9 != null) {
      view7f0800c9.setOnClickListener(null);
      view7f0800c9 = null;
    }
    if (view7f08023f != null) {
      view7f08023f.setOnClickListener(null);
      view7f08023f = null;
    }
    if (view7f080184 != null) {
      view7f080184.setOnClickListener(null);
      view7f080184 = null;
    }
  }
}
