/*
 * Receives WeChat SDK callbacks after a login request. onCreate and onNewIntent hand the incoming
 * intent to the shared API from CoreApplication, which calls back onReq or onResp. On a successful
 * auth response, the code is broadcast inside this app's package on the CoreApplication.tag
 * action. The HttpView callback success parses a JSON reply into GetWXBean, stores its openid in
 * shared preferences, and rebroadcasts it on the "openid" action.
 */
package com.milenex.match.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Bean.GetWXBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Utils.Constants;
import com.milenex.match.Utils.SharePreferenceUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, HttpView {
	/**
	 * Holds the most recent auth code and is written only by onResp.
	 */
	String code = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			// 刚创建的时候
			CoreApplication.getInstance().getApi().handleIntent(getIntent(), this);
		} catch (Exception e) {
			e.printStackTrace();
			// If handling the intent throws, the activity closes rather than staying open with
			// nothing to show.
			finish();
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return this intent instead of
		// the one that first launched the activity.
		this.setIntent(intent);
		// 2.执行 处理事件
		boolean handled = CoreApplication.getInstance().getApi().handleIntent(intent, this);
		finish();
		if (!handled)
			finish();
	}

	@Override
	public void onReq(BaseReq req) {
		finish();
		switch (req.getType()) {
		case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
			break;
		case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
			break;
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			try {
				// Forward the auth code obtained from WeChat login
				SendAuth.Resp sendAuth = (SendAuth.Resp) resp;
				code = sendAuth.code;
				Intent wxIntent = new Intent(CoreApplication.tag);
				// Limiting the broadcast to this package keeps receivers in other apps from
				// getting the code.
				wxIntent.setPackage(getPackageName());
				wxIntent.putExtra("code", code);
				sendBroadcast(wxIntent);
			} catch (Exception e) {
				e.printStackTrace();
				finish();
			}
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			finish();
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			finish();
			break;
		default:
			finish();
			break;
		}
		// Reached after every branch, so the activity closes for every error code, ERR_OK
		// included.
		finish();
	}

	@Override
	public void end(String result) {
	}

	@Override
	public void failure(String result) {
	}

	@Override
	public void noNetWork() {
	}

	@Override
	public void success(String result, String tag) {
		GetWXBean wxbean = JSON.parseObject(result, GetWXBean.class);
		String openid = wxbean.getOpenid();

		// WXCODE is passed as both of the two name arguments.
		SharePreferenceUtil.setPrefString(this, Constants.SharedPherenceName.WXCODE, Constants.SharedPherenceName.WXCODE, openid);
		Intent wxIntent = new Intent("openid");
		wxIntent.setPackage(getPackageName());
		wxIntent.putExtra("openID", openid);
		sendBroadcast(wxIntent);
	}

	private void getAccessToken(String code) {
	}

}
