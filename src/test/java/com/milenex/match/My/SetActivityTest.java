/*
 * Checks each entry of the settings screen. About shows the version, and the notice switch writes
 * the messageSet preference both ways. The user agreement loads its page, and clear cache empties
 * the stored search history and its size label. Share sends the app's download page to the WeChat
 * timeline, and logout clears the saved login and ends the server session. Each test starts its
 * own SetActivity and follows the screen it opens.
 */
package com.milenex.match.My;

import android.app.Dialog;
import android.widget.Switch;

import com.milenex.match.R;
import com.milenex.match.Utils.Constants.SharedPherenceName;
import com.milenex.match.Utils.SharePreferenceUtil;
import com.milenex.match.WebView.UserProtocolActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SetActivityTest extends MyTest {

    @Test
    public void aboutShowsTheVersion() {
        SetActivity set = start(SetActivity.class);
        tap(set.findViewById(R.id.aboutLayout));
        AboutActivity about = started(set, AboutActivity.class);
        assertEquals("版本 1.0", text(about, R.id.versionText));
        tap(about.findViewById(R.id.back));
        assertTrue(about.isFinishing());
    }

    @Test
    public void noticeSwitchTurnsMessageSetOffAndOn() {
        SetActivity set = start(SetActivity.class);
        tap(set.findViewById(R.id.noticeLayout));
        MessageSetActivity notice = started(set, MessageSetActivity.class);
        Switch messageSwitch = notice.findViewById(R.id.messageSwitch);
        // The switch starts checked with messageSet never written in this test.
        assertTrue(messageSwitch.isChecked());
        tap(messageSwitch);
        // The read defaults to true, so false here means the tap stored false and did not leave
        // the key unset.
        assertFalse(SharePreferenceUtil.getPrefBoolean(notice, SharedPherenceName.messageSet, SharedPherenceName.messageSet, true));
        tap(messageSwitch);
        assertTrue(pref(SharedPherenceName.messageSet));
    }

    @Test
    public void userAgreementShowsItsPage() {
        SetActivity set = start(SetActivity.class);
        tap(set.findViewById(R.id.userxy));
        UserProtocolActivity agreement = started(set, UserProtocolActivity.class);
        assertEquals("https://app.example/licence", loadedUrl(agreement));
    }

    @Test
    public void clearCacheEmptiesTheSearchHistory() {
        // 2048 single-byte characters stored under TAG give a cache size of 2048 / 1024 = 2.00KB.
        char[] history = new char[2048];
        Arrays.fill(history, 'a');
        SharePreferenceUtil.setPrefString(RuntimeEnvironment.getApplication(), SharedPherenceName.TAG, SharedPherenceName.TAG, new String(history));
        SetActivity set = start(SetActivity.class);
        assertEquals("2.00KB", text(set, R.id.cacheSize));
        tap(set.findViewById(R.id.clearCache));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.dialogSure));
        // Both dismissing the dialog and emptying TAG happen on the confirm tap, with no wait
        // needed.
        assertFalse(dialog.isShowing());
        assertEquals("", prefString(SharedPherenceName.TAG));
        assertEquals("0K", text(set, R.id.cacheSize));
    }

    @Test
    public void shareSendsTheAppPageToWeChat() {
        SetActivity set = start(SetActivity.class);
        // The WeChat code broadcast sent by wechatAuthorizes below is meant for the settings
        // screen's own receiver.
        onlyTheAppReaches(SetActivity.WXCodeReceiver.class);
        tap(set.findViewById(R.id.shareLayout));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.shareToWXFriendCircle));
        // The openid that goes with this code appears on the share request checked below.
        wechatAuthorizes("wx13910share");
        SendMessageToWX.Req req = sharedToWeChat();
        // The friend-circle button chooses the timeline scene, not a chat.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("openid_wx13910share", req.openId);
        assertEquals("https://app.example/app/download?open=1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    @Test
    public void logoutEndsTheSession() {
        login("13910000010");
        // The token is kept before logout so the server's token table can be checked for it
        // afterwards.
        String session = token();
        SetActivity set = start(SetActivity.class);
        tap(set.findViewById(R.id.logoutLayout));
        // Waiting on isFinishing lets the logout finish before the stored values are checked.
        waitFor("the logout", set::isFinishing);
        assertFalse(pref(SharedPherenceName.isLogin));
        assertEquals("", token());
        assertEquals("", prefString(SharedPherenceName.loginStr));
        assertFalse(server().tokens.containsKey(session));
    }
}
