/*
 * Drives the help screen from the "my" tab. It opens the question list and waits until three
 * questions are both in the adapter and laid out as rows. It then taps the first row and checks
 * that the detail screen shows that question's title and answer.
 */
package com.milenex.match.My;

import android.support.v7.widget.RecyclerView;

import com.milenex.match.AppTest;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HelpActivityTest extends AppTest {

    @Test
    public void helpListOpensTheAnswerOfAQuestion() {
        MainActivity main = myTab();
        tap(page(main, MyFragment.class).findViewById(R.id.helpLayout));
        HelpActivity help = started(main, HelpActivity.class);
        RecyclerView list = help.findViewById(R.id.helpList);
        // Both counts are checked because getChildAt(0) below needs a laid-out row, not only
        // adapter data.
        waitFor("the questions", () -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        assertEquals("如何绑定学生？", text(list.getChildAt(0), R.id.name));

        tap(list.getChildAt(0));
        HelpDdtailActivity detail = started(help, HelpDdtailActivity.class);
        assertEquals("如何绑定学生？", text(detail, R.id.title));
        assertEquals("在“我的”页点击“绑定学生”，选择地区、学校、年级和班级后提交。", text(detail, R.id.content));
    }
}
