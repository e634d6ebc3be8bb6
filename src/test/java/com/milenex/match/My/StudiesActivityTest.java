package com.milenex.match.My;

import android.view.ViewGroup;
import android.widget.ListView;

import com.milenex.match.AppTest;
import com.milenex.match.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StudiesActivityTest extends AppTest {

    @Test
    public void aSwipedRowIsUnboundAndAddOpensTheBindScreen() {
        login("13940000041");
        bindStudent(token(), "李小雨");
        StudiesActivity studies = start(StudiesActivity.class);
        ListView list = studies.findViewById(R.id.swipe_target);
        waitFor("the student", () -> {
            layout();
            return list.getChildCount() == 2;
        });
        ViewGroup row = (ViewGroup) list.getChildAt(1);
        assertEquals("李小雨", text(row, R.id.stuName));
        assertEquals("长安区第一小学/三年级2班", text(row, R.id.myClass));

        drag(row, row.getWidth() - 10, row.getHeight() / 2f, -400, 0);
        assertTrue(row.getChildAt(1).getLeft() < 0);
        tap(row.findViewById(R.id.delete));
        waitFor("the unbind", () -> server().students("13940000041").isEmpty());
        waitFor("the answer", () -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getCount());

        tap(list.getChildAt(0).findViewById(R.id.addPeople));
        started(studies, BindMainActivity.class);
    }
}
