/*
 * Robolectric tests of the screen that lists a user's bound students. Each test logs a user in,
 * binds one student through the server, opens StudiesActivity and drives its list. Each then
 * checks both the rows the list shows and the server's record of bindings.
 */
package com.milenex.match.My;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.milenex.match.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StudiesActivityTest extends MyTest {

    @Test
    public void aSwipedRowIsUnboundAndAddOpensTheBindScreen() {
        login("13940000041");
        bindStudent(token(), "李小雨");
        StudiesActivity studies = start(StudiesActivity.class);
        ListView list = studies.findViewById(R.id.swipe_target);
        // The list counts two children once it has loaded. The checks below show that row 0
        // carries the add button and row 1 the student, so a count of 2 means the one student has
        // arrived.
        waitFor("the student", () -> {
            layout();
            return list.getChildCount() == 2;
        });
        ViewGroup row = (ViewGroup) list.getChildAt(1);
        assertEquals("李小雨", text(row, R.id.stuName));
        assertEquals("长安区第一小学/三年级2班", text(row, R.id.myClass));

        // The drag starts 10 px inside the row's right edge, at half its height. The row counts as
        // slid open when its second child's left edge is below 0, which uncovers the delete
        // button.
        drag(row, row.getWidth() - 10, row.getHeight() / 2f, -400, 0);
        assertTrue(row.getChildAt(1).getLeft() < 0);
        tap(row.findViewById(R.id.delete));
        // The server's binding list is checked before the toast. Afterwards the adapter counts 1:
        // the add row alone.
        waitFor("the unbind", () -> server().students("13940000041").isEmpty());
        waitFor("the answer", () -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getCount());

        tap(list.getChildAt(0).findViewById(R.id.addPeople));
        started(studies, BindMainActivity.class);
    }

    @Test
    public void noNetworkOffersARetryAndAReloadWithNoStudentsEmptiesTheList() {
        login("13940000043");
        bindStudent(token(), "李小雪");
        // A one-slot array lets the lambda passed to offline hand back the activity it starts,
        // since a lambda can only capture effectively final locals.
        StudiesActivity[] studies = new StudiesActivity[1];
        offline(() -> {
            studies[0] = start(StudiesActivity.class);
            waitFor("the retry layout", () -> studies[0].findViewById(R.id.errorWoekLayout).getVisibility() == View.VISIBLE);
        });
        // The retry tap happens after the offline block has returned, so the reload runs with the
        // network back.
        tap(studies[0].findViewById(R.id.errorWoekLayout));
        ListView list = studies[0].findViewById(R.id.swipe_target);
        waitFor("the student", () -> {
            layout();
            return list.getChildCount() == 2;
        });

        // The student is unbound through the API rather than the screen, so the list learns of it
        // only through the pull-to-refresh that follows. The empty layout then shows, and only the
        // add row stays.
        post(token(), "user/cancel_bind", "student_id=" + server().students("13940000043").get(0).getString("id"));
        pull(studies[0].findViewById(R.id.swipeToLoadLayout), true);
        waitFor("the empty layout", () -> studies[0].findViewById(R.id.errorStudyLayout).getVisibility() == View.VISIBLE);
        layout();
        assertEquals("the unbound student's row is gone", 1, list.getChildCount());
    }
}
