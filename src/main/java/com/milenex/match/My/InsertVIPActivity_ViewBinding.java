/*
 * Connects InsertVIPActivity to its layout. The content text view is looked up optionally, and the
 * back and connect views each get a debounced listener that calls the activity's onClick. unbind
 * clears the field and detaches both listeners.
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

public class InsertVIPActivity_ViewBinding implements Unbinder {
  private InsertVIPActivity target;

  private View view2131230793;

  private View view2131230862;

  @UiThread
  public InsertVIPActivity_ViewBinding(InsertVIPActivity target) {
    // Without a source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsertVIPActivity_ViewBinding(final InsertVIPActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findOptionalViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = source.findViewById(R.id.back);
    if (view != null) {
      // Each clickable view is kept in its own field so that unbind removes exactly the listeners
      // set here; a view missing from the layout is skipped and its field stays null.
      view2131230793 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.connect);
    if (view != null) {
      view2131230862 = view;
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
    InsertVIPActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind throws at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    if (view2131230793 != null) {
      view2131230793.setOnClickListener(null);
      view2131230793 = null;
    }
    if (view2131230862 != null) {
      view2131230862.setOnClickListener(null);
      view2131230862 = null;
    }
  }
}
