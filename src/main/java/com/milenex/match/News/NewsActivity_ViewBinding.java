/*
 * Connects a NewsActivity to its layout: the list and swipe layout are looked up as optional
 * views. The error layout and back button are stored and wired to the activity's onClick through
 * debounced listeners. unbind() reverses this once, nulling the activity's fields and removing
 * both listeners; calling it twice throws.
 */
package com.milenex.match.News;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.milenex.match.R;

public class NewsActivity_ViewBinding implements Unbinder {

  private NewsActivity target;

  private View view7f08016f;

  private View view7f080184;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    target.newsList = Utils
        .findOptionalViewAsType(source, R.id.swipe_target, "field 'newsList'",
            RecyclerView.class);
    target.swipeToLoadLayout = Utils
        .findOptionalViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'",
            SwipeToLoadLayout.class);
    // A missing error layout stays null, and the listener is only attached when the view exists.
    view = source.findViewById(R.id.errorWoekLayout);
    target.errorWoekLayout = Utils.castView(view, R.id.errorWoekLayout, "field 'errorWoekLayout'",
        LinearLayout.class);
    if (view != null) {
      view7f08016f = view;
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
    NewsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the cleanup so any later unbind() fails the check above.
    this.target = null;

    target.newsList = null;
    target.swipeToLoadLayout = null;
    target.errorWoekLayout = null;

    // Each listener field is non-null only if its view was found at construction.
    if (view7f08016f != null) {
      view7f08016f.setOnClickListener(null);
      view7f08016f = null;
    }
    if (view7f080184 != null) {
      view7f080184.setOnClickListener(null);
      view7f080184 = null;
    }
  }
}
