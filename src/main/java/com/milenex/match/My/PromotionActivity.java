/*
 * Shows one activity's poster and sign-up deadline, and lets the user open sign-up or share the
 * poster to WeChat. onCreate reads the activity id and title from the intent, registers a receiver
 * for the action equal to CoreApplication.tag, sizes the poster view, and requests the poster 300
 * ms later. The "bill" reply fills the screen, stores the sign-up state and keeps the loaded
 * bitmap for sharing. Sharing is a chain: a dialog choice sets type, sendToWX asks WeChat for
 * authorization, the receiver gets the code and requests a token, and the "wx" reply sends the
 * stored bitmap to the scene named by type.
 */
package com.milenex.match.My;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.BaseActivity;
import com.milenex.match.Bean.GetBillResultBean;
import com.milenex.match.Bean.GetWXBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.Listener.MyBitmaplistener;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants;
import com.milenex.match.Utils.GlideUtil;
import com.milenex.match.Utils.NetworkUtil;
import com.milenex.match.Utils.ToastUtil;
import com.milenex.match.Utils.Utils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

public class PromotionActivity extends BaseActivity implements HttpView {
    private String title;
    /**
     * Filled by ButterKnife.bind in onCreate through optional lookups, so each is null if its id
     * is absent from activity_promotion.
     */
    @BindView(R.id.time)
    @Nullable
    TextView time;
    @BindView(R.id.title)
    @Nullable
    TextView mytitle;
    @BindView(R.id.bill)
    @Nullable
    ImageView billImage;
    @BindView(R.id.signUpFinal)
    @Nullable
    TextView signUpFinal;//报名或取消

    /**
     * Read from the intent extra "activityId", which gives 0 when absent. It is sent to getBill
     * and passed on to SignUpMatchActivity.
     */
    private int activityId;
    /**
     * Stays -1 until a successful bill reply. A state other than 0 or 1 leaves the sign-up
     * button's visibility as it was.
     */
    private int mystatue = -1;//0 去报名，1 取消

    private Presenter presenter;
    private WXCodeReceiver wxCodeReceiver;
    private IntentFilter intentFilter;

    /**
     * Replaced by the Glide callback once the poster loads. If a share happens first, success
     * falls back to a bundled default image.
     */
    private Bitmap shareBitmap = null;//分享原图
    private Bitmap thumbBmp;//分享缩略图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        ButterKnife.bind(this);
        presenter = new PresenterImpl(this, this);

