/*
 * Builds the "my" profile page and keeps it in step with the stored login flag. About 300ms after
 * each resume, initView reads two preference flags and shows either the logged-in or the
 * logged-out layout. It then asks the presenter for the profile or for an advert. The presenter
 * answers through success, keyed by a tag. A profile response decides whether to request roll
 * notices, when students are bound, or an advert. A notice response fills matchPager, or falls
 * back to the advert banner when it is empty or fails. The isLoginIn field, set only by initView,
 * decides whether the gated taps in OnClick open their screen or LoginActivity.
 */
package com.milenex.match.My;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.milenex.match.Adapter.ExericsePagerAdapter;
import com.milenex.match.Adapter.ViewPagerUtil;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Bean.MyAdvertBean;
import com.milenex.match.Bean.MyInfoBean;
import com.milenex.match.Bean.RollNotichBean;
import com.milenex.match.Exercise.ExerciseActivity;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.Login.LoginActivity;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants;
import com.milenex.match.Utils.GlideUtil;
import com.milenex.match.Utils.ScrollOffsetTransformer;
import com.milenex.match.Utils.SharePreferenceUtil;
import com.milenex.match.Utils.Utils;
import com.milenex.match.View.MyListView;
import com.milenex.match.WebView.WebViewActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HttpView so the PresenterImpl built with this fragment can return request results
 * through success, end, noNetWork and failure.
 */
public class MyFragment extends Fragment implements HttpView {

    @Nullable
    @BindView(R.id.head)
    RoundedImageView head;
    @Nullable
    @BindView(R.id.name)
    TextView name;
    @Nullable
    @BindView(R.id.address)
    TextView address;
    @Nullable
    @BindView(R.id.insertVipLayout)
    LinearLayout insertVipLayout;
    @Nullable
    @BindView(R.id.rzLayout)
    LinearLayout rzLayout;
    @Nullable
    @BindView(R.id.loginLayout)
    LinearLayout loginLayout;

    @Nullable
    @BindView(R.id.messageText)
    TextView messageText;
    @Nullable
    @BindView(R.id.img)
    RoundedImageView roundedImageView;

    @Nullable
    @BindView(R.id.informationList)
    MyListView informationList;

    @Nullable
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @Nullable
    @BindView(R.id.closeNotice)
    FrameLayout closeNotice;
    @Nullable
    @BindView(R.id.loginName)
    TextView loginName;
    @Nullable
    @BindView(R.id.logo)
    ImageView logo;

    /**
     * Cached login flag that starts false and is refreshed only in initView, so taps made before
     * the first delayed initView are treated as logged out.
     */
    private boolean isLoginIn = false;
    @Nullable
    @BindView(R.id.addStudentLayout)
    LinearLayout addStudentLayout;

    /**
     * Created in onCreateView, so loadMy and initView need the view to have been created first.
     */
    private Presenter presenter;

    /**
     * Pages for matchPager, replaced with a new list from ViewPagerUtil on every non-empty notice
     * response.
     */
    private List<View> views = new ArrayList<>();

    /**
     * Holds the pager's current item, written when a notice in state 1 is tapped.
     */
    private int pagerPosition = 0;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        // The presenter gets this fragment as its HttpView and the host activity as its context.
        presenter = new PresenterImpl(this,getActivity());

