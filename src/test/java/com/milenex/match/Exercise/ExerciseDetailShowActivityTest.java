package com.milenex.match.Exercise;

import android.view.ViewGroup;

import com.milenex.match.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signs two people up for a free campaign and follows the flow. With nothing to pay, the form goes
 * straight to the order record, which lists both people and shows the campaign at its limit. The
 * record's link then opens a detail screen whose sign-up button is disabled.
 */
public class ExerciseDetailShowActivityTest extends CampaignSteps {

    @Test
    public void aFreeSignUpGoesStraightToItsRecordWhichOpensTheNowFullCampaign() {
        login("13930000003");
        // No optional prices are ticked, and this campaign needs no payment, so no pay step
        // follows the form.
        ExerciseSignUpActivity signUp = signUpFromDetail(2);
        tap(signUp.findViewById(R.id.addPeopleBtn));
        field(signUp, 0, "姓名").setText("韩梅梅");
        field(signUp, 0, "手机号").setText("13930000003");
        field(signUp, 1, "姓名").setText("韩小梅");
        field(signUp, 1, "手机号").setText("13930000013");
        tap(signUp.findViewById(R.id.sure));

        // The record is only started after the order is placed, so the test waits until a started
        // intent has a component.
        waitFor("the record", () -> shadowOf(signUp).peekNextStartedActivity().getComponent() != null);
        ExerciseDetailShowActivity record = started(signUp, ExerciseDetailShowActivity.class);
        onlyTheAppReaches(ExerciseDetailShowActivity.PayResultReceiver.class);
        ViewGroup people = record.findViewById(R.id.peopleRoot);
        waitFor("the two people", () -> people.getChildCount() == 2);
        assertEquals("赵州桥文化研学一日", text(record, R.id.title));
        assertEquals("韩小梅", text(people.getChildAt(1), R.id.peopleEdit));
        // The two sign-ups fill this campaign, so the record reports it at its limit.
        assertEquals("人数已达上限", text(record, R.id.statueText));

        tap(record.findViewById(R.id.showOrderDetailBtn));
        ExerciseDetailActivity campaign = started(record, ExerciseDetailActivity.class);
        waitFor("the full campaign", () -> text(campaign, R.id.signupButton).equals("名额已满"));
        assertFalse(campaign.findViewById(R.id.signupButton).isEnabled());
    }
}
