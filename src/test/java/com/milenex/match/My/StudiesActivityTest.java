package com.milenex.match.My;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.milenex.match.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StudiesActivityTest extends MyTest {

    private static void swipeLeft(View row) {
        long t = SystemClock.uptimeMillis();
        float x = row.getWidth() - 10, y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 40, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - 400, y, 0));
    }

    @Test
    public void aSwipedRowIsUnboundAndAddOpensTheBindScreen() {
        login("13940000041");
        bindOnServer(otherDevice("13940000041"), "李小雨");
        StudiesActivity studies = start(StudiesActivity.class);
        ListView list = studies.findViewById(R.id.swipe_target);
        waitFor("the student", () -> shows(list, 2));
        ViewGroup row = (ViewGroup) list.getChildAt(1);
        assertEquals("李小雨", ((TextView) row.findViewById(R.id.stuName)).getText().toString());
        assertEquals("长安区第一小学/三年级2班", ((TextView) row.findViewById(R.id.myClass)).getText().toString());

        swipeLeft(row);
        assertTrue(row.getChildAt(1).getLeft() < 0);
        tap(row.findViewById(R.id.delete));
        waitFor("the unbind", () -> server().students("13940000041").isEmpty());
        settle();
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());

        tap(list.getChildAt(0).findViewById(R.id.addPeople));
        started(studies, BindMainActivity.class);
    }
}
