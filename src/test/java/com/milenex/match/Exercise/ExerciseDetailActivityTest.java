package com.milenex.match.Exercise;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;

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

public class ExerciseDetailActivityTest extends CampaignSteps {

    @Test
    public void anOpenCampaignCountsDownAndCallsItsOrganiserAnEndedOneRefusesSignUps() {
        ExerciseDetailActivity detail = detail(1);
        String left = text(detail, R.id.signupButton);
        assertTrue(left, left.startsWith("我要报名（剩余"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(left.equals(text(detail, R.id.signupButton)));
        assertEquals("王老师", text(detail, R.id.teacher));

        tap(detail.findViewById(R.id.phone));
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialogSure));
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:031165550001", call.getDataString());

        ExerciseDetailActivity ended = detail(3);
        assertEquals("已结束报名", text(ended, R.id.signupButton));
        assertFalse(ended.findViewById(R.id.signupButton).isEnabled());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyShareSendsTheCampaignImageToWeChatAndCountsTheShare() {
        ExerciseDetailActivity detail = detail(1);
        int shares = server().campaign(1).getIntValue("share_count");
        for (int share = 1; share <= 2; share++) {
            tap(detail.findViewById(R.id.shareLayout));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.shareToWXFriendCircle));
            wechatAuthorizes("share1393" + share);

            int counted = shares + share;
            waitFor("the share count", () -> server().campaign(1).getIntValue("share_count") == counted);
            SendMessageToWX.Req req = sharedToWeChat();
            assertEquals(2 * share, wechat.size());
            assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
            assertEquals("openid_share1393" + share, req.userOpenId);
            byte[] image = sharedImage();
            assertNotNull(BitmapFactory.decodeByteArray(image, 0, image.length));
            later();
        }
    }
}
