/*
 * Receives WeChat payment results. Both onCreate and onNewIntent pass the intent to the shared
 * API, which calls onResp. For a pay response, the result code is broadcast on the "pay" action,
 * and the activity then closes.
 */
package com.milenex.match.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.milenex.match.Application.CoreApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CoreApplication.getInstance().getApi().handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		CoreApplication.getInstance().getApi().handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			Intent wx = new Intent("pay");
			// The error code goes out as a string, so 0 becomes "0" and receivers must read it
			// with getStringExtra.
			wx.putExtra("code", String.valueOf(resp.errCode));
			sendBroadcast(wx);
		}
		// Runs for every response type, not just pay responses.
		finish();
	}

}
