/*
 * Binds the views of one news row into a NewsListAdapter.MyViewHolder and later undoes that
 * binding. The constructor looks up content, name, time, img and footLayout by id, tolerating
 * absent ones, and routes newsRoot clicks to the holder's onClick. unbind nulls those fields and
 * removes the listener. Each binding can be unbound once; a second call throws because the target
 * is already cleared.
 */
package com.milenex.match.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milenex.match.R;

public class NewsListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.MyViewHolder target;

  /**
   * Kept so that unbind can remove the click listener; it stays null when the row has no newsRoot
   * view.
   */
  private View newsRootView;

  @UiThread
  public NewsListAdapter$MyViewHolder_ViewBinding(NewsListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Optional lookups let a row whose layout lacks some of these ids bind with nulls in those
    // fields.
    target.content = Utils.findOptionalViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.footLayout = Utils.findOptionalViewAsType(source, R.id.footLayout, "field 'footLayout'", LinearLayout.class);
    // The click listener is attached only when newsRoot exists, and ButterKnife's debouncing
    // listener passes each click on to the holder's onClick.
    view = source.findViewById(R.id.newsRoot);
    if (view != null) {
      newsRootView = view;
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
    NewsListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail with the exception above.
    this.target = null;

    target.content = null;
    target.name = null;
    target.time = null;
    target.img = null;
    target.footLayout = null;

    if (newsRootView != null) {
      newsRootView.setOnClickListener(null);
      newsRootView = null;
    }
  }
}
