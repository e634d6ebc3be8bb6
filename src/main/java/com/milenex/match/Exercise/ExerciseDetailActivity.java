/*
 * Shows one campaign's detail page and drives sign-up and sharing from it. onCreate registers a
 * broadcast receiver and asks the presenter for the campaign named by the "id" extra. The
 * "CampaignDetail" branch of success then fills two parallel sets of views: the scrolling page,
 * and the ...Screen copies inside screenLayout, which is the view later drawn into the shared
 * image. Sign-up opens a bottom dialog whose price list keeps a running total in allPrice. Sharing
 * is a chain: share() stores a scene in typeWx, sendToWX sends an auth request, WXCodeReceiver
 * passes the returned code to getAccessToken, and the "wx" branch of success sends the
 * screenLayout image to that scene. onDestroy releases the receiver and the countdown timer.
 */
package com.milenex.match.Exercise;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.milenex.match.Adapter.MatchPriceListAdapter;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.BaseActivity;
import com.milenex.match.Bean.DetailHeadResultBean;
import com.milenex.match.Bean.GetWXBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.Login.LoginActivity;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants;
import com.milenex.match.Utils.GlideUtil;
import com.milenex.match.Utils.NetworkUtil;
import com.milenex.match.Utils.SharePreferenceUtil;
import com.milenex.match.Utils.ToastUtil;
import com.milenex.match.Utils.Utils;
import com.milenex.match.View.CallDialog;
import com.milenex.match.View.MyOverScrollView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.zzhoujay.richtext.RichText;

import io.reactivex.annotations.Nullable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Implements HttpView so the presenter built in onCreate can report results through success,
 * failure, noNetWork and end; only success does any work here.
 */
public class ExerciseDetailActivity extends BaseActivity implements HttpView {

    @BindView(R.id.backFrame)
    @Nullable
    FrameLayout backFrame;
    @BindView(R.id.backImg)
    @Nullable
    ImageView backImg;
    @BindView(R.id.shareImg)
    @Nullable
    ImageView shareImg;

    /**
     * The scroll listener set on this view in onCreate switches the top bar between a transparent
     * style and a white style.
     */
    @BindView(R.id.swipe_target)
    @Nullable
    MyOverScrollView swipe_target;


    @BindView(R.id.headImg)
    @Nullable
    ImageView headImg;

    @BindView(R.id.view_count)
    @Nullable
    TextView view_count;

    @BindView(R.id.share_count)
    @Nullable
    TextView share_count;
    @BindView(R.id.img)
    @Nullable
    RoundedImageView img;

    /**
     * Cleared and refilled with one small avatar view per order entry on each successful detail
     * load.
     */
    @BindView(R.id.headLayout)
    @Nullable
    public FrameLayout headLayout;

    @BindView(R.id.title)
    @Nullable
    TextView title;

    @BindView(R.id.end_join_time)
    @Nullable
    TextView end_join_time;

    @BindView(R.id.end_join_timeLayout)
    @Nullable
    LinearLayout end_join_timeLayout;

    @BindView(R.id.startTime)
    @Nullable
    TextView startTime;

    @BindView(R.id.startTimeLayout)
    @Nullable
    LinearLayout startTimeLayout;

    @BindView(R.id.address)
    @Nullable
    TextView address;

    @BindView(R.id.addressLayout)
    @Nullable
    LinearLayout addressLayout;

    @BindView(R.id.price)
    @Nullable
    TextView price;


    @BindView(R.id.priceLayout)
    @Nullable
    LinearLayout priceLayout;

    @BindView(R.id.teacher)
    @Nullable
    TextView teacher;

    @BindView(R.id.teacherLayout)
    @Nullable
    LinearLayout teacherLayout;
    @BindView(R.id.phone)
    @Nullable
    TextView phone;

    @BindView(R.id.phoneLayout)
    @Nullable
    LinearLayout phoneLayout;
    @BindView(R.id.number)
    @Nullable
    TextView number;

    @BindView(R.id.limit_count)
    @Nullable
    TextView limit_count;

    @BindView(R.id.titleShow)
    @Nullable
    TextView titleShow;

    @BindView(R.id.detailContent)
    @Nullable
    TextView detailContent;

    @BindView(R.id.sponsor_name)
    @Nullable
    TextView sponsor_name;