        activityId = getIntent().getIntExtra("activityId", 0);
        title = getIntent().getStringExtra("title");
        mytitle.setText(title);
        // The filter's action is the tag value just set, so intents broadcast with action
        // "promotion" reach WXCodeReceiver.
        CoreApplication.tag = "promotion";
        intentFilter = new IntentFilter();
        intentFilter.addAction(CoreApplication.tag);
        wxCodeReceiver = new WXCodeReceiver();
        //注册接收微信授权code的广播
        // Registered as not exported, so only broadcasts from inside the app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxCodeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxCodeReceiver, intentFilter);
        }

        // Example: a 1080 px screen at density 3 loses 96 px of margins, giving 984. The height
        // below is 984 * 1092 / 686, which integer division truncates to 1566.
        int displayWidth = getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(this, 32);//屏幕宽度减去两侧边距
        ViewGroup.LayoutParams params = billImage.getLayoutParams();
        params.height = displayWidth * 1092 / 686;
        billImage.setLayoutParams(params);

        // The poster request goes out 300 ms after setup. Its reply arrives through success with
        // tag "bill".
        mytitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getBill(activityId);
            }
        }, 300);
    }


    private int type = 0;//分享的类型-朋友or朋友圈or收藏

    /**
     * Takes the authorization code from the broadcast's "code" extra and starts the token
     * exchange. A missing extra passes null on to getAccessToken.
     */
    class WXCodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            getAccessToken(code);
        }
    }

    //获取accestoken
    private void getAccessToken(String code) {
        // Uri.encode escapes the code for the query string. success handles a reply tagged "wx" by
        // reading the openid from it.
        String url = String.format(Constants.WX.API + "sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                Constants.WX.APP_ID, Constants.WX.AppSecret, Uri.encode(code));
        NetworkUtil.sendWxAPI(this, url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // tag is a static field that other code can assign. Setting it again on every resume keeps
        // it equal to the action this screen's receiver listens for.
        CoreApplication.tag = "promotion";
    }

    @Optional
    @OnClick({R.id.back, R.id.signUpFinal,R.id.share})
    public void onClick(View view) {
        // Clicks arriving too soon after the previous one are ignored here, on top of the
        // binding's own debouncing.
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.signUpFinal:
                // Passes mystatue as "statue", which is still -1 if the bill reply has not
                // arrived. The activity finishes after starting sign-up, so Back from there does
                // not return here.
                Intent signUpIntent = new Intent(this, SignUpMatchActivity.class);
                signUpIntent.putExtra("activityId", activityId);
                signUpIntent.putExtra("statue", mystatue);
                startActivity(signUpIntent);
                overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                finish();
                break;
            case R.id.share:
                showShareDialog();
                break;
        }
    }

    @Override
    public void success(String result, String tag) {
        switch (tag) {
            case "wx"://获取openID
                // This fallback covers a share started before the poster bitmap has loaded, so
                // WXImageObject always receives an image.
                if (shareBitmap == null) {
                    shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_image_activity);
                }
                GetWXBean getWXBean = JSON.parseObject(result, GetWXBean.class);
                String oppenID = getWXBean.getOpenid();
                WXImageObject imageObject = new WXImageObject(shareBitmap);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObject;
                // The thumbnail is a fixed 35 by 56 pixel scale of the share image. bmpToByteArray
                // turns it into the bytes WeChat shows as the preview.
                thumbBmp = Bitmap.createScaledBitmap(shareBitmap, 35, 56, true);
                msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Produces "img" followed by the current millisecond count, so each request gets a
                // distinct transaction id.
                req.transaction = buildTransaction("img");
                req.message = msg;
                // type comes from the dialog choice: 0 chat, 1 moments, 2 favorites, matching the
                // WeChat SDK's scene values.
                req.scene = type;
                req.openId = oppenID;
                CoreApplication.getInstance().getApi().sendReq(req);
                break;
            case "bill"://获取比赛海报
                GetBillResultBean billResultBean = JSON.parseObject(result, GetBillResultBean.class);
                // Only code 200 updates the screen. Any other code shows the server's msg as a
                // short toast and leaves the screen unchanged.
                switch (billResultBean.getCode()) {
                    case 200:
                        GetBillResultBean.DataBean dataBean = billResultBean.getData();
                        if (dataBean != null) {
                            time.setText("报名截止时间为" + dataBean.getEnd_join_time());
                            // Glide loads the poster into billImage and hands the bitmap to the
                            // listener. The listener keeps it as the image to share later.
                            GlideUtil.displayImageBitmap(this, dataBean.getBill(), billImage, new MyBitmaplistener() {
                                @Override
                                public void onBitMap(Bitmap bitmap) {
                                    shareBitmap = bitmap;
                                }
                            });
                            mystatue = dataBean.getState();
                            if (mystatue == 0) {
                                signUpFinal.setVisibility(View.VISIBLE);
                            } else if (mystatue == 1) {
                                signUpFinal.setVisibility(View.GONE);
                            }
                        }
                        break;
                    default:
                        ToastUtil.showToast(this, billResultBean.getMsg(), Toast.LENGTH_SHORT);
                        break;
                }
                break;
        }
    }

    @Override
    public void end(String result) {}

    @Override
    public void failure(String result) {}

    @Override
    public void noNetWork() {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wxCodeReceiver != null) {
            unregisterReceiver(wxCodeReceiver);
            wxCodeReceiver = null;
        }
        // Only the references are cleared, so after this the activity holds no bitmaps.
        if (shareBitmap != null) {
            shareBitmap = null;
        }
        if (thumbBmp != null) {
            thumbBmp = null;
        }
    }

    private String buildTransaction(final String type) {
        // A null type gives just the millisecond count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Builds a bottom sheet with three share targets and a cancel button. Each target dismisses
     * the dialog and sets type before calling sendToWX, because the later "wx" reply reads type to
     * pick the scene.
     */
    private void showShareDialog() {
        final Dialog dialog = new Dialog(PromotionActivity.this, R.style.MyDialog);
        View dialogInflate = LayoutInflater.from(PromotionActivity.this).inflate(R.layout.dialog_share, null);
        LinearLayout shareToWXFriend = dialogInflate.findViewById(R.id.shareToWXFriend);
        shareToWXFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                type = 0;
                sendToWX();
            }
        });
        LinearLayout shareToWXFriendCircle = dialogInflate.findViewById(R.id.shareToWXFriendCircle);
        shareToWXFriendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                type = 1;
                sendToWX();
            }
        });
        LinearLayout shareToWXCollection = dialogInflate.findViewById(R.id.shareToWXCollection);//收藏
        shareToWXCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                type = 2;
                sendToWX();
            }
        });

        ImageView cancle = dialogInflate.findViewById(R.id.cancle);//取消
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        // Zero decor padding together with MATCH_PARENT width lets the sheet span the full screen
        // width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(dialogInflate);
        dialog.show();
    }

    private void sendToWX() {
        // No image is sent here. The share resumes only when WXCodeReceiver receives an
        // authorization code.
        SendAuth.Req sendAuth = new SendAuth.Req();
        sendAuth.scope = "snsapi_userinfo";
        sendAuth.state = "xzsLogin";
        CoreApplication.getInstance().getApi().sendReq(sendAuth);
    }
}
