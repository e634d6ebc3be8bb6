/*
 * Shows a search screen with a history of up to ten search tags and a paged result list that a
 * Presenter fills from the server. The history is stored in shared preferences as one string
 * joined by "#####" and is shown as tags in a TagFlowLayout. Tag clicks, the keyboard's done
 * action, pull-to-refresh and load-more each set page, isRefresh and textSearch as needed, then
 * call loadData. The presenter answers through success, failure or noNetWork, and end stops the
 * swipe indicators. success uses isRefresh to decide whether to replace or append to dataBeanList,
 * and keyboard visibility changes toggle the searchBg overlay.
 */
package com.milenex.match.Search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.milenex.match.Adapter.SearchListAdapter;
import com.milenex.match.BaseActivity;
import com.milenex.match.Bean.SearchResultBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants;
import com.milenex.match.Utils.KeyBoardListener;
import com.milenex.match.Utils.SharePreferenceUtil;
import com.milenex.match.Utils.ToastUtil;
import com.milenex.match.Utils.Utils;
import com.milenex.match.WebView.WebViewActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索类，向服务器发送搜索请求
 *
 * <h2>对应的界面</h2>
 * <ul>
 * <li>activity_search.xml</li>
 * </ul>
 * <p>
 * <h2>对应的Adapter</h2>
 * <ul>
 * <li>SearchListAdapter</li>
 * </ul>
 */
