/*
 * Connects a NoDataFragment to the clickable views of its inflated layout and later disconnects
 * them. The constructor looks up eleven ids in the source view, keeps each view it finds in a
 * private field and gives it a debounced listener that forwards the view to the fragment's
 * OnClick. unbind may run once after construction: it drops the fragment reference, then clears
 * listeners and fields only for views that were found, so ids absent from the layout are tolerated
 * at both stages.
 */
package com.milenex.match.Shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.milenex.match.R;

public class NoDataFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving clicks; non-null from construction until unbind, and null is how unbind
   * detects a second call.
   */
  private NoDataFragment target;

  /**
   * Each of these holds the view found for one id, or stays null when findViewById returned
   * nothing, which tells unbind which listeners to remove.
   */
  private View playBtnView;
  private View shareBtnView;
  private View syBtnView;
  private View authorTitleView;
  private View inoutTitleView;
  private View scrollTitleLayoutView;
  private View syTopTextView;
  private View authorTopTextView;
  private View inoutTopTextView;
  private View lastBtnView;
  private View nextBtnView;

  @UiThread
  public NoDataFragment_ViewBinding(final NoDataFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup; each block reassigns it before testing, so no earlier
    // result leaks into the next id's check.
    View view;
    view = source.findViewById(R.id.playBtn);
    // A missing id is skipped rather than treated as an error, matching the @Optional handler on
    // the fragment.
    if (view != null) {
      playBtnView = view;
      // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
      // finished being handled, so a quick double tap reaches OnClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // The clicked view is passed on so the fragment's single handler can tell the eleven
          // sources apart by id; the captured constructor parameter keeps the fragment reachable
          // from this listener until the listener is removed.
          target.OnClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.shareBtn);
    if (view != null) {
      shareBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.OnClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.syBtn);
    if (view != null) {
      syBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.OnClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.authorTitle);
    if (view != null) {
      authorTitleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.OnClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.inoutTitle);
    if (view != null) {
      inoutTitleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.OnClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.scrollTitleLayout);
    if (view != null) {
      scrollTitleLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.OnClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.syTopText);
    if (view != null) {
      syTopTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.OnClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.authorTopText);
    if (view != null) {
      authorTopTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.OnClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.inoutTopText);
    if (view != null) {
      inoutTopTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.OnClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.lastBtn);
    if (view != null) {
      lastBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.OnClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.nextBtn);
    if (view != null) {
      nextBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.OnClick(clickedView);
        }
      });
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above.
    target = null;

    // Only views found during construction are non-null here; removing the listener stops the view
    // from holding the anonymous listener and, through it, the fragment, then the field is
    // cleared.
    if (playBtnView != null) {
      playBtnView.setOnClickListener(null);
      playBtnView = null;
    }
    if (shareBtnView != null) {
      shareBtnView.setOnClickListener(null);
      shareBtnView = null;
    }
    if (syBtnView != null) {
      syBtnView.setOnClickListener(null);
      syBtnView = null;
    }
    if (authorTitleView != null) {
      authorTitleView.setOnClickListener(null);
      authorTitleView = null;
    }
    if (inoutTitleView != null) {
      inoutTitleView.setOnClickListener(null);
      inoutTitleView = null;
    }
    if (scrollTitleLayoutView != null) {
      scrollTitleLayoutView.setOnClickListener(null);
      scrollTitleLayoutView = null;
    }
    if (syTopTextView != null) {
      syTopTextView.setOnClickListener(null);
      syTopTextView = null;
    }
    if (authorTopTextView != null) {
      authorTopTextView.setOnClickListener(null);
      authorTopTextView = null;
    }
    if (inoutTopTextView != null) {
      inoutTopTextView.setOnClickListener(null);
      inoutTopTextView = null;
    }
    if (lastBtnView != null) {
      lastBtnView.setOnClickListener(null);
      lastBtnView = null;
    }
    // nextBtn is the last id; each block is independent, so release order does not matter.
    if (nextBtnView != null) {
      nextBtnView.setOnClickListener(null);
      nextBtnView = null;
    }
  }
}
