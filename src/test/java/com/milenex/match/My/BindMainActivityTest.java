/*
 * Drives BindMainActivity's two ways of binding a student: a form that picks area, school, grade
 * and class from dialogs filled by the server, and a page that looks a student up by number. The
 * helpers pick a row from the open list dialog, check the result screen that follows a binding,
 * and log a second user in by posting to the server directly. That second user lets a student be
 * created whose number another account can then search for.
 */
package com.milenex.match.My;

import android.content.Intent;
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

    private static void choose(int position) {
        choose((ListView) dialog().findViewById(R.id.dialogList), position);
    }

    /** Taps the button until the list that the server's answer fills opens, then picks from it. */
    private static void chooseFrom(View button, int position) {
        waitFor("the list", () -> {
            tap(button);
            return dialog() != null && dialog().isShowing();
        });
        choose(position);
    }

    private static void result(BindMainActivity host, String name, String number) {
        // The result screen is opened after the bind answer arrives, so the test waits for any
        // started activity; the host finishes as the result screen opens.
        waitFor("the result screen", () -> shadowOf(host).peekNextStartedActivity() != null);
        BindStudyResultActivity result = started(host, BindStudyResultActivity.class);
        assertTrue(host.isFinishing());
        // The name row is the student's name followed by a fixed suffix, and the code row is the
        // number the server assigned.
        assertEquals(name + "同学的学号是", text(result, R.id.name));
        assertEquals(number, text(result, R.id.code));
        tap(result.findViewById(R.id.submit));
        // Submitting on the result screen opens MainActivity.
        startedIntent(result, MainActivity.class);
    }

    /** Another user's device: logs in with an SMS code and returns the session token. */
    private static String otherDevice(String phone) {
        // Asks for a login code, then logs in with the code the server holds for that phone.
        post(null, "auth/send_sms_code", "phone=" + phone + "&template=login");
        return post(null, "auth/login", "type=code&phone=" + phone + "&code=" + server().lastCode(phone))
                .getJSONObject("data").getString("access_token");
    }

    @Test
    public void aStudentIsBoundBySchool() {
        login("13940000051");
        BindMainActivity host = start(BindMainActivity.class);
        View form = page(host, BindStudyFragment.class);
        tap(form.findViewById(R.id.getArea));
        pickRegion(host, 0, 0, 0);
        // Region indices 0, 0, 0 pick the first province, city and district.
        assertEquals("河北省石家庄市长安区", text(form, R.id.areaText));
        chooseFrom(form.findViewById(R.id.schoolLayout), 0);
        chooseFrom(form.findViewById(R.id.gradle), 2);
        tap(form.findViewById(R.id.classLayout));
        choose(1);
        type(host, R.id.nameEdit, "赵小川");
        type(host, R.id.phoneEdut, "13940000059");
        tap(form.findViewById(R.id.submit));

        waitFor("the student", () -> server().students("13940000051").size() == 1);
        // Grade index 2 and class index 1 are stored as 三年级2班, so the third grade and class 2 were
        // chosen.
        assertEquals("长安区第一小学/三年级2班", server().students("13940000051").get(0).getString("class_text"));
        result(host, "赵小川", server().students("13940000051").get(0).getString("number"));
    }

    @Test
    public void aNewGradeSchoolOrAreaDropsTheChoicesMadeUnderTheOldOne() {
        login("13940000053");
        BindMainActivity host = start(BindMainActivity.class);
        View form = page(host, BindStudyFragment.class);
        tap(form.findViewById(R.id.getArea));
        pickRegion(host, 0, 0, 0);
        chooseFrom(form.findViewById(R.id.schoolLayout), 0);
        chooseFrom(form.findViewById(R.id.gradle), 0);
        tap(form.findViewById(R.id.classLayout));
        choose(5);
        // Class index 5 shows as 6.
        assertEquals("6", text(form, R.id.classText));
        chooseFrom(form.findViewById(R.id.gradle), 3);
        assertEquals("四年级", text(form, R.id.gradeText));
        // Picking another grade clears the class.
        assertEquals("", text(form, R.id.classText));

        tap(form.findViewById(R.id.classLayout));
        choose(4);
        chooseFrom(form.findViewById(R.id.schoolLayout), 1);
        assertEquals("石家庄市实验小学", text(form, R.id.schoolText));
        assertEquals("", text(form, R.id.gradeText));
        // Picking another school clears both grade and class.
        assertEquals("", text(form, R.id.classText));

        chooseFrom(form.findViewById(R.id.gradle), 2);
        tap(form.findViewById(R.id.getArea));
        // Picking another district, 0, 0, 1, clears the school and grade, so submit is refused
        // with the choose-school toast.
        pickRegion(host, 0, 0, 1);
        assertEquals("", text(form, R.id.schoolText));
        assertEquals("", text(form, R.id.gradeText));
        type(host, R.id.nameEdit, "赵小河");
        type(host, R.id.phoneEdut, "13940000059");
        tap(form.findViewById(R.id.submit));
        assertEquals("请选择学校", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownNumberIsAnsweredWithTheServersMessageAKnownOneBindsTheStudent() {
        // The student is bound from a second account first, so its number exists before this user
        // searches.
        String number = bindStudent(otherDevice("13940000061"), "周小北");
        login("13940000062");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindMainActivity.class).putExtra("bindTag", "2");
        BindMainActivity host = Robolectric.buildActivity(BindMainActivity.class, intent).setup().get();
        // bindTag 2 opens the pager on page 1, the number search page.
        assertEquals(1, host.pager.getCurrentItem());
        View form = page(host, HaveCodeFragment.class);
        ((TextView) form.findViewById(R.id.numberEdit)).setText("19990001");
        tap(form.findViewById(R.id.search));
        // The server has no student with this number; its message is shown as a toast, and the
        // student row stays hidden.
        waitFor("the answer", () -> "学号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, form.findViewById(R.id.studentLayout).getVisibility());

        ((TextView) form.findViewById(R.id.numberEdit)).setText(number);
        tap(form.findViewById(R.id.search));
        waitFor("the student found", () -> form.findViewById(R.id.studentLayout).getVisibility() == View.VISIBLE);
        // The found student's row begins with the name.
        assertTrue(text(form, R.id.studentText).startsWith("周小北"));

        tap(form.findViewById(R.id.submit));
        result(host, "周小北", number);
        // The student is now also listed under this account with the same number.
        assertEquals(number, server().students("13940000062").get(0).getString("number"));
    }
}
