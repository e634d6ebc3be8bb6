/*
 * Connects SelfActivity to its layout: it looks up the four optional views into the activity's
 * fields and wires five rows to its onClick through debouncing listeners. Each wired row is kept
 * in a field so that unbind can detach it. A missing id leaves its field null and its row unwired.
 * unbind clears the fields and removes the listeners, and calling it a second time throws
 * IllegalStateException.
 */
package com.milenex.match.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.milenex.match.R;

public class SelfActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks bindings already cleared.
   */
  private SelfActivity target;

  /**
   * The rows map as view634 back, view565 areaLayout, view586 changeNickLayout, view676 sexLayotu,
   * view530 headLayout.
   */
  private View view634;

  private View view565;

  private View view586;

  private View view676;

  private View view530;

  @UiThread
  public SelfActivity_ViewBinding(SelfActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfActivity_ViewBinding(final SelfActivity target, View source) {
    this.target = target;

    View view;
    // Returns null for a missing id; the string names the field in the error raised when the view
    // has another type.
    target.head = Utils.findOptionalViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    target.nickName = Utils.findOptionalViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.sex = Utils.findOptionalViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.areaText = Utils.findOptionalViewAsType(source, R.id.areaText, "field 'areaText'", TextView.class);
    view = source.findViewById(R.id.back);
    if (view != null) {
      view634 = view;
      // Drops clicks that come too quickly after another, then passes the view to onClick, which
      // switches on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.areaLayout);
    if (view != null) {
      view565 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.changeNickLayout);
    if (view != null) {
      view586 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.sexLayotu);
    if (view != null) {
      view676 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.headLayout);
    if (view != null) {
      view530 = view;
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
    SelfActivity target = this.target;
    // A second unbind fails here, before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.nickName = null;
    target.sex = null;
    target.areaText = null;

    // Only rows that were found are detached, so views outliving the activity no longer call into
    // it.
    if (view634 != null) {
      view634.setOnClickListener(null);
      view634 = null;
    }
    if (view565 != null) {
      view565.setOnClickListener(null);
      view565 = null;
    }
    if (view586 != null) {
      view586.setOnClickListener(null);
      view586 = null;
    }
    if (view676 != null) {
      view676.setOnClickListener(null);
      view676 = null;
    }
    if (view530 != null) {
      view530.setOnClickListener(null);
      view530 = null;
    }
  }
}
