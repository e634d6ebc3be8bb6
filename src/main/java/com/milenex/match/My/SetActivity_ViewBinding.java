/*
 * Connects SetActivity to its view tree. It looks up the two optional text views, and for each of
 * the eight clickable ids present it keeps the view and attaches a debounced listener that
 * forwards to SetActivity.onClick. unbind reverses this: it clears the activity's fields and
 * detaches each stored listener. It may only be called once per instance.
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

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that bindings were already cleared.
   */
  private SetActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners later.
   */
  private View back;
  private View accountLayout;
  private View aboutLayout;
  private View noticeLayout;
  private View logoutLayout;
  private View shareLayout;
  private View clearCache;
  private View userxy;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView, as onCreate
    // does, or no views will be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType returns null instead of throwing when the id is absent; the
    // description string names the field in its error if the view has the wrong type.
    target.cacheSize = Utils.findOptionalViewAsType(source, R.id.cacheSize, "field 'cacheSize'", TextView.class);
    target.version = Utils.findOptionalViewAsType(source, R.id.versionText, "field 'version'", TextView.class);
    // An absent id is skipped, with no field stored and no listener attached, which is why every
    // field below may stay null.
    view = source.findViewById(R.id.back);
    if (view != null) {
      back = view;
      // DebouncingOnClickListener drops a click that arrives right after another click handled
      // through these listeners, so double taps do not open two screens.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.accountLayout);
    if (view != null) {
      accountLayout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.aboutLayout);
    if (view != null) {
      aboutLayout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.noticeLayout);
    if (view != null) {
      noticeLayout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.logoutLayout);
    if (view != null) {
      logoutLayout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.shareLayout);
    if (view != null) {
      shareLayout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.clearCache);
    if (view != null) {
      clearCache = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.userxy);
    if (view != null) {
      userxy = view;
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
    SetActivity target = this.target;
    // A second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released along with the activity.
    target.cacheSize = null;
    target.version = null;

    // Each null check mirrors a view that may have been missing at bind time.
    if (back != null) {
      back.setOnClickListener(null);
      back = null;
    }
    if (accountLayout != null) {
      accountLayout.setOnClickListener(null);
      accountLayout = null;
    }
    if (aboutLayout != null) {
      aboutLayout.setOnClickListener(null);
      aboutLayout = null;
    }
    if (noticeLayout != null) {
      noticeLayout.setOnClickListener(null);
      noticeLayout = null;
    }
    if (logoutLayout != null) {
      logoutLayout.setOnClickListener(null);
      logoutLayout = null;
    }
    if (shareLayout != null) {
      shareLayout.setOnClickListener(null);
      shareLayout = null;
    }
    if (clearCache != null) {
      clearCache.setOnClickListener(null);
      clearCache = null;
    }
    if (userxy != null) {
      userxy.setOnClickListener(null);
      userxy = null;
    }
  }
}