public class SearchActivity extends BaseActivity implements HttpView, KeyBoardListener.OnSoftKeyboardChangeListener,
        OnRefreshListener, OnLoadMoreListener {

    /**
     * Filled by ButterKnife.bind in onCreate; the binding looks every field up as optional, so a
     * layout without this id leaves it null.
     */
    @Nullable
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @Nullable
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @Nullable
    @BindView(R.id.searchBg)
    View searchBg;
    @Nullable
    @BindView(R.id.searchRoot)
    LinearLayout searchRoot;
    @Nullable
    @BindView(R.id.tagRoot)
    LinearLayout tagRoot;
    @Nullable
    @BindView(R.id.swipe_target)
    RecyclerView searchResult;
    @Nullable
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Nullable
    @BindView(R.id.delete)
    ImageView delete;
    @Nullable
    @BindView(R.id.errorWoekLayout)
    LinearLayout errorWoekLayout;
    @Nullable
    @BindView(R.id.errorSearchLayout)
    LinearLayout errorSearchLayout;
    //布局监听
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    //软键盘是否可见
    public boolean isKeyboardVisible;
    private Presenter presenter;
    /**
     * Holds the tags in display order and backs tagAdapter, so a tag click's position indexes
     * straight into it; it must be replaced whenever the adapter is rebuilt.
     */
    private String[] tagArray = new String[]{};
    //搜索标签
    private List<String> tags = new ArrayList<>();
    private TagAdapter tagAdapter;
    //分页使用
    private int page = 1;
    //搜索内容列表
    private List<SearchResultBean.DataBean> dataBeanList = new ArrayList<>();
    private SearchListAdapter searchListAdapter;
    /**
     * True for a first page (new search, tag click or refresh) and false for load-more; success
     * reads it to clear or append, and the failure callbacks read it to roll page back.
     */
    private boolean isRefresh = true;
    //搜索关键字
    private String textSearch = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // The activity is passed as the HttpView, so search answers come back to success, failure,
        // noNetWork and end below.
        presenter = new PresenterImpl(this, this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // An empty stored value means no history, and the flow layout then gets no adapter at this
        // point.
        String joinedTags = SharePreferenceUtil.getPrefString(this, Constants.SharedPherenceName.TAG, Constants
                .SharedPherenceName.TAG, "");
        if (!"".equals(joinedTags)) {
            // For example "a#####b#####" splits to ["a", "b"], because String.split drops trailing
            // empty strings left by the closing separator.
            tagArray = joinedTags.split("#####");
            for (String tagItem : tagArray) {
                tags.add(tagItem);
            }
            // Each tag is inflated from item_search_tag with the flow layout as parent for layout
            // params but not attached, since the flow layout adds it itself.
            tagAdapter = new TagAdapter<String>(tagArray) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_search_tag, flowlayout,
                            false);
                    tv.setText(s);
                    return tv;
                }
            };
            flowlayout.setAdapter(tagAdapter);
        }
        // A tag click searches that tag's text from page 1 without changing the history order or
        // the edit text.
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                closeKeyboard();
                page = 1;
                isRefresh = true;
                textSearch = tagArray[position];
                loadData();
                return true;
            }
        });
        // The returned listener is kept so onDestroy can remove it from the view tree.
        mOnGlobalLayoutListener = KeyBoardListener.observeSoftKeyboard(this, this);
        showKeyboard(searchEdit);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action starts a search; any other action returns false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    closeKeyboard();
                    //开始搜索
                    page = 1;
                    isRefresh = true;
                    if (!"".equals(v.getText().toString())) {
                        // The history keeps at most ten entries: with ten stored, the oldest
                        // (last) is dropped before the new text goes to the front, so the size
                        // stays ten. Repeated text is added again as a duplicate.
                        if (tags.size() >= 10) {
                            tags.remove(tags.size() - 1);
                        }
                        tags.add(0, v.getText().toString());
                    }
                    // Every tag is followed by the separator, so ["x", "y"] becomes
                    // "x#####y#####", and an empty list gives an empty string.
                    String joinedTags = "";
                    for (int i = 0; i < tags.size(); i++) {
                        joinedTags += tags.get(i) + "#####";
                    }
                    //保存搜索标签
                    SharePreferenceUtil.setPrefString(SearchActivity.this, Constants.SharedPherenceName.TAG,
                            Constants
                                    .SharedPherenceName.TAG, joinedTags);
                    // Tags are re-read from preferences so the list, the array and the stored
                    // string agree after every search.
                    // An empty history stays empty rather than one blank tag.
                    tagArray = "".equals(joinedTags) ? new String[]{} : SharePreferenceUtil.getPrefString(SearchActivity.this, Constants.SharedPherenceName
                            .TAG, Constants.SharedPherenceName.TAG, "").split("#####");
                    tags.clear();
                    //从保存的结果重新读取标签
                    for (String tagItem : tagArray) {
                        tags.add(tagItem);
                    }
                    //使用新标签
                    tagAdapter = new TagAdapter<String>(tagArray) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_search_tag,
                                    flowlayout,
                                    false);
                            tv.setText(s);
                            return tv;
                        }
                    };
                    flowlayout.setAdapter(tagAdapter);
                    // The typed text is searched even when empty; empty text only skips the
                    // history update.
                    textSearch = v.getText().toString();
                    loadData();
                    return true;
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field has text; clearing through the
                // delete button lands here and hides it again.
                if (s.length() > 0) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchResult.setLayoutManager(linearLayoutManager);
        searchResult.setNestedScrollingEnabled(false);
        searchResult.setHasFixedSize(true);
        // The adapter reports the clicked position and id; both branches open WebViewActivity with
        // the item title. They differ only in the page built from Constants.Url.url: items whose
        // type equals the literal in the check get the article detail page, all others get the
        // activity detail page, with the id as query parameter.
        searchListAdapter = new SearchListAdapter(dataBeanList, new MyOnitemClicklistener() {
            @Override
            public void onItemClick(int position, String id, String title) {
                if ("资讯".equals(dataBeanList.get(position).getType())) {
                    Intent intent = new Intent(SearchActivity.this, WebViewActivity.class);
                    intent.putExtra("title", dataBeanList.get(position).getTitle());
                    intent.putExtra("url", Constants.Url.url + "view/article_detail/index.html?article_id=" + id);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                } else {
                    Intent intent = new Intent(SearchActivity.this, WebViewActivity.class);
                    intent.putExtra("title", dataBeanList.get(position).getTitle());
                    intent.putExtra("url", Constants.Url.url + "view/activity_detail/index.html?activity_id=" + id);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                }
            }
        });
        searchResult.setAdapter(searchListAdapter);
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request; a failed request puts it back, so the page
        // is asked for again.
        this.page++;
        isRefresh = false;
        loadData();
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        isRefresh = true;
        loadData();
    }

    /**
     * 加载搜索数据
     */
    private void loadData() {
        // Sends whatever textSearch and page hold now, so every caller sets them first; page is
        // passed as a string.
        presenter.search(textSearch, String.valueOf(this.page));
    }

    @Optional
    @OnClick({R.id.cancle, R.id.searchRoot, R.id.delete})
    public void onClick(View view) {
        // Rapid repeat clicks are dropped here as well as by the binding's debouncing listeners.
        if (!Utils.isFastClick()) {
            switch (view.getId()) {
                case R.id.cancle:
                    closeKeyboard();
                    finish();
                    break;
                case R.id.searchRoot:
                    closeKeyboard();
                    break;
                case R.id.delete:
                    // Emptying the field fires afterTextChanged, which hides the delete icon.
                    searchEdit.setText("");
                    break;
            }
        }
    }

    /**
     * 关闭刷新和加载
     */
    private void stopLoad() {
        // Both indicators are reset, since either a refresh or a load-more may have started the
        // request.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Any answer hides the network error; any 200 response hides the tag history and shows the
     * result list, even when it holds no data.
     */
    @Override
    public void success(String result, String memo) {
        errorWoekLayout.setVisibility(View.GONE);
        // A code other than 200 only shows the server message; the list, the tag panel and page
        // are left as they were.
        SearchResultBean searchResultBean = JSON.parseObject(result, SearchResultBean.class);
        if (200 == searchResultBean.getCode()) {
            tagRoot.setVisibility(View.GONE);
            searchResult.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.VISIBLE);
            List<SearchResultBean.DataBean> dataBeen = searchResultBean.getData();
            // A new search or refresh without results clears the list and shows the no-result
            // view; an empty load-more page keeps earlier results; a page with results hides it.
            if (dataBeen.size() > 0) {
                errorSearchLayout.setVisibility(View.GONE);
                if (isRefresh) {
                    dataBeanList.clear();
                }
                dataBeanList.addAll(dataBeen);
                searchListAdapter.notifyDataSetChanged();
            } else if (isRefresh) {
                dataBeanList.clear();
                searchListAdapter.notifyDataSetChanged();
                errorSearchLayout.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtil.showToast(this, searchResultBean.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void end(String memo) {
        stopLoad();
    }

    @Override
    public void noNetWork() {
        // Only load-more requests undo their page increment; refresh and new searches already use
        // page 1.
        if (!isRefresh) {
            page--;
        }
        errorWoekLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void failure(String result) {
        // Same rollback as noNetWork: after load-more moves page from 2 to 3 and fails, page
        // returns to 2 and the next load-more asks for 3 again.
        if (!isRefresh) {
            page--;
        }
        errorWoekLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示软键盘
     */
    public void showKeyboard(EditText view) {
        // The view is made focusable and focused first, because showSoftInput acts on the view
        // that currently holds focus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, 0);
    }

    /**
     * 关闭软键盘
     */
    public void closeKeyboard() {
        // peekDecorView returns null when the window has no decor view yet, and then there is no
        // window token to hide the keyboard from.
        View view = this.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the global layout listener registered in onCreate so the view tree no longer
        // calls back into this activity.
        KeyBoardListener.removeSoftKeyboardObserver(this, mOnGlobalLayoutListener);
    }

    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
        // The searchBg overlay is shown only while the keyboard is open.
        this.isKeyboardVisible = visible;
        if (visible) {
            searchBg.setVisibility(View.VISIBLE);
        } else {
            searchBg.setVisibility(View.GONE);
        }
    }
}