    @BindView(R.id.sponsor_des)
    @Nullable
    TextView sponsor_des;

    @BindView(R.id.type)
    @Nullable
    TextView type;

    /**
     * Parent of the ...Screen views, which get the same values as the page fields; createBitmap
     * draws this layout into the image that is sent when sharing.
     */
    @BindView(R.id.screenLayout)
    @Nullable
    LinearLayout screenLayout;

    @BindView(R.id.titleScreen)
    @Nullable
    TextView titleScreen;

    @BindView(R.id.end_join_timeScreen)
    @Nullable
    TextView end_join_timeScreen;

    @BindView(R.id.startTimeScreen)
    @Nullable
    TextView startTimeScreen;
    @BindView(R.id.addressScreen)
    @Nullable
    TextView addressScreen;
    @BindView(R.id.priceScreen)
    @Nullable
    TextView priceScreen;
    @BindView(R.id.teacherScreen)
    @Nullable
    TextView teacherScreen;
    @BindView(R.id.phoneScreen)
    @Nullable
    TextView phoneScreen;
    @BindView(R.id.imgScreen)
    @Nullable
    ImageView imgScreen;
    @BindView(R.id.sponsor_nameScreen)
    @Nullable
    TextView sponsor_nameScreen;
    @BindView(R.id.sponsor_desScreen)
    @Nullable
    TextView sponsor_desScreen;

    @BindView(R.id.startTimeLayoutScreen)
    @Nullable
    LinearLayout startTimeLayoutScreen;

    @BindView(R.id.end_join_timeLayoutScreen)
    @Nullable
    LinearLayout end_join_timeLayoutScreen;
    @BindView(R.id.addressLayoutScreen)
    @Nullable
    LinearLayout addressLayoutScreen;
    @BindView(R.id.priceLayoutScreen)
    @Nullable
    LinearLayout priceLayoutScreen;
    @BindView(R.id.teacherLayoutScreen)
    @Nullable
    LinearLayout teacherLayoutScreen;
    @BindView(R.id.phoneLayoutScreen)
    @Nullable
    LinearLayout phoneLayoutScreen;
    @BindView(R.id.signupButton)
    @Nullable
    TextView signupButton;

    @BindView(R.id.finishImg)
    @Nullable
    ImageView finishImg;
    /**
     * Stays null until the first "CampaignDetail" response is parsed; the sure button in
     * showPurchaseView reads its id, cover, start time, address and title.
     */
    private DetailHeadResultBean detailHeadResultBean;

    private Presenter presenter;
    /**
     * Overwritten in onCreate by the "id" extra, which is null when the extra is absent; onCreate
     * then skips the detail request.
     */
    private String campaignId = "";
    private CallDialog callDialog;
    /**
     * Created anew each time the purchase dialog opens; the sure handler reads the selected price
     * ids from it.
     */
    private MatchPriceListAdapter matchPriceListAdapter;
    private TextView priceText;
    /**
     * Order entries from the last detail response, one avatar each in headLayout.
     */
    private List<DetailHeadResultBean.DataBean.OrderBean> orderBeans = new ArrayList<>();
    /**
     * Refilled on each successful detail load and handed to the adapter of the purchase dialog.
     */
    private List<DetailHeadResultBean.DataBean.PriceBean> priceBeanList = new ArrayList<>();
    /**
     * Running total of the chosen prices; reset to zero each time the purchase dialog opens and
     * changed by the adapter's add and cut callbacks.
     */
    private double allPrice = 0;
    /** Counts down the time left to sign up; cancelled when the screen ends. */
    private CountDownTimer timer;

    /**
     * Matches the single action CoreApplication.tag, set in onCreate.
     */
    private IntentFilter intentFilter;
    private WXCodeReceiver wxCodeReceiver;

    /**
     * Holds the scene picked in the share dialog until the "wx" branch of success builds the send
     * request.
     */
    private int typeWx = 0;//0：分享好友，1：分享到朋友圈，2：分享到收藏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_detail);
        presenter = new PresenterImpl(ExerciseDetailActivity.this, this);
        ButterKnife.bind(this);

