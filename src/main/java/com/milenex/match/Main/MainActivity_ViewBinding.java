/*
 * Connects MainActivity's bound fields and tab clicks to the views of a layout, and releases them
 * again. The constructors look up each view under the given root and assign it to the target's
 * matching field. Each of the four tabs also gets a debounced click listener that calls
 * target.OnClick. unbind reverses all of this and may be called only once.
 */
package com.milenex.match.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milenex.match.R;
import com.milenex.match.View.MyCanViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These fields keep the tab views that received listeners, so unbind can detach exactly those.
   */
  private View view2131230765;

  private View view2131230942;

  private View view2131231228;

  private View view2131231011;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookup: a missing view leaves the field null instead of failing.
    target.pager = Utils.findOptionalViewAsType(source, R.id.pager, "field 'pager'", MyCanViewPager.class);
    // Tabs use findViewById and then castView, so a missing tab gives a null field and no
    // listener.
    view = source.findViewById(R.id.activity);
    target.activity = Utils.castView(view, R.id.activity, "field 'activity'", LinearLayout.class);
    if (view != null) {
      view2131230765 = view;
      // The debouncing listener drops repeat clicks that arrive before it re-enables, then
      // forwards the clicked view to OnClick, which switches on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.home);
    target.home = Utils.castView(view, R.id.home, "field 'home'", LinearLayout.class);
    if (view != null) {
      view2131230942 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.study);
    target.study = Utils.castView(view, R.id.study, "field 'study'", LinearLayout.class);
    if (view != null) {
      view2131231228 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.my);
    target.my = Utils.castView(view, R.id.my, "field 'my'", LinearLayout.class);
    if (view != null) {
      view2131231011 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    target.newMessageLayout = Utils.findOptionalViewAsType(source, R.id.newMessageLayout, "field 'newMessageLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.activity = null;
    target.home = null;
    target.study = null;
    target.my = null;
    target.newMessageLayout = null;

    // Listeners are removed only from views that were found and stored.
    if (view2131230765 != null) {
      view2131230765.setOnClickListener(null);
      view2131230765 = null;
    }
    if (view2131230942 != null) {
      view2131230942.setOnClickListener(null);
      view2131230942 = null;
    }
    if (view2131231228 != null) {
      view2131231228.setOnClickListener(null);
      view2131231228 = null;
    }
    if (view2131231011 != null) {
      view2131231011.setOnClickListener(null);
      view2131231011 = null;
    }
  }
}
