package com.milenex.match.Exercise;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.ListView;

import com.milenex.match.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Exercises the campaign detail screen against the test server. It covers the sign-up button's
 * countdown text, and the organiser's number being dialled or called depending on the CALL_PHONE
 * permission. It also covers an ended campaign refusing sign-ups, the price dialog's total, and
 * sharing to WeChat. The share test runs with native graphics so the shared image bytes decode
 * into a real bitmap.
 */
public class ExerciseDetailActivityTest extends CampaignSteps {

    @Test
    public void anOpenCampaignCountsDownAndCallsItsOrganiserAnEndedOneRefusesSignUps() {
        ExerciseDetailActivity detail = detail(1);
        String left = text(detail, R.id.signupButton);
        assertTrue(left, left.startsWith("我要报名（剩余"));
        // Two seconds of main-looper time must change the remaining-time text, which shows the
        // countdown ticks.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(left.equals(text(detail, R.id.signupButton)));
        assertEquals("王老师", text(detail, R.id.teacher));

        tap(detail.findViewById(R.id.phone));
        // The first tap asks for CALL_PHONE; while it is not granted, confirming the dialog starts
        // a dial intent rather than a call.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialogSure));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:031165550001", dial.getDataString());
        // Once the permission is granted, the same tap and confirm start ACTION_CALL on the same
        // number.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(detail.findViewById(R.id.phone));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialogSure));
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:031165550001", call.getDataString());

        // Campaign 3 is past its sign-up period, so its button shows the ended label and is
        // disabled.
        ExerciseDetailActivity ended = detail(3);
        assertEquals("已结束报名", text(ended, R.id.signupButton));
        assertFalse(ended.findViewById(R.id.signupButton).isEnabled());
    }

    @Test
    public void theSignUpDialogTotalsOnlyWhatIsChosenInIt() {
        login("13930000005");
        ExerciseDetailActivity detail = detail(1);
        tap(detail.findViewById(R.id.signupButton));
        Dialog prices = ShadowDialog.getLatestDialog();
        // The dialog totals 30.00 before anything is ticked, and ticking row 1 adds 15.00 to make
        // 45.00.
        assertEquals("总额：￥30.00", text(prices.getWindow().getDecorView(), R.id.priceText));
        tap(((ListView) prices.findViewById(R.id.priceList)).getChildAt(1).findViewById(R.id.price_root));
        assertEquals("总额：￥45.00", text(prices.getWindow().getDecorView(), R.id.priceText));
        // Closing and reopening must show 30.00 again, so a choice made in a closed dialog does
        // not carry over.
        tap(prices.findViewById(R.id.close));

        tap(detail.findViewById(R.id.signupButton));
        assertEquals("总额：￥30.00", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.priceText));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyShareSendsTheCampaignImageToWeChatAndCountsTheShare() {
        ExerciseDetailActivity detail = detail(1);
        // The count is read before sharing, so each round can expect the starting count plus the
        // number of shares so far.
        int shares = server().campaign(1).getIntValue("share_count");
        for (int share = 1; share <= 2; share++) {
            tap(detail.findViewById(R.id.shareLayout));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.shareToWXFriendCircle));
            // Each round authorizes with its own code, so the request's openid differs per share.
            wechatAuthorizes("share1393" + share);

            int counted = shares + share;
            waitFor("the share count", () -> server().campaign(1).getIntValue("share_count") == counted);
            SendMessageToWX.Req req = sharedToWeChat();
            // WeChat receives two messages per share, so the list holds 2 after the first round
            // and 4 after the second.
            assertEquals(2 * share, wechat.size());
            assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
            assertEquals("openid_share1393" + share, req.userOpenId);
            byte[] image = sharedImage();
            assertNotNull(BitmapFactory.decodeByteArray(image, 0, image.length));
            later();
        }
    }
}
