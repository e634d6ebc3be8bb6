/*
 * Places an order straight through the server API, then opens the user's campaign list from the My
 * tab. The test checks that the list shows that one campaign and that tapping it opens the record
 * screen with the order id and campaign id.
 */
package com.milenex.match.Exercise;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.milenex.match.AppTest;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.My.MyFragment;
import com.milenex.match.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ExerciseActivityTest extends AppTest {

    @Test
    public void myCampaignsListsMySignUpsAndOneOpensItsRecord() {
        login("13930000004");
        // No optional prices and one person in info; the reply's data carries the order_id checked
        // at the end.
        JSONObject reply = post(token(), "campaign/make_order", "campaign_id=1&price_ids=&info=[{\"姓名\":\"王芳\",\"手机号\":\"13930000004\"}]");
        assertEquals(reply.toJSONString(), 200, reply.getIntValue("code"));
        MainActivity main = myTab();
        tap(page(main, MyFragment.class).findViewById(R.id.exerciseRoot));
        ExerciseActivity mine = started(main, ExerciseActivity.class);

        RecyclerView list = mine.findViewById(R.id.swipe_target);
        // Both counts are checked: the adapter can hold the item before the row is laid out and
        // tappable.
        waitFor("my campaigns", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("周末亲子手工课", text(list.getChildAt(0), R.id.title));
        tap(list.getChildAt(0).findViewById(R.id.activity_item_root));
        Intent record = started(mine, ExerciseDetailShowActivity.class).getIntent();
        assertEquals(reply.getJSONObject("data").getString("order_id"), record.getStringExtra("id"));
        assertEquals("1", record.getStringExtra("ca_id"));
    }
}
