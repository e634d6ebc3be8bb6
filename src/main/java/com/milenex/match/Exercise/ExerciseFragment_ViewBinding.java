/*
 * Fills ExerciseFragment's title list and pager fields with views found by id under the given
 * root, and clears them again on unbind. Both lookups are optional, so a missing id leaves its
 * field null instead of throwing.
 */
package com.milenex.match.Exercise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.match.R;

public class ExerciseFragment_ViewBinding implements Unbinder {
  private ExerciseFragment target;

  @UiThread
  public ExerciseFragment_ViewBinding(ExerciseFragment target, View source) {
    this.target = target;

    target.rv_include_unit_title = Utils.findOptionalViewAsType(source, R.id.rv_include_unit_title, "field 'rv_include_unit_title'", RecyclerView.class);
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.swipe_target, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseFragment target = this.target;
    // The target is nulled before the fields are cleared, so a second call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_include_unit_title = null;
    target.viewPager = null;
  }
}
