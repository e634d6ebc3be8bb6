/*
 * Wires HelpDdtailActivity to its layout. The constructor looks up the two text views and the back
 * button in a source view and routes back clicks to the activity's onClick. unbind undoes this and
 * throws if it is called a second time.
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

public class HelpDdtailActivity_ViewBinding implements Unbinder {
  private HelpDdtailActivity target;

  private View view2131230793;

  @UiThread
  public HelpDdtailActivity_ViewBinding(HelpDdtailActivity target) {
    // When only the activity is given, the window's decor view becomes the root that every id is
    // searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDdtailActivity_ViewBinding(final HelpDdtailActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null instead of throwing when the id is not in the layout.
    target.contentText = Utils.findOptionalViewAsType(source, R.id.content, "field 'contentText'", TextView.class);
    target.titleText = Utils.findOptionalViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    view = source.findViewById(R.id.back);
    if (view != null) {
      // The back view is kept so that unbind can detach the listener it set here.
      view2131230793 = view;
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
    HelpDdtailActivity target = this.target;
    // Because target is set to null right after this check, a second unbind fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentText = null;
    target.titleText = null;

    if (view2131230793 != null) {
      view2131230793.setOnClickListener(null);
      view2131230793 = null;
    }
  }
}
