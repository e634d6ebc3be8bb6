package com.milenex.match.Exercise;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.milenex.match.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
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
    public void sharingSendsTheCampaignImageToWeChatAndCountsTheShare() {
        ExerciseDetailActivity detail = detail(1);
        int shares = server().campaign(1).getIntValue("share_count");
        tap(detail.findViewById(R.id.shareLayout));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.shareToWXFriendCircle));
        wechatAuthorizes("share13930");

        waitFor("the share count", () -> server().campaign(1).getIntValue("share_count") == shares + 1);
        SendMessageToWX.Req req = sharedToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("openid_share13930", req.userOpenId);
        byte[] image = sharedImage();
        assertNotNull(BitmapFactory.decodeByteArray(image, 0, image.length));
    }
}
