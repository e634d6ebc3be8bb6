/*
 * Attaches MessageActivity's fields and click handlers to its layout. The constructor fills the
 * five view fields, with optional lookups leaving null for any id that is not found. back,
 * errorWoekLayout, errorActivityLayout and setRead each get a debounced listener that forwards to
 * the activity's OnClick. unbind nulls the fields, detaches every listener that was set and throws
 * if it is called twice.
 */
package com.milenex.match.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.milenex.match.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View view2131230793;

  private View view2131230897;

  private View view2131230901;

  private View view2131231172;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Without a source view, the activity window's decor view is the one searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.messageList = Utils.findOptionalViewAsType(source, R.id.swipe_target, "field 'messageList'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findOptionalViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = source.findViewById(R.id.errorWoekLayout);
    // errorWoekLayout is both a field and a click target, so a single lookup serves both: castView
    // stores the view in the field, and the same view then gets the listener.
    target.errorWoekLayout = Utils.castView(view, R.id.errorWoekLayout, "field 'errorWoekLayout'", LinearLayout.class);
    if (view != null) {
      // The view is kept so that unbind can remove this exact listener later.
      view2131230901 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    target.errorMessage = Utils.findOptionalViewAsType(source, R.id.errorMessage, "field 'errorMessage'", LinearLayout.class);
    target.recycleViewLayout = Utils.findOptionalViewAsType(source, R.id.recycleViewLayout, "field 'recycleViewLayout'", FrameLayout.class);
    view = source.findViewById(R.id.back);
    if (view != null) {
      view2131230793 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    // errorActivityLayout has no field on the activity; only its listener is attached and tracked.
    view = source.findViewById(R.id.errorActivityLayout);
    if (view != null) {
      view2131230897 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.setRead);
    if (view != null) {
      view2131231172 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All four listeners call OnClick, which tells them apart by view id.
          target.OnClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind reaches the check above and throws.
    this.target = null;

    target.messageList = null;
    target.swipeToLoadLayout = null;
    target.errorWoekLayout = null;
    target.errorMessage = null;
    target.recycleViewLayout = null;

    // Listeners are detached only for views that were found at bind time; the others stay null.
    if (view2131230901 != null) {
      view2131230901.setOnClickListener(null);
      view2131230901 = null;
    }
    if (view2131230793 != null) {
      view2131230793.setOnClickListener(null);
      view2131230793 = null;
    }
    if (view2131230897 != null) {
      view2131230897.setOnClickListener(null);
      view2131230897 = null;
    }
    if (view2131231172 != null) {
      view2131231172.setOnClickListener(null);
      view2131231172 = null;
    }
  }
}
