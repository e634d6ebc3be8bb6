/*
 * Binds a MessageDdtailActivity's title and content text views and its back button, either from a
 * given root view or from the window's decor view; unbind reverses all of it. The text views are
 * looked up as optional, so a missing id leaves the field null instead of failing. The back button
 * is bound only when found, and it is kept so that unbind can take its listener off.
 */
package com.milenex.match.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milenex.match.R;

public class MessageDdtailActivity_ViewBinding implements Unbinder {
  private MessageDdtailActivity target;

  private View boundBack;

  @UiThread
  public MessageDdtailActivity_ViewBinding(MessageDdtailActivity target) {
    // Uses the decor view, so the activity's content view must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDdtailActivity_ViewBinding(final MessageDdtailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findOptionalViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = source.findViewById(R.id.back);
    if (view != null) {
      boundBack = view;
      // Butter Knife's debouncing listener drops clicks that follow too closely on one another, so
      // a quick double tap on back reaches onClick once.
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
    MessageDdtailActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;

    if (boundBack != null) {
      boundBack.setOnClickListener(null);
      boundBack = null;
    }
  }
}
