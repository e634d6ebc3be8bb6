/*
 * Runs the app's main screen: four fragments in a pager, switched by four tab layouts, plus a
 * badge that push broadcasts reveal. onCreate binds the views and builds the fragment list, whose
 * order fixes the page indices. It then attaches the adapter, registers a receiver, publishes
 * itself on CoreApplication and requests storage permissions. Deep-link VIEW intents open a
 * WebViewActivity page, both at creation and through onNewIntent. Each onResume asks the presenter
 * for the server version, and success may start an update check. The receiver shows the badge on
 * push messages and reloads fragments on a business change, and onDestroy undoes the registration
 * and the static reference.
 */
package com.milenex.match.Main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.milenex.match.Adapter.JazzyAdapter;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.BaseFragmentActivity;
import com.milenex.match.Bean.VersionBean;
import com.milenex.match.Exercise.ExerciseFragment;
import com.milenex.match.Home.HomeFragment;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.My.MyFragment;
import com.milenex.match.R;
import com.milenex.match.Shopping.ShoppingFragment;
import com.milenex.match.Utils.ToastUtil;
import com.milenex.match.View.MyCanViewPager;
import com.milenex.match.WebView.WebViewActivity;
import com.milenex.match.push.ExampleUtil;
import com.milenex.match.push.LocalBroadcastManager;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import util.UpdateAppUtils;

/**
 * Host screen for the tab pager: four tab layouts, one fragment each. It also reacts to deep
 * links, push and business-change broadcasts, and a version check run on every resume.
 */
public class MainActivity extends BaseFragmentActivity implements HttpView {
    @BindView(R.id.pager)
    @Nullable
    public MyCanViewPager pager;
    @BindView(R.id.activity)
    @Nullable
    LinearLayout activity;
    @BindView(R.id.home)
    @Nullable
    LinearLayout home;
    @BindView(R.id.study)
    @Nullable
    LinearLayout study;
    @BindView(R.id.my)
    @Nullable
    LinearLayout my;
    /**
     * Created in onCreate with this activity as its HttpView, so version results come back to
     * success, failure, noNetWork and end below.
     */
    private Presenter presenter;
    private List<LinearLayout> linearLayoutList = new ArrayList<LinearLayout>();
    /**
     * Direct references to three of the pages, kept so showMessage, the receiver and setCostomMsg
     * can call into them without going through the adapter.
     */
    private HomeFragment homeFragment;
    private ExerciseFragment exerciseFragment;
    private MyFragment myFragment;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private JazzyAdapter pagerAdapter;

    /**
     * Hands results to PermissionGen, which dispatches to the method annotated with the matching
     * request code, here 100 for doSomething or doFailSomething.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
    }

    @BindView(R.id.newMessageLayout)
    @Nullable
    LinearLayout newMessageLayout;

    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * Static flag that is true only between onResume and onPause of this activity.
     */
    public static boolean isForeground = false;
    private MessageReceiver mMessageReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        setContentView(R.layout.activity_main_spelling);
        // Binding has to come before initTab and home.setSelected, which read the bound fields and
        // would see null otherwise.
        ButterKnife.bind(this);
        initTab();
        presenter = new PresenterImpl(this, this);
        home.setSelected(true);
        // Must run before the adapter is built, because the adapter receives fragmentList and
        // takes its page count from it.
        initFragment();

