/*
 * Connects a NewsDetailActivity to its layout: nine views are looked up as optional fields. The
 * back and share layouts are wired to the activity's OnClick through debounced listeners. Those
 * two views are kept in the private View fields so unbind() can remove exactly those listeners
 * after nulling every bound field. unbind() works once; a second call throws because target is
 * already null.
 */
package com.milenex.match.News;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.milenex.match.R;
import com.milenex.match.View.MyScrollView;

public class NewsDetailActivity_ViewBinding implements Unbinder {

  private NewsDetailActivity target;

  private View view7f08018a;

  private View view7f0801f1;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // An id absent from the layout leaves its field null instead of throwing, matching the
    // activity's @Nullable fields.
    target.swipe_target = Utils
        .findOptionalViewAsType(source, R.id.swipe_target, "field 'swipe_target'",
            MyScrollView.class);
    target.blackLayout = Utils
        .findOptionalViewAsType(source, R.id.blackLayout, "field 'blackLayout'",
            LinearLayout.class);
    target.headImg = Utils.findOptionalViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.swipeToLoadLayout = Utils
        .findOptionalViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'",
            SwipeToLoadLayout.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.view = Utils.findOptionalViewAsType(source, R.id.view, "field 'view'", TextView.class);
    target.content = Utils.findOptionalViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.showTitle = Utils.findOptionalViewAsType(source, R.id.showTitle, "field 'showTitle'", TextView.class);
    view = source.findViewById(R.id.backLayout);
    if (view != null) {
      view7f08018a = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Calls OnClick with the capital O, the name the activity declares.
          target.OnClick(p0);
        }
      });
    }
    // Wired like the back layout; what a click does is decided entirely by the activity's switch.
    view = source.findViewById(R.id.shareLayout);
    if (view != null) {
      view7f0801f1 = view;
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
    NewsDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes a repeated unbind() throw.
    this.target = null;

    target.swipe_target = null;
    target.blackLayout = null;
    target.headImg = null;
    target.swipeToLoadLayout = null;
    target.title = null;
    target.time = null;
    target.view = null;
    target.content = null;
    target.showTitle = null;

    // Checked because a view missing at construction never got a listener.
    if (view7f08018a != null) {
      view7f08018a.setOnClickListener(null);
      view7f08018a = null;
    }
    if (view7f0801f1 != null) {
      view7f0801f1.setOnClickListener(null);
      view7f0801f1 = null;
    }
  }
}
