/*
 * Shared steps for the campaign tests, built on AppTest helpers. They open a campaign's detail
 * screen and wait until its title matches the server's record, and sign up through the price
 * dialog to reach the form. They also find a form input by its label and read the latest order a
 * user placed from the server's order map. The sign-up step builds on detail, so every sign-up
 * starts from a loaded screen.
 */
package com.milenex.match.Exercise;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.milenex.match.AppTest;
import com.milenex.match.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the campaign tests share: the detail screen, the sign-up form and the user's orders. */
public abstract class CampaignSteps extends AppTest {

    protected static ExerciseDetailActivity detail(int id) {
        // The id is passed as a String extra, so campaign 1 becomes "1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseDetailActivity.class).putExtra("id", "" + id);
        ExerciseDetailActivity detail = Robolectric.buildActivity(ExerciseDetailActivity.class, intent).setup().get();
        // The screen loads asynchronously, and waiting on the title keeps later taps off an empty
        // screen.
        waitFor("the campaign", () -> text(detail, R.id.title).equals(server().campaign(id).getString("title")));
        return detail;
    }

    /** Signs up from the campaign's detail screen with the optional prices (by list row) ticked. */
    protected static ExerciseSignUpActivity signUpFromDetail(int campaign, int... optionalPrices) {
        ExerciseDetailActivity detail = detail(campaign);
        tap(detail.findViewById(R.id.signupButton));
        Dialog prices = ShadowDialog.getLatestDialog();
        ListView list = prices.findViewById(R.id.priceList);
        for (int price : optionalPrices) {
            // Each number is a row index in the dialog's list, so optional price 1 is the second
            // row.
            tap(list.getChildAt(price).findViewById(R.id.price_root));
        }
        tap(prices.findViewById(R.id.sure));
        ExerciseSignUpActivity signUp = started(detail, ExerciseSignUpActivity.class);
        // Once loaded, the form starts with exactly one person block.
        waitFor("the form", () -> ((ViewGroup) signUp.findViewById(R.id.peopleRoot)).getChildCount() == 1);
        return signUp;
    }

    /** The input of a form field (by its label) of the n-th person (from 0) on the sign-up screen. */
    protected static TextView field(ExerciseSignUpActivity signUp, int person, String label) {
        ViewGroup items = ((ViewGroup) signUp.findViewById(R.id.peopleRoot)).getChildAt(person).findViewById(R.id.peopleItemRoot);
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            // Labels are compared exactly; if none matches, the loop ends and the AssertionError
            // is thrown.
            if (label.equals(text(item, R.id.name))) {
                return item.findViewById(R.id.peopleEdit);
            }
        }
        throw new AssertionError("no field " + label);
    }

    protected static JSONObject lastOrder(String phone) {
        JSONObject last = null;
        for (JSONObject o : server().campaignOrders.values()) {
            // Later matches overwrite earlier ones, so the result is the last match in the map's
            // iteration order, or null if the user has no orders.
            last = o.get("user_id").equals(server().user(phone).get("id")) ? o : last;
        }
        return last;
    }
}