        pagerAdapter = new JazzyAdapter(getSupportFragmentManager(), fragmentList);
        pager.setAdapter(pagerAdapter);
        // A limit of 4 with four pages keeps every page retained once created, so the fragments
        // the receiver calls stay attached while off screen.
        pager.setOffscreenPageLimit(4);
        // Registered after initFragment because the receiver calls methods on the fragment fields.
        registerMessageReceiver();
        // Publishes this instance through a static field; onDestroy clears it.
        CoreApplication.mainActivity=this;
        // Request code 100 ties this request to the two annotated handlers above.
        PermissionGen.with(MainActivity.this)
                .addRequestCode(100)
                .permissions(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .request();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Position 3 is MyFragment. Opening it dismisses the new-message badge that
                // setCostomMsg shows.
                if (position == 3) {
                    newMessageLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //深度链接
        Intent intent = getIntent();
        // A VIEW intent with data is routed by the URI host: "article" or "activity" opens
        // WebViewActivity on the matching detail page with the id query parameter appended, and
        // any other host, a null host or no data does nothing. For example, host article with
        // id=42 yields a page address ending in article_id=42.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                String id = uri.getQueryParameter("id");
              String linkType=  uri.getHost();
if(linkType!=null)
              if( "article".equals(linkType)){
                  Intent intent2 = new Intent(this, WebViewActivity.class);
                  intent2.putExtra("url", "https://bamboo.example/view/article_detail/index.html?article_id="+id);
                  startActivity(intent2);
                  // Slide transition for the web page opened from the link.
                  overridePendingTransition(R.anim.anim_right_in,R.anim.anim_left_out);
              }else if("activity".equals(linkType)){
                  Intent intent2 = new Intent(this, WebViewActivity.class);
                  intent2.putExtra("url", "https://bamboo.example/view/activity_detail/index.html?activity_id="+id);
                  startActivity(intent2);
                  overridePendingTransition(R.anim.anim_right_in,R.anim.anim_left_out);
              }
            }
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //深度链接
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                String id = uri.getQueryParameter("id");
                String linkType=  uri.getHost();
                if(linkType!=null)
                    if( "article".equals(linkType)){
                        Intent intent2 = new Intent(this, WebViewActivity.class);
                        intent2.putExtra("url", "https://bamboo.example/view/article_detail/index.html?article_id="+id);
                        startActivity(intent2);
                        overridePendingTransition(R.anim.anim_right_in,R.anim.anim_left_out);
                    }else if("activity".equals(linkType)){
                        Intent intent2 = new Intent(this, WebViewActivity.class);
                        intent2.putExtra("url", "https://bamboo.example/view/activity_detail/index.html?activity_id="+id);
                        startActivity(intent2);
                        overridePendingTransition(R.anim.anim_right_in,R.anim.anim_left_out);
                    }
            }
        }
        // Independent of the link branch, so one intent can both open a page and return to the
        // home tab; only home is marked selected and the pager goes to page 0.
        if(intent.getBooleanExtra("goTomain", false)){
            pager.setCurrentItem(0);
            home.setSelected(true);
            activity.setSelected(false);
            study.setSelected(false);
            my.setSelected(false);
        }

    }

    /**
     * Passes the counts to the home page, which owns their display.
     */
    public void showMessage(int sysmessageCount, boolean appMessageCount) {
        homeFragment.setMessageCount(sysmessageCount, appMessageCount);
    }

    /**
     * Hides the same badge that setCostomMsg shows.
     */
    public void hideMessage() {
        newMessageLayout.setVisibility(View.GONE);

    }

    /**
     * The list order sets the pager indices: 0 home, 1 exercise, 2 reading, 3 my. The tab click
     * handler relies on these indices.
     */
    private void initFragment() {
        homeFragment = new HomeFragment();
        exerciseFragment = new ExerciseFragment();
        myFragment = new MyFragment();
        fragmentList.add(homeFragment);
        fragmentList.add(exerciseFragment);
        fragmentList.add(new ShoppingFragment());
        fragmentList.add(myFragment);

    }

    /**
     * Collects the four tab layouts in pager order (home, activity, study, my), which matches the
     * indices 0 to 3 that OnClick uses.
     */
    private void initTab() {
        linearLayoutList.add(home);
        linearLayoutList.add(activity);
        linearLayoutList.add(study);
        linearLayoutList.add(my);
    }

    @OnClick({
            R.id.home, R.id.study, R.id.activity, R.id.my})
    @Optional
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.home:
                home.setSelected(true);
                activity.setSelected(false);
                study.setSelected(false);
                my.setSelected(false);
                pager.setCurrentItem(0);
                break;
            case R.id.study:
                home.setSelected(false);
                activity.setSelected(false);
                study.setSelected(true);
                my.setSelected(false);
                pager.setCurrentItem(2);
                break;
            case R.id.activity:
                home.setSelected(false);
                activity.setSelected(true);
                study.setSelected(false);
                my.setSelected(false);
                pager.setCurrentItem(1);
                break;
            case R.id.my:
                home.setSelected(false);
                activity.setSelected(false);
                study.setSelected(false);
                my.setSelected(true);
                pager.setCurrentItem(3);
                break;

        }

    }

    /**
     * Time of the last back press that showed the hint; it starts at 0, so the first press always
     * shows the hint.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses within 2000 ms exit: a press at 10000 ms shows the hint and stores
            // 10000, a press at 11500 (gap 1500) finishes, while one at 12500 (gap 2500) shows the
            // hint again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtil.showToast(this, "再按一次退出程序",
                        Toast.LENGTH_SHORT);
                mExitTime = System.currentTimeMillis();

            } else {
                finish();

            }
            // Back is always consumed here, so the superclass never handles it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public Resources getResources() {
        // Every call resets the resources' configuration to defaults, font scale 1 among them, so
        // text sizing ignores the system settings.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onResume() {
        isForeground = true;
        // The version check runs on every resume, not only at launch.
        presenter.getVersion();
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerMessageReceiver in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        ImmersionBar.with(this).destroy();
        // Clears the static only if it still points here, so a newer instance that has already
        // replaced it keeps its reference.
        if (CoreApplication.mainActivity == this) {
            CoreApplication.mainActivity = null;
        }
        super.onDestroy();
    }
    /**
     * Listens for push messages and for the "BusinessIdChange" action on the push package's
     * LocalBroadcastManager.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        filter.addAction("BusinessIdChange");
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }
    @Override
    public void success(String msg, String tag) {
        // The tag is ignored, so every successful response is parsed as a version result; only
        // code 200 starts the update check.
        VersionBean versionBean = JSON.parseObject(msg, VersionBean.class);
        if (200 == versionBean.getCode()) {
            String forceUpdate = versionBean.getData().getForce_update();
            UpdateAppUtils
                    .from(this)
                    .checkBy(1001) //更新检测方式
                    .serverVersionCode(2)
                    .serverVersionName(versionBean.getData().getAndroid_version())
                    .apkPath("https://bamboo.example/app/app-release.apk")
                    .showNotification(false) //是否显示下载进度到通知栏
                    .updateInfo("") //更新日志信息
                    .downloadBy(1004)
                    .isForce("0".equals(forceUpdate)?false:true)
                    .update();
        }
    }
    /**
     * Inner, non-static class so it can reach the activity's fragment fields and views.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception during handling is caught and dropped, so it does not leave onReceive.
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    // The message, plus the extras when they are non-empty, are joined into one
                    // text.
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                    setCostomMsg(showMsg.toString());
                }else if("BusinessIdChange".equals(intent.getAction())){
                  // Reloads the three held fragments; the shopping page is not touched.
                  homeFragment.onRefresh();
                  exerciseFragment.GetCategoryData();
                  myFragment.initView();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows the badge and reloads the My page; the badge disappears again when page 3 is selected
     * or hideMessage runs.
     */
    private void setCostomMsg(String msg) {
        newMessageLayout.setVisibility(View.VISIBLE);
        myFragment.loadMy();
    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void end(String tag) {

    }

    @Override
    public void failure(String msg) {

    }
}
