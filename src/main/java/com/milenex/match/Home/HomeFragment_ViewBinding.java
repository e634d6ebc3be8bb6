/*
 * Binds HomeFragment's view fields and click handlers to the fragment's view tree in the
 * ButterKnife pattern, and reverses that in unbind. The constructor fills fifteen fields by
 * optional lookup, so missing views leave fields null. For six views it attaches debounced
 * listeners that all forward to target.OnClick; three of those are also fields, and three get only
 * a listener. Each clicked view is remembered so unbind can detach its listener after nulling
 * every field; unbind may run once.
 */
package com.milenex.match.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lany.banner.BannerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.milenex.match.R;
import com.milenex.match.View.MarqueeView;
import com.milenex.match.View.MyGridView;
import com.milenex.match.View.MyScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind is detected through this.
   */
  private HomeFragment target;

  /**
   * Remembered only so unbind can remove the listeners; each stays null when its view is absent.
   */
  private View boundChangeFarm;
  private View boundBindStudyText;
  private View boundErrorWoekLayout;
  private View boundImgSearch;
  private View boundMessageLayout;
  private View boundZxRoot;

  /**
   * The fragment passes its own inflated view as source; all lookups search only that tree.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookups: an id missing from the layout yields a null field instead of an exception.
    target.bannerView = Utils.findOptionalViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
    target.marqueeView = Utils.findOptionalViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.informationList = Utils.findOptionalViewAsType(source, R.id.informationList, "field 'informationList'", ListView.class);
    // Views that are both fields and click targets are looked up once; the null check below keeps
    // the listener off a missing view.
    view = source.findViewById(R.id.changeFarm);
    target.changeFarm = Utils.castView(view, R.id.changeFarm, "field 'changeFarm'", TextView.class);
    if (view != null) {
      boundChangeFarm = view;
      // Debounced, so rapid repeated taps do not each reach OnClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every handler in this binding calls the same target.OnClick with the tapped view.
          target.OnClick(p0);
        }
      });
    }
    target.messNumText = Utils.findOptionalViewAsType(source, R.id.messNumText, "field 'messNumText'", TextView.class);
    target.homeScrollTitle = Utils.findOptionalViewAsType(source, R.id.homeScrollTitle, "field 'homeScrollTitle'", FrameLayout.class);
    view = source.findViewById(R.id.bindStudyText);
    // Cast to TextView: a view of another type under this id fails here with a message naming the
    // field.
    target.bindStudyText = Utils.castView(view, R.id.bindStudyText, "field 'bindStudyText'", TextView.class);
    if (view != null) {
      boundBindStudyText = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    target.activityImage = Utils.findOptionalViewAsType(source, R.id.activityImage, "field 'activityImage'", RoundedImageView.class);
    target.activityRoot = Utils.findOptionalViewAsType(source, R.id.activityRoot, "field 'activityRoot'", FrameLayout.class);
    target.activities = Utils.findOptionalViewAsType(source, R.id.activities, "field 'activities'", MyGridView.class);
    view = source.findViewById(R.id.errorWoekLayout);
    // Same pattern as changeFarm and bindStudyText: field assignment first, then a listener only
    // if the view exists.
    target.errorWoekLayout = Utils.castView(view, R.id.errorWoekLayout, "field 'errorWoekLayout'", LinearLayout.class);
    if (view != null) {
      boundErrorWoekLayout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    target.topicLayout = Utils.findOptionalViewAsType(source, R.id.topicLayout, "field 'topicLayout'", LinearLayout.class);
    target.scrollLayout = Utils.findOptionalViewAsType(source, R.id.scrollLayout, "field 'scrollLayout'", LinearLayout.class);
    // The refresh layout and its scroll target are plain fields here; no listener is attached by
    // the binding.
    target.swipeToLoadLayout = Utils.findOptionalViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipe_target = Utils.findOptionalViewAsType(source, R.id.swipe_target, "field 'swipe_target'", MyScrollView.class);
    // img_search, messageLayout and zxRoot get click handlers only; the fragment holds no field
    // for them.
    view = source.findViewById(R.id.img_search);
    if (view != null) {
      boundImgSearch = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.messageLayout);
    if (view != null) {
      boundMessageLayout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.zxRoot);
    if (view != null) {
      boundZxRoot = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding itself stops referring to the fragment.
    this.target = null;

    // All fifteen fields set in the constructor are nulled, so the fragment stops holding views it
    // no longer shows.
    target.bannerView = null;
    target.marqueeView = null;
    target.informationList = null;
    target.changeFarm = null;
    target.messNumText = null;
    target.homeScrollTitle = null;
    target.bindStudyText = null;
    target.activityImage = null;
    target.activityRoot = null;
    target.activities = null;
    target.errorWoekLayout = null;
    target.topicLayout = null;
    target.scrollLayout = null;
    target.swipeToLoadLayout = null;
    target.swipe_target = null;

    // Each of the six remembered views loses its listener, breaking the path from view back to the
    // fragment through the handler.
    if (boundChangeFarm != null) {
      boundChangeFarm.setOnClickListener(null);
      boundChangeFarm = null;
    }
    if (boundBindStudyText != null) {
      boundBindStudyText.setOnClickListener(null);
      boundBindStudyText = null;
    }
    if (boundErrorWoekLayout != null) {
      boundErrorWoekLayout.setOnClickListener(null);
      boundErrorWoekLayout = null;
    }
    if (boundImgSearch != null) {
      boundImgSearch.setOnClickListener(null);
      boundImgSearch = null;
    }
    if (boundMessageLayout != null) {
      boundMessageLayout.setOnClickListener(null);
      boundMessageLayout = null;
    }
    if (boundZxRoot != null) {
      boundZxRoot.setOnClickListener(null);
      boundZxRoot = null;
    }
  }
}
