/*
 * Opens the promotion poster for a student's entry in match 1 and waits for the sign-up deadline
 * line from the server. It then shares the poster to WeChat after a simulated authorization.
 * Finally it taps sign-up and checks that the sign-up form starts with the same entry and statue 0
 * while the poster finishes.
 */
package com.milenex.match.My;

import android.content.Intent;
import android.view.View;

import com.milenex.match.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PromotionActivityTest extends MyTest {

    @Test
    public void posterSharesAndLeadsToSignUp() {
        loginWithStudent("13950000011", "海报甲");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotionActivity.class)
                .putExtra("activityId", entry("13950000011", 1)).putExtra("title", "春季少儿朗诵大赛");
        PromotionActivity poster = Robolectric.buildActivity(PromotionActivity.class, intent).setup().get();
        // The WeChat code broadcast that wechatAuthorizes sends below is meant for this receiver
        // of the poster.
        onlyTheAppReaches(PromotionActivity.WXCodeReceiver.class);
        later();
        waitFor("the poster", () -> text(poster, R.id.time).equals("报名截止时间为2030-04-30 18:00"));
        assertEquals(View.VISIBLE, poster.findViewById(R.id.signUpFinal).getVisibility());

        tap(poster.findViewById(R.id.share));
        ShadowDialog.getLatestDialog().findViewById(R.id.shareToWXFriend).performClick();
        wechatAuthorizes("promo1");
        // A non-empty shared image shows that the poster was drawn and handed to the share
        // request.
        assertTrue(sharedImage().length > 0);

        tap(poster.findViewById(R.id.signUpFinal));
        Intent signUp = startedIntent(poster, SignUpMatchActivity.class);
        assertEquals(entry("13950000011", 1), signUp.getIntExtra("activityId", -1));
        assertEquals(0, signUp.getIntExtra("statue", -1));
        // Sign-up replaces the poster instead of stacking on it.
        assertTrue(poster.isFinishing());
    }
}
