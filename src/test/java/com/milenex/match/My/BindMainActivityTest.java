package com.milenex.match.My;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.milenex.match.Main.MainActivity;
import com.milenex.match.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BindMainActivityTest extends MyTest {

    private static View page(BindMainActivity host, Class<? extends Fragment> tab) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    private static void choose(int position) {
        choose((ListView) dialog().findViewById(R.id.dialogList), position);
    }

    private static BindMainActivity byNumber() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindMainActivity.class).putExtra("bindTag", "2");
        BindMainActivity host = Robolectric.buildActivity(BindMainActivity.class, intent).setup().get();
        assertEquals(1, host.pager.getCurrentItem());
        return host;
    }

    private static BindStudyResultActivity result(BindMainActivity host, String name, String number) {
        waitFor("the result screen", () -> shadowOf(host).peekNextStartedActivity() != null);
        BindStudyResultActivity result = started(host, BindStudyResultActivity.class);
        assertTrue(host.isFinishing());
        assertEquals(name + "同学的学号是", ((TextView) result.findViewById(R.id.name)).getText().toString());
        assertEquals(number, ((TextView) result.findViewById(R.id.code)).getText().toString());
        tap(result.findViewById(R.id.submit));
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        return result;
    }

    @Test
    public void aStudentIsBoundBySchool() {
        login("13940000051");
        BindMainActivity host = start(BindMainActivity.class);
        View form = page(host, BindStudyFragment.class);
        tap(form.findViewById(R.id.getArea));
        pickRegion(host, 0, 0, 0);
        assertEquals("河北省石家庄市长安区", ((TextView) form.findViewById(R.id.areaText)).getText().toString());
        settle();
        tap(form.findViewById(R.id.schoolLayout));
        choose(0);
        settle();
        tap(form.findViewById(R.id.gradle));
        choose(2);
        tap(form.findViewById(R.id.classLayout));
        choose(1);
        type(host, R.id.nameEdit, "赵小川");
        type(host, R.id.phoneEdut, "13940000059");
        tap(form.findViewById(R.id.submit));

        waitFor("the student", () -> server().students("13940000051").size() == 1);
        assertEquals("长安区第一小学/三年级2班", server().students("13940000051").get(0).getString("class_text"));
        result(host, "赵小川", server().students("13940000051").get(0).getString("number"));
    }

    @Test
    public void aStudentIsBoundByNumber() {
        String number = bindOnServer(otherDevice("13940000061"), "周小北");
        login("13940000062");
        BindMainActivity host = byNumber();
        View form = page(host, HaveCodeFragment.class);
        ((TextView) form.findViewById(R.id.numberEdit)).setText(number);
        tap(form.findViewById(R.id.search));
        waitFor("the student found", () -> form.findViewById(R.id.studentLayout).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) form.findViewById(R.id.studentText)).getText().toString().startsWith("周小北"));

        tap(form.findViewById(R.id.submit));
        result(host, "周小北", number);
        assertEquals(number, server().students("13940000062").get(0).getString("number"));
    }

    @Test
    public void anUnknownNumberIsAnsweredWithTheServersMessage() {
        login("13940000063");
        View form = page(byNumber(), HaveCodeFragment.class);
        ((TextView) form.findViewById(R.id.numberEdit)).setText("19990001");
        tap(form.findViewById(R.id.search));
        waitFor("the answer", () -> "学号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, form.findViewById(R.id.studentLayout).getVisibility());
    }
}
