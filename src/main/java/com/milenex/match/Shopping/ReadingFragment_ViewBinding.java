/*
 * Attaches a ReadingFragment to the views of its inflated layout and detaches it again. The
 * constructor writes 46 view references straight into the fragment's fields, where an absent id
 * yields null and a view of the wrong type raises IllegalStateException; for fourteen clickable
 * ids it also keeps the view privately and sets a debounced listener forwarding to the fragment's
 * OnClick. Most clickable views, such as playBtn, are both assigned to a fragment field and given
 * a listener, while shareBtn, lastBtn and lastBtn1 only get a listener. unbind, allowed once,
 * nulls every fragment field the constructor assigned and then removes each listener it set.
 */
package com.milenex.match.Shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.milenex.match.R;

public class ReadingFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; null after unbind, which is how a repeated unbind is detected.
   */
  private ReadingFragment target;

  /**
   * One field per clickable id holding the view found at construction, or null if the id was
   * absent; unbind uses these rather than the fragment's fields to remove listeners, which also
   * covers shareBtn, lastBtn and lastBtn1 that have no fragment field.
   */
  private View playBtnView;
  private View playBtn1View;
  private View syTopTextView;
  private View authorTopTextView;
  private View inoutTopTextView;
  private View scrollTitleLayoutView;
  private View syBtnView;
  private View authorTitleView;
  private View inoutTitleView;
  private View nextBtnView;
  private View nextBtn1View;
  private View shareBtnView;
  private View lastBtnView;
  private View lastBtn1View;

  /**
   * Writes directly into ReadingFragment's fields, so those fields must not be private for this
   * class in the same package to reach them.
   */
  @UiThread
  public ReadingFragment_ViewBinding(final ReadingFragment target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType returns null when the id is not in the layout and throws
    // IllegalStateException naming the field, for example field 'scrollView', when the found view
    // is not an ObservableScrollView.
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.syText = Utils.findOptionalViewAsType(source, R.id.syText, "field 'syText'", TextView.class);
    target.zzText = Utils.findOptionalViewAsType(source, R.id.zzText, "field 'zzText'", TextView.class);
    // The field slswText takes the view with id slsyText, so this pairing must be matched by id
    // rather than by name.
    target.slswText = Utils.findOptionalViewAsType(source, R.id.slsyText, "field 'slswText'", TextView.class);
    target.scrollSy = Utils.findOptionalViewAsType(source, R.id.scrollSy, "field 'scrollSy'", TextView.class);
    target.scrollZz = Utils.findOptionalViewAsType(source, R.id.scrollZz, "field 'scrollZz'", TextView.class);
    target.scrollInOut = Utils.findOptionalViewAsType(source, R.id.scrollInOut, "field 'scrollInOut'", TextView.class);
    // For clickable views that are also fields, one findViewById result feeds both the cast and
    // the listener, so the field and the listener refer to the same view object.
    view = source.findViewById(R.id.playBtn);
    // castView passes a null lookup through as null and throws IllegalStateException only when a
    // found view is not an ImageView; the null check below then skips the listener.
    target.playBtn = Utils.castView(view, R.id.playBtn, "field 'playBtn'", ImageView.class);
    if (view != null) {
      playBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // Uses the final constructor parameter, not this.target, so this listener still reaches
          // the fragment after unbind unless it is removed there.
          target.OnClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.playBtn1);
    target.playBtn1 = Utils.castView(view, R.id.playBtn1, "field 'playBtn1'", ImageView.class);
    if (view != null) {
      playBtn1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.OnClick(clickedView);
        }
      });
    }
    // Display views like these get no listener; they are only handed to the fragment.
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.nameDes = Utils.findOptionalViewAsType(source, R.id.nameDes, "field 'nameDes'", TextView.class);
    target.authorLayout = Utils.findOptionalViewAsType(source, R.id.authorLayout, "field 'authorLayout'", LinearLayout.class);
    target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
    target.img1 = Utils.findOptionalViewAsType(source, R.id.img1, "field 'img1'", RoundedImageView.class);
    target.name1 = Utils.findOptionalViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.nameDes1 = Utils.findOptionalViewAsType(source, R.id.nameDes1, "field 'nameDes1'", TextView.class);
    target.shopping = Utils.findOptionalViewAsType(source, R.id.shopping, "field 'shopping'", LinearLayout.class);
    target.author = Utils.findOptionalViewAsType(source, R.id.author, "field 'author'", LinearLayout.class);
    target.content = Utils.findOptionalViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.contentSyLayout = Utils.findOptionalViewAsType(source, R.id.contentSyLayout, "field 'contentSyLayout'", LinearLayout.class);
    target.syTopLayout = Utils.findOptionalViewAsType(source, R.id.syTopLayout, "field 'syTopLayout'", LinearLayout.class);
    // syTopText is cast to TextView while scrollTitleLayout below is cast to LinearLayout; a
    // layout that changes either view's type fails here at binding rather than at first use.
    view = source.findViewById(R.id.syTopText);
    target.syTopText = Utils.castView(view, R.id.syTopText, "field 'syTopText'", TextView.class);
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
    target.authorTopText = Utils.castView(view, R.id.authorTopText, "field 'authorTopText'", TextView.class);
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
    target.inoutTopText = Utils.castView(view, R.id.inoutTopText, "field 'inoutTopText'", TextView.class);
    if (view != null) {
      inoutTopTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.OnClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.scrollTitleLayout);
    target.scrollTitleLayout = Utils.castView(view, R.id.scrollTitleLayout, "field 'scrollTitleLayout'", LinearLayout.class);
    if (view != null) {
      scrollTitleLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.OnClick(clickedView);
        }
      });
    }
    target.playLayout = Utils.findOptionalViewAsType(source, R.id.playLayout, "field 'playLayout'", LinearLayout.class);
    target.authorContent = Utils.findOptionalViewAsType(source, R.id.authorContent, "field 'authorContent'", FrameLayout.class);
    target.normalLayout = Utils.findOptionalViewAsType(source, R.id.normalLayout, "field 'normalLayout'", LinearLayout.class);
    target.footView = Utils.findOptionalViewAsType(source, R.id.footView, "field 'footView'", LinearLayout.class);
    target.footView1 = Utils.findOptionalViewAsType(source, R.id.footView1, "field 'footView1'", LinearLayout.class);
    view = source.findViewById(R.id.syBtn);
    target.syBtn = Utils.castView(view, R.id.syBtn, "field 'syBtn'", TextView.class);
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
    target.authorTitle = Utils.castView(view, R.id.authorTitle, "field 'authorTitle'", TextView.class);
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
    target.inoutTitle = Utils.castView(view, R.id.inoutTitle, "field 'inoutTitle'", TextView.class);
    if (view != null) {
      inoutTitleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.OnClick(clickedView);
        }
      });
    }
    target.titleRoot = Utils.findOptionalViewAsType(source, R.id.titleRoot, "field 'titleRoot'", LinearLayout.class);
    view = source.findViewById(R.id.nextBtn);
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", ImageView.class);
    if (view != null) {
      nextBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.OnClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.nextBtn1);
    target.nextBtn1 = Utils.castView(view, R.id.nextBtn1, "field 'nextBtn1'", ImageView.class);
    if (view != null) {
      nextBtn1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.OnClick(clickedView);
        }
      });
    }
    // sharetitleLayout and shareauthorLayout are read from ids shareshopping and shareauthor, so
    // these field names do not match their ids.
    target.sharetitleLayout = Utils.findOptionalViewAsType(source, R.id.shareshopping, "field 'sharetitleLayout'", LinearLayout.class);
    target.shareauthorLayout = Utils.findOptionalViewAsType(source, R.id.shareauthor, "field 'shareauthorLayout'", LinearLayout.class);
    target.sharecontent = Utils.findOptionalViewAsType(source, R.id.sharecontent, "field 'sharecontent'", LinearLayout.class);
    target.sharereadNum = Utils.findOptionalViewAsType(source, R.id.sharereadNum, "field 'sharereadNum'", TextView.class);
    target.sharedayTitle = Utils.findOptionalViewAsType(source, R.id.sharedayTitle, "field 'sharedayTitle'", TextView.class);
    target.sharemonthTitle = Utils.findOptionalViewAsType(source, R.id.sharemonthTitle, "field 'sharemonthTitle'", TextView.class);
    target.shareimg = Utils.findOptionalViewAsType(source, R.id.shareimg, "field 'shareimg'", RoundedImageView.class);
    target.sharereadName = Utils.findOptionalViewAsType(source, R.id.sharereadName, "field 'sharereadName'", TextView.class);
    target.sharereadContent = Utils.findOptionalViewAsType(source, R.id.sharereadContent, "field 'sharereadContent'", TextView.class);
    target.shareView = Utils.findOptionalViewAsType(source, R.id.shareView, "field 'shareView'", LinearLayout.class);
    // shareBtn, lastBtn and lastBtn1 are not cast into fragment fields; only the private copy here
    // remembers them for unbind.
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
    view = source.findViewById(R.id.lastBtn1);
    if (view != null) {
      lastBtn1View = view;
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
    // Copying target to a local lets the fragment's fields still be cleared after this.target is
    // set to null.
    ReadingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before anything else makes a second unbind throw at the check above.
    this.target = null;

    // Nulling every field the constructor filled keeps the views unreachable through the fragment;
    // fragment code reading these fields afterwards sees null.
    target.scrollView = null;
    target.syText = null;
    target.zzText = null;
    target.slswText = null;
    target.scrollSy = null;
    target.scrollZz = null;
    target.scrollInOut = null;
    target.playBtn = null;
    target.playBtn1 = null;
    target.name = null;
    target.nameDes = null;
    target.authorLayout = null;
    target.img = null;
    target.img1 = null;
    target.name1 = null;
    target.nameDes1 = null;
    target.shopping = null;
    target.author = null;
    target.content = null;
    target.contentSyLayout = null;
    target.syTopLayout = null;
    target.syTopText = null;
    target.authorTopText = null;
    target.inoutTopText = null;
    target.scrollTitleLayout = null;
    target.playLayout = null;
    target.authorContent = null;
    target.normalLayout = null;
    target.footView = null;
    target.footView1 = null;
    target.syBtn = null;
    target.authorTitle = null;
    target.inoutTitle = null;
    target.titleRoot = null;
    target.nextBtn = null;
    target.nextBtn1 = null;
    target.sharetitleLayout = null;
    target.shareauthorLayout = null;
    target.sharecontent = null;
    target.sharereadNum = null;
    target.sharedayTitle = null;
    target.sharemonthTitle = null;
    target.shareimg = null;
    target.sharereadName = null;
    target.sharereadContent = null;
    target.shareView = null;

    // Listeners are removed only for views actually found; each removal drops the fragment
    // reference captured by that view's anonymous listener.
    if (playBtnView != null) {
      playBtnView.setOnClickListener(null);
      playBtnView = null;
    }
    if (playBtn1View != null) {
      playBtn1View.setOnClickListener(null);
      playBtn1View = null;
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
    if (scrollTitleLayoutView != null) {
      scrollTitleLayoutView.setOnClickListener(null);
      scrollTitleLayoutView = null;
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
    if (nextBtnView != null) {
      nextBtnView.setOnClickListener(null);
      nextBtnView = null;
    }
    if (nextBtn1View != null) {
      nextBtn1View.setOnClickListener(null);
      nextBtn1View = null;
    }
    if (shareBtnView != null) {
      shareBtnView.setOnClickListener(null);
      shareBtnView = null;
    }
    if (lastBtnView != null) {
      lastBtnView.setOnClickListener(null);
      lastBtnView = null;
    }
    // lastBtn1 is the last clickable id; after this block every private view field and the target
    // are null.
    if (lastBtn1View != null) {
      lastBtn1View.setOnClickListener(null);
      lastBtn1View = null;
    }
  }
}