        // Available banner width in pixels, which is the screen width less 32dp; on a 1080px
        // screen at density 3 this is 1080 - 96 = 984.
        int with = getActivity().getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(getActivity(), 32);
        ViewGroup.LayoutParams vp = roundedImageView.getLayoutParams();
        // Keeps the banner at a 686:170 width-to-height ratio; multiplying before dividing keeps
        // precision, so 984*170/686 = 167280/686 gives 243 after integer division.
        vp.height = with*170/686;
        roundedImageView.setLayoutParams(vp);
        return view;
    }

    @OnClick({2131230988, 2131230974, 2131230965, 2131230941, 2131231171, 2131230936, 2131230807, 2131230902,
            2131231203, 2131230773, 2131231012, 2131231013, 2131230853, 2131230819})
    @Optional
    public void OnClick(View view) {
        // When Utils.isFastClick reports a rapid repeat tap, the whole tap is ignored, which stops
        // one screen from being opened twice.
        if (!Utils.isFastClick()) {
            switch (view.getId()) {
                case R.id.addStudentLayout:
                    // Gated on the cached isLoginIn rather than a fresh preference read, so it
                    // reflects the state as of the last initView.
                    if (isLoginIn) {
                        startActivity(new Intent(getActivity(), BindMainActivity.class));
                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                    break;
                case R.id.bindStudy:
                    if (isLoginIn) {
                        startActivity(new Intent(getActivity(), StudiesActivity.class));
                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                    break;
                // This row is only visible when message notifications are turned off (see
                // initView) and leads to the message settings screen.
                case R.id.closeNotice:
                    startActivity(new Intent(getActivity(), MessageSetActivity.class));
                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    break;
                case R.id.exerciseRoot:
                    startActivity(new Intent(getActivity(), ExerciseActivity.class));
                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    break;
                case R.id.loginLayout:
                    // Started for a result with request code 200; onActivityResult reacts to
                    // result code 100 and does not check the request code.
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 200);
                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    break;
                case R.id.head:
                    if (isLoginIn) {
                        startActivity(new Intent(getActivity(), SelfActivity.class));
                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                    break;
                // Also calls hideMessage on the host, which assumes the host is MainActivity; any
                // other host throws ClassCastException at this cast.
                case R.id.layoutMy:
                    if (isLoginIn) {
                        startActivity(new Intent(getActivity(), MessageActivity.class));
                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                        ((MainActivity) getActivity()).hideMessage();
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }

                    break;
                case R.id.myLearn:
                    if (isLoginIn) {
                        // LearnActivity serves both the learning record and the course list, told
                        // apart only by the title extra.
                        Intent learnIntent = new Intent(getActivity(), LearnActivity.class);
                        learnIntent.putExtra("title", "学习记录");
                        startActivity(learnIntent);
                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }

                    break;
                // Not gated on login, like the settings, help, exercise and notice-settings rows.
                case R.id.insertVipLayout:
                    startActivity(new Intent(getActivity(), InsertVIPActivity.class));
                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    break;
                case R.id.myClass:
                    if (isLoginIn) {
                        Intent courseIntent = new Intent(getActivity(), LearnActivity.class);
                        courseIntent.putExtra("title", "我的课程");
                        startActivity(courseIntent);
                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }

                    break;
                case R.id.setLayout:
                    startActivity(new Intent(getActivity(), SetActivity.class));
                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    break;
                case R.id.helpLayout:
                    startActivity(new Intent(getActivity(), HelpActivity.class));
                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    break;
                // Ids that are bound but have no case here do nothing.
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView runs 300ms after resume rather than at once, and it is posted on scrollView.
        // When it runs it reads login state from preferences and touches the bound views and
        // getActivity(), so it is skipped once the fragment has left its activity.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    initView();
                }
            }
        }, 300);
    }


    /**
     * Public hook for refreshing the profile without changing visibility first; the response is
     * handled in success.
     */
    public void loadMy() {
        presenter.personalMy();
    }

    public void initView() {
        // The message setting defaults to true when unset; closeNotice is shown only when it has
        // been turned off.
        if (!SharePreferenceUtil.getPrefBoolean(getActivity(), Constants.SharedPherenceName.messageSet, Constants.SharedPherenceName.messageSet, true)) {
            closeNotice.setVisibility(View.VISIBLE);
        } else {
            closeNotice.setVisibility(View.GONE);
        }
        // The login flag defaults to false, so a missing preference means logged out.
        isLoginIn = SharePreferenceUtil.getPrefBoolean(getActivity(), Constants.SharedPherenceName.isLogin, Constants.SharedPherenceName.isLogin, false);
        if (isLoginIn) {
            // In the logged-in path only the login prompt, banner and add-student row are hidden
            // here; the rest waits on the profile response in success.
            presenter.personalMy();
            loginLayout.setVisibility(View.GONE);
            roundedImageView.setVisibility(View.GONE);
            addStudentLayout.setVisibility(View.GONE);
        } else {
            // The logged-out path clears the name, message and study texts, resets the avatar,
            // hides the pager and VIP rows, and requests an advert for the banner.
            loginName.setText("请先登录");
            loginLayout.setVisibility(View.VISIBLE);
            insertVipLayout.setVisibility(View.GONE);
            rzLayout.setVisibility(View.GONE);
            roundedImageView.setVisibility(View.VISIBLE);
            matchPager.setVisibility(View.GONE);
            addStudentLayout.setVisibility(View.GONE);
            studyText.setText("");
            messageText.setText("");
            head.setImageResource(R.drawable.head_default);
            presenter.my_advert();
            ((MainActivity) getActivity()).showMessage(0, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 re-runs initView here; any other code, a cancel included, is
        // ignored by this method.
        if (resultCode == 100) {
            initView();
        }
    }

    @Override
    public void success(String response, String tag) {
        // Dispatches on the request tag. Each branch parses the body with fastjson and acts only
        // when code is 200, and tags not listed fall through with no effect.
        switch (tag) {
            case "my":
                MyInfoBean bean = JSON.parseObject(response, MyInfoBean.class);
                if (200 == bean.getCode()) {
                    // A count of 3 shows the fixed prefix followed by 3, and zero or a negative
                    // value clears the text.
                    int message_count = bean.getData().getMessage_count();
                    loginName.setText("Hi，" + bean.getData().getNickname());
                    if (message_count > 0) {
                        messageText.setText("新消息+" + String.valueOf(message_count));
                    } else {
                        messageText.setText("");
                    }

                    int student_count = bean.getData().getStudent_count();
                    //判断有没有绑定学生
                    if (student_count > 0) {
                        // Students are bound, so notices are requested for the application's
                        // business id, which is converted from a string to an int here.
                        presenter.roll_notice(Integer.valueOf(CoreApplication.getInstance().getBusinessId()));
                        addStudentLayout.setVisibility(View.GONE);
                    } else {
                        // With no students the pager stays hidden, the advert banner is requested
                        // and the add-student row is shown.
                        matchPager.setVisibility(View.GONE);
                        presenter.my_advert();
                        addStudentLayout.setVisibility(View.VISIBLE);
                    }

                    studyText.setText("已绑定" + String.valueOf(student_count) + "名");
                    ((MainActivity) getActivity()).showMessage(message_count, student_count <= 0);
                    // is_auth equal to 1 shows rzLayout in place of insertVipLayout and any other
                    // value swaps them; both are null-checked because their bindings are optional.
                    if (bean.getData().getIs_auth() == 1) {
                        if (insertVipLayout != null) {
                            insertVipLayout.setVisibility(View.GONE);
                        }
                        if (rzLayout != null) {
                            rzLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (insertVipLayout != null) {
                            insertVipLayout.setVisibility(View.VISIBLE);
                        }
                        if (rzLayout != null) {
                            rzLayout.setVisibility(View.GONE);
                        }
                    }

                    // Loads the avatar into head, with the default head image as placeholder.
                    GlideUtil.displayImage(getActivity(), bean.getData().getAvatar(), head, R.drawable.head_default);
                }
                break;
            case "my_advert":
                // Declared final so the click listener below can read the parsed advert when it is
                // tapped.
                final MyAdvertBean myAdvertBean = JSON.parseObject(response, MyAdvertBean.class);
                if (200 == myAdvertBean.getCode()) {
                    GlideUtil.displayImage(getActivity(), myAdvertBean.getData().getImage(), roundedImageView, R.drawable.default_img_news);
                    // Each advert response replaces the banner's listener, so taps route by the
                    // latest advert.
                    roundedImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Routes by jump_type 1 to 5, and any other value does nothing. Any
                            // exception thrown while routing is printed and swallowed, so the tap
                            // just has no effect.
                            try {
                                // Type 1 opens the jump path directly in WebViewActivity.
                                if (myAdvertBean.getData().getJump_type() == 1) {
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    intent.putExtra("url", myAdvertBean.getData().getJump_url().getPath());
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                                } else if (myAdvertBean.getData().getJump_type() == 2) {
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    // Type 2 picks the activity detail page when model is "0" and
                                    // the article detail page otherwise, adding model_id as the
                                    // query value.
                                    if ("0".equals(myAdvertBean.getData().getJump_url().getModel())) {
                                        intent.putExtra("url", "https://bamboo.example/view/activity_detail/index.html?activity_id=" + myAdvertBean.getData().getJump_url().getModel_id());
                                    } else {
                                        intent.putExtra("url", "https://bamboo.example/view/article_detail/index.html?article_id=" + myAdvertBean.getData().getJump_url().getModel_id());
                                    }
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                                } else if (myAdvertBean.getData().getJump_type() == 3) {
                                    // Type 3 launches the release build of a WeChat mini program,
                                    // using the username and path from the advert, through the
                                    // application's API object.
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = myAdvertBean.getData().getJump_url().getUsername(); // 小程序原始id
                                    req.path = myAdvertBean.getData().getJump_url().getPath();            // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//正式版:0，测试版:1，体验版:2
                                    CoreApplication.getInstance().getApi().sendReq(req);
                                } else if (myAdvertBean.getData().getJump_type() == 4) {
                                    // Types 4 and 5 read the login flag from preferences at tap
                                    // time rather than using isLoginIn, and differ only in the
                                    // bindTag passed, "1" or "2".
                                    if (SharePreferenceUtil.getPrefBoolean(getActivity(), Constants.SharedPherenceName.isLogin, Constants.SharedPherenceName.isLogin, false)) {
                                        Intent intent = new Intent(getActivity(), BindMainActivity.class);
                                        intent.putExtra("bindTag","1");
                                        startActivity(intent);
                                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                                    } else {
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(intent);
                                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                                    }
                                } else if (myAdvertBean.getData().getJump_type() == 5) {
                                    if (SharePreferenceUtil.getPrefBoolean(getActivity(), Constants.SharedPherenceName.isLogin, Constants.SharedPherenceName.isLogin, false)) {
                                        Intent intent = new Intent(getActivity(), BindMainActivity.class);
                                        intent.putExtra("bindTag","2");
                                        startActivity(intent);
                                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                                    } else {
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(intent);
                                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                break;


            case "rollNotice":
                RollNotichBean noticeBean = JSON.parseObject(response, RollNotichBean.class);
                if (200 == noticeBean.getCode()) {
                    // Stored in a field so the item listener looks up the tapped notice by
                    // position in the current list.
                    dataBeanList = noticeBean.getData();

                    // A non-empty list puts the notice pager in place of both the banner and the
                    // add-student row.
                    if (dataBeanList.size() > 0) {
                        roundedImageView.setVisibility(View.GONE);
                        addStudentLayout.setVisibility(View.GONE);
                        matchPager.setVisibility(View.VISIBLE);
                        // ViewPagerUtil builds one page per notice and reports the tapped position
                        // back through this listener.
                        viewPagerUtil = new ViewPagerUtil(getActivity(), dataBeanList, new MyOnitemClicklistener() {
                            @Override
                            public void onItemClick(int position, String title, String content) {
                                if (!Utils.isFastClick()) {
                                    // State 0 opens the promotion page, state 1 opens sign-up
                                    // after saving the pager position, and any other state opens
                                    // the result page by order number.
                                    if (dataBeanList.get(position).getState() == 0) {
                                        Intent intent = new Intent(getActivity(), PromotionActivity.class);
                                        intent.putExtra("activityId", dataBeanList.get(position).getActivity_student_id());
                                        intent.putExtra("title", dataBeanList.get(position).getActivity_title());
                                        intent.putExtra("statue", dataBeanList.get(position).getState());
                                        startActivity(intent);
                                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                                    } else if (dataBeanList.get(position).getState() == 1) {
                                        pagerPosition = matchPager.getCurrentItem();
                                        Intent intent = new Intent(getActivity(), SignUpMatchActivity.class);
                                        intent.putExtra("activityId", dataBeanList.get(position).getActivity_student_id());
                                        intent.putExtra("statue", dataBeanList.get(position).getState());
                                        startActivity(intent);
                                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                                    } else {
                                        Intent intent = new Intent(getActivity(), SignUpMatchActivityResult.class);
                                        intent.putExtra("orderNo", dataBeanList.get(position).getOrder_no());
                                        startActivity(intent);
                                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                                    }
                                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                                }
                            }
                        });
                        views = viewPagerUtil.getViews();
                        viewAdapter = new ExericsePagerAdapter(views);
                        // Setting the offscreen limit to the page count keeps every page alive, so
                        // with 4 notices all 4 stay attached while swiping.
                        matchPager.setOffscreenPageLimit(views.size());
                        // The transformer is given the page count, and true asks the pager to draw
                        // pages in reverse order.
                        matchPager.setPageTransformer(true, new ScrollOffsetTransformer(getActivity(), views.size()));
                        matchPager.setAdapter(viewAdapter);
                    } else {
                        // An empty notice list, like a non-200 response below, falls back to the
                        // advert banner and requests a new advert.
                        matchPager.setVisibility(View.GONE);
                        roundedImageView.setVisibility(View.VISIBLE);
                        presenter.my_advert();
                    }
                } else {
                    matchPager.setVisibility(View.GONE);
                    roundedImageView.setVisibility(View.VISIBLE);
                    presenter.my_advert();
                }
                break;
        }
    }

    /**
     * These bindings sit after the methods but are bound by the same ButterKnife.bind call in
     * onCreateView; studyText shows the bound-student count.
     */
    @Nullable
    @BindView(R.id.studyText)
    TextView studyText;

    @Nullable
    @BindView(R.id.time)
    TextView time;
    @Nullable
    @BindView(R.id.number)
    TextView number;
    @Nullable
    @BindView(R.id.title)
    TextView title;

    /**
     * Hosts the roll notice pages, and is shown only by a non-empty notice response.
     */
    @Nullable
    @BindView(R.id.matchPager)
    ViewPager matchPager;
    /**
     * Null until the first successful notice response, and replaced by each later one.
     */
    private List<RollNotichBean.DataBean> dataBeanList;

    private ExericsePagerAdapter viewAdapter;
    private ViewPagerUtil viewPagerUtil;


    /**
     * end, noNetWork and failure do nothing, so a failed or offline request leaves the page as
     * initView last set it.
     */
    @Override
    public void end(String response) {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void failure(String response) {

    }

}
