/*
 * Binds SearchActivity's layout views to its fields and sends clicks on the searchRoot, delete and
 * cancle views to SearchActivity.onClick through debouncing listeners. Every lookup is optional,
 * so a missing id leaves the field null or skips that listener instead of failing. The views that
 * get listeners are kept so unbind can detach them, and unbind nulls every bound field. unbind
 * works once per binding and throws on a second call.
 */
package com.milenex.match.Search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.milenex.match.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as already cleared.
   */
  private SearchActivity target;

  /**
   * These three are kept only so unbind can remove the click listeners it set.
   */
  private View searchRootClickView;
  private View deleteClickView;
  private View cancleClickView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.flowlayout = Utils.findOptionalViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.searchEdit = Utils.findOptionalViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    // The field is a plain View, so the found view is stored without a cast.
    target.searchBg = source.findViewById(R.id.searchBg);
    // The same local view is reused for each clickable id: it is found, cast into the field, then
    // given a listener.
    view = source.findViewById(R.id.searchRoot);
    target.searchRoot = Utils.castView(view, R.id.searchRoot, "field 'searchRoot'", LinearLayout.class);
    // A listener is attached only when the id exists in the layout.
    if (view != null) {
      searchRootClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.tagRoot = Utils.findOptionalViewAsType(source, R.id.tagRoot, "field 'tagRoot'", LinearLayout.class);
    target.searchResult = Utils.findOptionalViewAsType(source, R.id.swipe_target, "field 'searchResult'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findOptionalViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = source.findViewById(R.id.delete);
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    if (view != null) {
      deleteClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.errorWoekLayout = Utils.findOptionalViewAsType(source, R.id.errorWoekLayout, "field 'errorWoekLayout'", LinearLayout.class);
    target.errorSearchLayout = Utils.findOptionalViewAsType(source, R.id.errorSearchLayout, "field 'errorSearchLayout'", LinearLayout.class);
    // cancle has no field in the activity; it is looked up only to attach the click listener.
    view = source.findViewById(R.id.cancle);
    if (view != null) {
      cancleClickView = view;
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
    SearchActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.flowlayout = null;
    target.searchEdit = null;
    target.searchBg = null;
    target.searchRoot = null;
    target.tagRoot = null;
    target.searchResult = null;
    target.swipeToLoadLayout = null;
    target.delete = null;
    target.errorWoekLayout = null;
    target.errorSearchLayout = null;

    // Detaching each listener removes the views' references to the activity held by the anonymous
    // listeners.
    if (searchRootClickView != null) {
      searchRootClickView.setOnClickListener(null);
      searchRootClickView = null;
    }
    if (deleteClickView != null) {
      deleteClickView.setOnClickListener(null);
      deleteClickView = null;
    }
    if (cancleClickView != null) {
      cancleClickView.setOnClickListener(null);
      cancleClickView = null;
    }
  }
}