        // The receiver listens only for the action equal to this tag value, so the broadcast
        // carrying the auth code must use the same string.
        CoreApplication.tag = "exerciseDetail";
        intentFilter = new IntentFilter();
        intentFilter.addAction(CoreApplication.tag);
        wxCodeReceiver = new WXCodeReceiver();
        // The flag parameter exists from API 33; RECEIVER_NOT_EXPORTED keeps broadcasts from other
        // apps from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxCodeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxCodeReceiver, intentFilter);
        }

        phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // Returns null when the extra is missing, which the check before the request guards
        // against.
        campaignId = getIntent().getStringExtra("id");
        swipe_target.setOnScrollListener(new MyOverScrollView.OnScrollListener() {
            @Override
            public void onScroll(int y) {
                // The header switches once the scroll offset passes 190 dp converted to pixels: at
                // or past it the title shows and the bar turns white with dark icons, and below it
                // the title hides and the bar is transparent with white icons.
                if (y >= Utils.dip2px(ExerciseDetailActivity.this, 190)) {
                    titleShow.setVisibility(View.VISIBLE);
                    backFrame.setBackgroundResource(R.color.app_bg_white);
                    backImg.setImageResource(R.drawable.icon_back);
                    shareImg.setImageResource(R.drawable.share_new_black);
                } else {
                    titleShow.setVisibility(View.GONE);
                    backFrame.setBackgroundResource(R.color.transparent);
                    backImg.setImageResource(R.drawable.icon_back_white);
                    shareImg.setImageResource(R.drawable.icon_share_white);
                }
            }
        });

        // Sets the cover height to a 198:375 ratio of the screen width, multiplying before the
        // integer divide; for example, width 1080 gives 1080 * 198 / 375 = 570 pixels.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = headImg.getLayoutParams();
        layoutParams.height = width * 198 / 375;
        headImg.setLayoutParams(layoutParams);

        // Integer.valueOf throws NumberFormatException if the id extra is not a plain integer.
        if (campaignId != null) {
            presenter.campaignDetail(Integer.valueOf(campaignId));
        }
    }

    @OnClick({R.id.backLayout, R.id.shareLayout, R.id.phone, R.id.signupButton})
    @Optional
    public void OnClick(View v) {
        // Utils.isFastClick returning true drops the click, so rapid taps do not open screens or
        // dialogs twice.
        if (Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.backLayout:
                finish();
                break;
            // Opens a call dialog for the shown number, with the permission requested just before
            // it.
            case R.id.phone:  //电话
                // The permission request runs asynchronously. The dialog below is shown right away
                // without waiting for the result of request code 100; until the permission is
                // granted, the number is handed to the dialer instead of being called.
                PermissionGen.with(ExerciseDetailActivity.this)
                        .addRequestCode(100)
                        .permissions(
                                Manifest.permission.CALL_PHONE)
                        .request();
                // Cancels any earlier dialog so only one call dialog is held at a time.
                if (callDialog != null) {
                    callDialog.cancel();
                    callDialog = null;
                }
                callDialog = new CallDialog(ExerciseDetailActivity.this, phone.getText().toString(), new MyOnitemClicklistener() {
                    @Override
                    public void onItemClick(int p, String tel, String str2) {
                        Intent intent = new Intent();
                        intent.setAction(ContextCompat.checkSelfPermission(ExerciseDetailActivity.this, Manifest.permission.CALL_PHONE)
                                == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                        // tel is the number that CallDialog passes back. It was built from the
                        // text currently shown in the phone field.
                        intent.setData(Uri.parse("tel:" + tel));//设置拨打的号码
                        startActivity(intent);//调用意图拨打电话
                    }
                });
                callDialog.show();
                break;
            case R.id.shareLayout:
                share();
                break;
            case R.id.signupButton:
                // Reads the stored login flag, false by default; a logged-in user gets the price
                // dialog and anyone else is sent to LoginActivity.
                boolean isLogin = SharePreferenceUtil.getPrefBoolean(ExerciseDetailActivity.this
                        , Constants.SharedPherenceName.isLogin, Constants.SharedPherenceName.isLogin, false);
                if (isLogin) {
                    showPurchaseView();
                } else {
                    ToastUtil.showToast(ExerciseDetailActivity.this, "您还没有登录系统", Toast.LENGTH_SHORT);
                    Intent intent = new Intent(ExerciseDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Nothing runs on grant; the dialog callback checks the permission itself when the user taps.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {

    }

    /**
     * Nothing runs on denial; the dialog callback then falls back to ACTION_DIAL.
     */
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to PermissionGen so it can call the methods annotated with request
        // code 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wxCodeReceiver);
        if (timer != null) {
            timer.cancel();
        }
        RichText.clear(this);
    }

    @Override
    public void success(String response, String tag) {
        switch (tag) {
            case "CampaignDetail":
                // A code of 200 fills the page; any other code shows the server message and closes
                // the screen.
                detailHeadResultBean = JSON.parseObject(response, DetailHeadResultBean.class);
                if (200 == detailHeadResultBean.getCode()) {
                    orderBeans.clear();
                    orderBeans.addAll(detailHeadResultBean.getData().getOrder());
                    // Removing the old avatars first keeps a repeated load from stacking a second
                    // set.
                    headLayout.removeAllViews();
                    for (int i = 0; i < orderBeans.size(); i++) {
                        DetailHeadResultBean.DataBean.OrderBean orderBean = orderBeans.get(i);
                        View view = getLayoutInflater().inflate(R.layout.head_item, null);
                        // This local headImg hides the field inside the loop; the cover call after
                        // the loop uses the field again.
                        RoundedImageView headImg = (RoundedImageView) view.findViewById(R.id.img);
                        GlideUtil.displayImage(ExerciseDetailActivity.this, orderBean.getAvatar(), headImg, R.drawable.default_img_news);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                Utils.dip2px(ExerciseDetailActivity.this, 24),
                                Utils.dip2px(ExerciseDetailActivity.this, 24));
                        // Each 24 dp avatar is offset by 16 dp per index, so neighbours overlap by
                        // 8 dp; for example, i = 2 gives a 32 dp left margin. Adding at index 0
                        // puts each later avatar behind the earlier ones, so the first order ends
                        // up on top.
                        layoutParams.leftMargin = Utils.dip2px(ExerciseDetailActivity.this, i * 16);
                        headImg.setLayoutParams(layoutParams);
                        headLayout.addView(view, 0);
                    }

                    // Cover and sponsor logo load into the page views, with a default image as
                    // placeholder.
                    GlideUtil.displayImage(ExerciseDetailActivity.this, detailHeadResultBean.getData().getCover(), headImg, R.drawable.default_img_detail);
                    GlideUtil.displayImage(ExerciseDetailActivity.this, detailHeadResultBean.getData().getSponsor_logo(), img, R.drawable.default_img_detail);
                    view_count.setText(String.valueOf(detailHeadResultBean.getData().getView_count()));
                    share_count.setText(String.valueOf(detailHeadResultBean.getData().getShare_count()));

                    title.setText(String.valueOf(detailHeadResultBean.getData().getTitle()));
                    end_join_time.setText(String.valueOf(detailHeadResultBean.getData().getEnd_join_time()));
                    startTime.setText(String.valueOf(detailHeadResultBean.getData().getStart_time()));
                    address.setText(String.valueOf(detailHeadResultBean.getData().getAddress()));
                    price.setText(detailHeadResultBean.getData().getPrice_region() + "元");
                    teacher.setText(String.valueOf(detailHeadResultBean.getData().getContact()));
                    phone.setText(String.valueOf(detailHeadResultBean.getData().getPhone()));

                    // Each optional row is hidden on the page and in the screen copy together when
                    // its value is empty, so the shared image matches the page.
                    if (Utils.isNull(detailHeadResultBean.getData().getStart_time())) {
                        startTimeLayout.setVisibility(View.GONE);
                        startTimeLayoutScreen.setVisibility(View.GONE);
                    } else {
                        startTimeLayout.setVisibility(View.VISIBLE);
                        startTimeLayoutScreen.setVisibility(View.VISIBLE);
                    }

                    if (Utils.isNull(detailHeadResultBean.getData().getAddress())) {
                        addressLayout.setVisibility(View.GONE);
                        addressLayoutScreen.setVisibility(View.GONE);
                    } else {
                        addressLayout.setVisibility(View.VISIBLE);
                        addressLayoutScreen.setVisibility(View.VISIBLE);
                    }

                    if (Utils.isNull(detailHeadResultBean.getData().getPrice_region())) {
                        priceLayout.setVisibility(View.GONE);
                        priceLayoutScreen.setVisibility(View.GONE);
                    } else {
                        priceLayout.setVisibility(View.VISIBLE);
                        priceLayoutScreen.setVisibility(View.VISIBLE);
                    }

                    if (Utils.isNull(detailHeadResultBean.getData().getContact())) {
                        teacherLayout.setVisibility(View.GONE);
                        teacherLayoutScreen.setVisibility(View.GONE);
                    } else {
                        teacherLayout.setVisibility(View.VISIBLE);
                        teacherLayoutScreen.setVisibility(View.VISIBLE);
                    }

                    if (Utils.isNull(detailHeadResultBean.getData().getPhone())) {
                        phoneLayout.setVisibility(View.GONE);
                        phoneLayoutScreen.setVisibility(View.GONE);
                    } else {
                        phoneLayout.setVisibility(View.VISIBLE);
                        phoneLayoutScreen.setVisibility(View.VISIBLE);
                    }

                    number.setText(String.valueOf(detailHeadResultBean.getData().getMember_count()));

                    // A positive limit gives the "限N人" form, for example 30 gives "限30人"; zero or
                    // a negative value gives the no-limit text.
                    int limitCount = detailHeadResultBean.getData().getLimit_count();
                    String number = "";
                    if (limitCount > 0) {
                        number = "限" + detailHeadResultBean.getData().getLimit_count() + "人";
                    } else {
                        number = "不限制人数";
                    }
                    limit_count.setText("人已报名" + " / " + number);

                    titleShow.setText(detailHeadResultBean.getData().getTitle());

                    // Renders the HTML detail into the TextView; what RichText keeps for this
                    // activity is cleared in onDestroy.
                    RichText.fromHtml(detailHeadResultBean.getData().getDetail()).into(detailContent);
                    sponsor_name.setText(String.valueOf(detailHeadResultBean.getData().getSponsor_name()));
                    sponsor_des.setText(String.valueOf(detailHeadResultBean.getData().getSponsor_des()));

                    type.setText(String.valueOf(detailHeadResultBean.getData().getCategory_name()));

                    titleScreen.setText(String.valueOf(detailHeadResultBean.getData().getTitle()));
                    end_join_timeScreen.setText(String.valueOf(detailHeadResultBean.getData().getEnd_join_time()));
                    startTimeScreen.setText(String.valueOf(detailHeadResultBean.getData().getStart_time()));
                    addressScreen.setText(String.valueOf(detailHeadResultBean.getData().getAddress()));
                    priceScreen.setText(detailHeadResultBean.getData().getPrice_region() + "元");
                    teacherScreen.setText(String.valueOf(detailHeadResultBean.getData().getContact()));
                    phoneScreen.setText(String.valueOf(detailHeadResultBean.getData().getPhone()));
                    GlideUtil.displayImage(ExerciseDetailActivity.this, detailHeadResultBean.getData().getSponsor_logo(), imgScreen, R.drawable.default_img_detail);
                    sponsor_nameScreen.setText(String.valueOf(detailHeadResultBean.getData().getSponsor_name()));
                    sponsor_desScreen.setText(String.valueOf(detailHeadResultBean.getData().getSponsor_des()));
                    // State 0 means sign-up is open and starts a countdown; 1 shows the finished
                    // mark and disables the button; 2 disables it as full. Any other state leaves
                    // the button as the layout defines it.
                    if (detailHeadResultBean.getData().getState() == 0) {
                        finishImg.setVisibility(View.GONE);
                        signupButton.setBackgroundResource(R.drawable.corners_yellow);
                        long time = detailHeadResultBean.getData().getTime_remaining();
                        signupButton.setText("我要报名（剩余" + secToTime(detailHeadResultBean.getData().getTime_remaining()) + "截止）");
                        // time_remaining is in seconds, so it is multiplied by 1000 for the timer,
                        // which ticks once per second. For example, 3725 seconds shows "01:02:05"
                        // at first, and onFinish switches to the closed text.
                        timer = new CountDownTimer(time * 1000, 1000) {
                            @Override
                            public void onTick(long mss) {
                                // mss / 1000 drops the part-second, so the display shows whole
                                // seconds left.
                                signupButton.setText("我要报名（剩余" + secToTime(Integer.valueOf(String.valueOf(mss / 1000))) + "截止）");
                            }

                            @Override
                            public void onFinish() {
                                signupButton.setText("已结束报名");
                            }
                        }.start();
                        signupButton.setEnabled(true);
                    } else if (detailHeadResultBean.getData().getState() == 1) {
                        finishImg.setVisibility(View.VISIBLE);
                        signupButton.setBackgroundResource(R.drawable.corners_singup_no);
                        signupButton.setText("已结束报名");
                        signupButton.setEnabled(false);
                    } else if (detailHeadResultBean.getData().getState() == 2) {
                        finishImg.setVisibility(View.GONE);
                        signupButton.setBackgroundResource(R.drawable.corners_singup_no);
                        signupButton.setText("名额已满");
                        signupButton.setEnabled(false);
                    }

                    // Stored for the purchase dialog, which builds its adapter from this list.
                    priceBeanList.clear();
                    priceBeanList.addAll(detailHeadResultBean.getData().getPrice());
                } else {
                    ToastUtil.showToast(ExerciseDetailActivity.this, detailHeadResultBean.getMsg(), Toast.LENGTH_SHORT);
                    finish();
                }
                break;
            case "wx":
                // The openid from this response is set on the share request along with the scene
                // chosen earlier.
                GetWXBean getWXBean = JSON.parseObject(response, GetWXBean.class);
                String openId = getWXBean.getOpenid();
                // The screenshot of screenLayout becomes the full image of the message.
                Bitmap bmp = createBitmap(screenLayout);
                WXImageObject imageObject = new WXImageObject(bmp);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObject;
                // The 80 by 80 thumbnail is scaled before the full bitmap is recycled, since a
                // recycled bitmap cannot be read again.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 80, 80, true);
                bmp.recycle();
                msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // A transaction string of "img" plus the current milliseconds.
                req.transaction = buildTransaction("img");
                req.message = msg;
                // Uses the scene stored by the share dialog.
                req.scene = typeWx;
                req.userOpenId = openId;
                CoreApplication.getInstance().getApi().sendReq(req);
                // Asks the server to count the share once the send request has been handed to the
                // SDK.
                presenter.addShareCount(campaignId);
                break;
            default:
                break;
        }
    }

    @Override
    public void failure(String error) {

    }


    /**
     * 把总秒数转换为时分秒
     *
     * @param second 总秒
     */
    public static String secToTime(int second) {
        if (second <= 0) {
            return "00:00";
        } else {
            int minute = second / 60;
            if (minute < 60) {
                int minuteAfter = minute % 60;
                second = second - minute * 60;
                return unitFormat(minuteAfter) + ":" + unitFormat(second);
            } else {
                int hour = minute / 60;
                minute = minute % 60;
                int minuteAfter = minute % 60;
                second = second - hour * 3600 - minuteAfter * 60;
                return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
    }

    /**
     * Pads 0 to 9 to two digits, so 5 gives "05"; values of 10 or more and negatives are returned
     * as they are, so -3 gives "-3".
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void end(String tag) {

    }

    /**
     * Builds a new bottom dialog on each call, with a fresh adapter over priceBeanList and a total
     * that starts from zero.
     */
    private void showPurchaseView() {
        // Shows totals with exactly two decimals, so 80.5 becomes "80.50".
        DecimalFormat df = new DecimalFormat("0.00");
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_signup, null);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        TextView sure = (TextView) view.findViewById(R.id.sure);
        // Joins the selected ids with a comma after each one, so ["3", "7"] gives "3,7," and no
        // selection gives an empty string. It then opens ExerciseSignUpActivity and closes both
        // this screen and the dialog.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> priceIds = matchPriceListAdapter.getSelecton();
                String prices = "";
                for (String id : priceIds) {
                    prices = prices + id + ",";
                }
                Intent intent = new Intent(ExerciseDetailActivity.this, ExerciseSignUpActivity.class);
                intent.putExtra("ca_id", campaignId);
                intent.putExtra("id", detailHeadResultBean.getData().getId());
                intent.putExtra("prices", prices);
                intent.putExtra("img", detailHeadResultBean.getData().getCover());
                intent.putExtra("time", detailHeadResultBean.getData().getStart_time());
                intent.putExtra("address", detailHeadResultBean.getData().getAddress());
                intent.putExtra("content", detailHeadResultBean.getData().getTitle());
                startActivity(intent);
                finish();
                dialog.cancel();
            }
        });
        ListView mListView = (ListView) view.findViewById(R.id.priceList);
        priceText = (TextView) view.findViewById(R.id.priceText);
        // A new dialog starts with no prices chosen, so its total starts from zero; the list adds
        // the required prices as it draws them.
        allPrice = 0;
        // The adapter reports each change as "add" or "cut" with the item's price as text.
        matchPriceListAdapter = new MatchPriceListAdapter(this, priceBeanList, new MyOnitemClicklistener() {
            @Override
            public void onItemClick(int p, String action, String itemPrice) {
                if ("add".equals(action)) {
                    // itemPrice must parse as a double, otherwise NumberFormatException is thrown. For
                    // example, 0 + 50 + 30.5 shows "总额：￥80.50".
                    allPrice = allPrice + Double.valueOf(itemPrice);
                } else if ("cut".equals(action)) {
                    // Subtracts the same price that "add" added, so deselecting returns the total
                    // to its earlier value.
                    allPrice = allPrice - Double.valueOf(itemPrice);
                }
                priceText.setText("总额：￥" + df.format(allPrice));
            }
        });
        mListView.setAdapter(matchPriceListAdapter);
        // Not cancelable, so back and outside taps do nothing; only the close icon or sure dismiss
        // it.
        dialog.setCancelable(false);
        // The window sits at the bottom at full width with no decor padding, and slides with the
        // AnimBottom style.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 生成请求的唯一标识
     *
     * @param type 标识前缀
     */
    private String buildTransaction(final String type) {
        // A null type gives only the milliseconds; otherwise the type prefix comes first, for
        // example "img" plus the current milliseconds.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void share() {
        // Unlike the purchase dialog, this one can be cancelled with back or an outside tap.
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        LinearLayout shareToWXFriend = (LinearLayout) view.findViewById(R.id.shareToWXFriend);
        shareToWXFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Each option dismisses the dialog, stores its scene and starts the auth request;
                // the image itself is sent only after the code comes back.
                typeWx = SendMessageToWX.Req.WXSceneSession;
                sendToWX();
            }
        });
        LinearLayout shareToWXFriendCircle = (LinearLayout) view.findViewById(R.id.shareToWXFriendCircle);
        shareToWXFriendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                typeWx = SendMessageToWX.Req.WXSceneTimeline;
                sendToWX();
            }
        });
        LinearLayout shareToWXCollection = (LinearLayout) view.findViewById(R.id.shareToWXCollection);
        shareToWXCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                typeWx = SendMessageToWX.Req.WXSceneFavorite;
                sendToWX();
            }
        });
        // Closes the dialog without changing typeWx.
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Starts authorization rather than sending the image; the result arrives as a broadcast with a
     * "code" extra for WXCodeReceiver.
     */
    private void sendToWX() {
        // 构造微信授权请求
        final SendAuth.Req req = new SendAuth.Req();
        // The userinfo scope, asked for in this auth request.
        req.scope = "snsapi_userinfo";
        // 微信客户端将该值原样返回
        req.state = "xzsLogin";
        // 发送到微信
        CoreApplication.getInstance().getApi().sendReq(req);
    }

    private void getAccessToken(String code) {
        // Fills the app id, secret and code into the access-token URL with String.format; a null
        // code is written as the text "null".
        String url = String.format(Constants.WX.API + "sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", Constants.WX.APP_ID, Constants.WX.AppSecret, code);
        NetworkUtil.sendWxAPI(ExerciseDetailActivity.this, url);
    }

    //截屏获取bitmap
    private Bitmap createBitmap(View view) {
        // Builds a fresh drawing cache, so the bitmap reflects the view as last laid out and the
        // one that an earlier share recycled is never handed back.
        view.destroyDrawingCache();
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Registered in onCreate for the CoreApplication.tag action and removed in onDestroy.
     */
    class WXCodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Takes the "code" extra and starts the token request with it; a missing extra gives
            // null.
            String code = intent.getStringExtra("code");
            getAccessToken(code);
        }

    }
}
