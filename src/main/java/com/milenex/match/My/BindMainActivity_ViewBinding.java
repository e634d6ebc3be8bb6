/*
 * Wires BindMainActivity's pager, tab, jump and layout views to its fields, and routes clicks from
 * six views to its OnClick through debouncing listeners. unbind nulls those fields and removes the
 * listeners. The one-argument constructor binds to the window's decor view, and a binding can be
 * unbound only once.
 */
package com.milenex.match.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milenex.match.R;
import com.milenex.match.View.MyViewPager;

public class BindMainActivity_ViewBinding implements Unbinder {
  private BindMainActivity target;

  private View view7f0800c7;

  private View view7f0800c1;

  private View view7f0800fb;

  private View view7f080059;

  private View view7f080025;

  private View view7f08009f;

  @UiThread
  public BindMainActivity_ViewBinding(BindMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMainActivity_ViewBinding(final BindMainActivity target, View source) {
    this.target = target;

    View view;
    // Views looked up optionally become null fields when the layout lacks their id, which the
    // activity's @Nullable fields allow.
    target.pager = Utils.findOptionalViewAsType(source, R.id.pager, "field 'pager'", MyViewPager.class);
    // The bind, have and jump views are both fields and click targets. Each found view is cast
    // into its field before a listener is attached.
    view = source.findViewById(R.id.bind);
    target.bind = Utils.castView(view, R.id.bind, "field 'bind'", TextView.class);
    // Only a found view is stored for unbind. A missing view gets no listener and is skipped
    // later.
    if (view != null) {
      view7f0800c7 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.have);
    target.have = Utils.castView(view, R.id.have, "field 'have'", TextView.class);
    if (view != null) {
      view7f0800c1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.jump);
    target.jump = Utils.castView(view, R.id.jump, "field 'jump'", TextView.class);
    if (view != null) {
      view7f0800fb = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    target.newMessageLayout = Utils.findOptionalViewAsType(source, R.id.newMessageLayout, "field 'newMessageLayout'", LinearLayout.class);
    target.bindTitle = Utils.findOptionalViewAsType(source, R.id.bindTitle, "field 'bindTitle'", FrameLayout.class);
    // back, activity and my are click targets only and get no field on the activity.
    view = source.findViewById(R.id.back);
    if (view != null) {
      view7f080059 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.activity);
    if (view != null) {
      view7f080025 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.my);
    if (view != null) {
      view7f08009f = view;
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
    // Copying target to a local lets the fields be cleared after this.target is set to null. A
    // repeated unbind therefore fails at the check rather than partway through.
    BindMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the activity holding no views after unbinding.
    target.pager = null;
    target.bind = null;
    target.have = null;
    target.jump = null;
    target.newMessageLayout = null;
    target.bindTitle = null;

    // Each stored view loses the listener set in the constructor and is then forgotten.
    if (view7f0800c7 != null) {
      view7f0800c7.setOnClickListener(null);
      view7f0800c7 = null;
    }
    if (view7f0800c1 != null) {
      view7f0800c1.setOnClickListener(null);
      view7f0800c1 = null;
    }
    if (view7f0800fb != null) {
      view7f0800fb.setOnClickListener(null);
      view7f0800fb = null;
    }
    if (view7f080059 != null) {
      view7f080059.setOnClickListener(null);
      view7f080059 = null;
    }
    if (view7f080025 != null) {
      view7f080025.setOnClickListener(null);
      view7f080025 = null;
    }
    if (view7f08009f != null) {
      view7f08009f.setOnClickListener(null);
      view7f08009f = null;
    }
  }
}
