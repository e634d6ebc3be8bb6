/*
 * Binds the views of one message row into a MessageListAdapter.MyViewHolder and later undoes that
 * binding. The constructor looks up each view by id in the row, tolerating ones that are absent,
 * and wires the newsRoot click to the holder's onClick. unbind clears those fields and the
 * listener, so the holder no longer refers to the row's views. Each binding can be unbound once; a
 * second call finds no target and throws.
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

public class MessageListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.MyViewHolder target;

  /**
   * Kept so that unbind can remove the click listener set below; it stays null when the row has no
   * newsRoot view.
   */
  private View newsRootView;

  @UiThread
  public MessageListAdapter$MyViewHolder_ViewBinding(MessageListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Optional lookups leave a field null when its id is absent, so rows whose layout lacks some
    // of these ids still bind.
    target.content = Utils.findOptionalViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.readView = source.findViewById(R.id.readView);
    target.footLayout = Utils.findOptionalViewAsType(source, R.id.footLayout, "field 'footLayout'", LinearLayout.class);
    // The click listener is attached only when newsRoot exists, through ButterKnife's debouncing
    // listener, which passes clicks on to the holder's onClick.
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
    MessageListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any repeated unbind hit the exception above.
    this.target = null;

    target.content = null;
    target.name = null;
    target.time = null;
    target.img = null;
    target.readView = null;
    target.footLayout = null;

    if (newsRootView != null) {
      newsRootView.setOnClickListener(null);
      newsRootView = null;
    }
  }
}
