/*
 * Runs the settings screen. It shows a size figure for one stored preference string and the app
 * version, opens sub-screens, logs out, clears that stored string, and drives a WeChat share.
 * Sharing takes several steps: the share dialog records the chosen scene in type and sends a
 * WeChat auth request. A broadcast carrying a "code" extra, under the action held in
 * CoreApplication.tag, then reaches WXCodeReceiver, which passes the code to getAccessToken. A
 * response handled in success under "wx" supplies the openid for the final webpage share with that
 * scene. Presenter results, such as logout, also come back through success, keyed by method name.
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
import com.milenex.match.Bean.GetWXBean;
import com.milenex.match.Bean.UnBindBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants;
import com.milenex.match.Utils.DataCleanManager;
import com.milenex.match.Utils.NetworkUtil;
import com.milenex.match.Utils.SharePreferenceUtil;
import com.milenex.match.Utils.ToastUtil;
import com.milenex.match.Utils.Utils;
import com.milenex.match.View.ClearCacheDialog;
import com.milenex.match.WebView.UserProtocolActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * Passed to PresenterImpl as its HttpView, so requests made through presenter report back through
 * success, failure, end and noNetWork.
 */
public class SetActivity extends BaseActivity implements HttpView {

    /**
     * Bound optionally, so this stays null when the layout has no R.id.cacheSize view.
     */
    @Nullable
    @BindView(R.id.cacheSize)
    TextView cacheSize;
    @Nullable
    @BindView(R.id.versionText)
    TextView version;
    private Presenter presenter;
    private ClearCacheDialog clearCacheDialog;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the
     * activity.
     */
    private WXCodeReceiver wxCodeReceiver;
    private IntentFilter intentFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        // The tag must be set before the filter is built, because the filter's only action is the
        // tag's value, "set".
        CoreApplication.tag = "set";
        intentFilter = new IntentFilter();
        intentFilter.addAction(CoreApplication.tag);
        wxCodeReceiver = new WXCodeReceiver();
        // Registered as not exported, so only broadcasts from inside the app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxCodeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxCodeReceiver, intentFilter);
        }
        presenter = new PresenterImpl(this, SetActivity.this);
        // The figure shown is the character length of the string stored under
        // Constants.SharedPherenceName.TAG, formatted by DataCleanManager.getFormatSize. A missing
        // or empty string gives length 0.
        String str = DataCleanManager.getFormatSize(SharePreferenceUtil.getPrefString(this, Constants.SharedPherenceName.TAG, Constants.SharedPherenceName.TAG, "").length());
        cacheSize.setText(str);
        version.setText(Utils.getLocalVersionName(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // CoreApplication.tag is a shared static that other screens may change, so it is reset
        // here each time this screen comes to the front.
        CoreApplication.tag = "set";
    }

    @OnClick({R.id.back, R.id.accountLayout, R.id.aboutLayout, R.id.noticeLayout, R.id.logoutLayout, R.id.shareLayout, R.id.clearCache, R.id.userxy})
    @Optional
    public void onClick(View view) {
        // Taps that Utils.isFastClick reports as too quick are dropped, on top of the debouncing
        // the binding class already applies.
        if (!Utils.isFastClick()) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.accountLayout:
                    startActivity(new Intent(SetActivity.this, AccountActivity.class));
                    overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    break;
                case R.id.aboutLayout:
                    startActivity(new Intent(SetActivity.this, AboutActivity.class));
                    overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    break;
                case R.id.noticeLayout:
                    startActivity(new Intent(SetActivity.this, MessageSetActivity.class));
                    overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    break;
                case R.id.logoutLayout:
                    // The result arrives in success under "logout"; the screen only closes if the
                    // server answers with code 200.
                    presenter.logout(Constants.WX.registration_id);
                    break;
                case R.id.userxy:
                    //跳转用户协议界面
                    String userxy = "https://app.example/licence";
                    Intent intent = new Intent(SetActivity.this, UserProtocolActivity.class);
                    intent.putExtra("url", userxy);
                    startActivity(intent);
                    break;
                case R.id.shareLayout:
                    showShareDialog();
                    break;
                case R.id.clearCache:
                    // Any earlier dialog is cancelled and released first, so at most one
                    // clear-cache dialog is live at a time.
                    if (null != clearCacheDialog) {
                        clearCacheDialog.cancel();
                        clearCacheDialog = null;
                    }

                    clearCacheDialog = new ClearCacheDialog(this, "清空缓存？", new MyOnitemClicklistener() {
                        @Override
                        public void onItemClick(int position, String msg1, String msg2) {
                            // Confirming stores an empty string, then recomputes the label from
                            // the stored value, so the label shows the formatted size of length 0.
                            SharePreferenceUtil.setPrefString(SetActivity.this,
                                    Constants.SharedPherenceName.TAG, Constants.SharedPherenceName.TAG, "");
                            String str = DataCleanManager.getFormatSize(SharePreferenceUtil.getPrefString(SetActivity.this, Constants.SharedPherenceName.TAG, Constants.SharedPherenceName.TAG, "").length());
                            cacheSize.setText(str);
                            clearCacheDialog.dismiss();
                        }
                    });
                    clearCacheDialog.show();
                    break;
            }
        }
    }

    @Override
    public void success(String json, String method) {
        switch (method) {
            case "logout":
                // On code 200 this clears the token, the VIP and login flags, the login string,
                // the openid and the WeChat code. It then shows the server's message, returns
                // result code 100 to the caller and closes. Any other code leaves stored state and
                // the screen unchanged.
                UnBindBean unBindBean = JSON.parseObject(json, UnBindBean.class);
                if (200 == unBindBean.getCode()) {
                    SharePreferenceUtil.setPrefString(this, Constants.SharedPherenceName.token, Constants.SharedPherenceName.token, "");
                    SharePreferenceUtil.setPrefBoolean(this, Constants.SharedPherenceName.isVip, Constants.SharedPherenceName.isVip, false);
                    SharePreferenceUtil.setPrefBoolean(this, Constants.SharedPherenceName.isLogin, Constants.SharedPherenceName.isLogin, false);
                    SharePreferenceUtil.setPrefString(this, Constants.SharedPherenceName.loginStr, Constants.SharedPherenceName.loginStr, "");
                    SharePreferenceUtil.setPrefString(this, Constants.SharedPherenceName.OPENID, Constants.SharedPherenceName.OPENID, "");
                    SharePreferenceUtil.setPrefString(this, Constants.SharedPherenceName.WXCODE, Constants.SharedPherenceName.WXCODE, "");
                    ToastUtil.showToast(this, unBindBean.getMsg(), Toast.LENGTH_SHORT);
                    setResult(100);
                    finish();
                }
                break;
            case "wx":
                // The openid from this response targets the share request. The message is a
                // webpage with a fixed title, a description and a thumbnail decoded from the app
                // logo.
                GetWXBean getWXBean = JSON.parseObject(json, GetWXBean.class);
                String openId = getWXBean.getOpenid();
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = "https://app.example/app/download?open=1";
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.title = "推荐一个特别有用的APP";
                msg.description = "小竹笋APP是一款集活动报名、新闻资讯为一体的功能性APP，可为各种活动、赛事等提供全方位服务。";
                Bitmap thumb = BitmapFactory.decodeResource(getResources(),R.mipmap.logo);
                msg.thumbData = Utils.bmpToByteArray(thumb, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Appending the current milliseconds gives each request a distinct id; at 1000 ms
                // it would be "webpage1000".
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // The scene is the value showShareDialog stored in type: 0 for a WeChat friend, 1
                // for the friend circle, 2 for favourites, matching the WeChat SDK scene
                // constants.
                req.scene = type;
                req.openId = openId;
                CoreApplication.getInstance().getApi().sendReq(req);
                break;
        }
    }
    /**
     * End, failure and no-network callbacks are left empty, so none of them changes the screen or
     * shows a message.
     */
    @Override
    public void end(String method) {

    }

    @Override
    public void failure(String json) {
    }

    @Override
    public void noNetWork() {

    }

    /**
     * Receives the auth code and hands it to getAccessToken. It only sees broadcasts whose action
     * equals the tag value set in onCreate.
     */
    class WXCodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            getAccessToken(code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onCreate; leaving it out would leak the receiver
        // past the activity.
        unregisterReceiver(wxCodeReceiver);
    }
    /**
     * Shows a bottom sheet with three share targets and a cancel button. Each target closes the
     * sheet, records its scene in type and starts the auth step, not the share itself.
     */
    private void showShareDialog() {
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        View shareView = LayoutInflater.from(this).inflate(
                R.layout.dialog_share, null);
        //Wx好友
        LinearLayout shareToWXFriend = shareView.findViewById(R.id.shareToWXFriend);
        shareToWXFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // type must be set before sendToWX, because the later share in success reads it to
                // choose the scene.
                type = 0;
                sendToWX();
            }
        });
        //朋友圈
        LinearLayout shareToWXFriendCircle = shareView.findViewById(R.id.shareToWXFriendCircle);
        shareToWXFriendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                type = 1;
                sendToWX();
            }
        });
        //收藏
        LinearLayout shareToWXCollection = shareView.findViewById(R.id.shareToWXCollection);
        shareToWXCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                type = 2;
                sendToWX();
            }
        });
        ImageView cancle = shareView.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.AnimBottom);
        // With the decor padding removed, the MATCH_PARENT width set below spans the window edge
        // to edge.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        dialog.setContentView(shareView);
        dialog.show();
    }

    /**
     * Defaults to 0, a friend chat, and keeps the last choice until the dialog is used again.
     */
    private int type = 0;

    /**
     * Sends a WeChat auth request with user-info scope. The share is only sent later, once the
     * returned code has been traded for an openid.
     */
    private void sendToWX() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "xzsLogin";
        CoreApplication.getInstance().getApi().sendReq(req);
    }

    private String buildTransaction(final String type) {
        // A null prefix yields the bare milliseconds; otherwise the prefix comes first.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void getAccessToken(String code) {
        // Builds the OAuth access-token request from the app id, app secret and the received code.
        // Only the code varies per call, and it is URL-encoded.
        NetworkUtil.sendWxAPI(this, String.format(
                Constants.WX.API + "sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                Constants.WX.APP_ID, Constants.WX.AppSecret, Uri.encode(code)));
    }
}
