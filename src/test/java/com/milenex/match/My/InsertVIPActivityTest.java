/*
 * Checks the membership screen for a chosen business region. Its join text loads, and the call
 * button opens a confirm dialog that shows the contact number. Confirming starts a dial intent
 * while the call permission is missing, and a direct call once the permission is granted.
 */
package com.milenex.match.My;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.milenex.match.Application.CoreApplication;
import com.milenex.match.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class InsertVIPActivityTest extends MyTest {

    @Test
    public void joinTextIsShownAndTheCallButtonCallsItsNumberOrWithoutThePermissionDialsIt() {
        login("13940000021");
        // The join text asserted below names this region, so the region is set before the screen
        // starts.
        CoreApplication.getInstance().setBusinessId("1", "石家庄");
        InsertVIPActivity vip = start(InsertVIPActivity.class);
        waitFor("the join text", () -> text(vip, R.id.content).length() > 0);
        assertEquals("石家庄会员享赛事优先报名。", text(vip, R.id.content));

        tap(vip.findViewById(R.id.connect));
        Dialog call = dialog();
        assertEquals("031188886666", text(call.getWindow().getDecorView(), R.id.dialogMessage));
        // Clearing earlier starts makes getNextStartedActivity return the intent from this confirm
        // tap and not one left from setup.
        shadowOf(vip).clearNextStartedActivities();
        tap(call.findViewById(R.id.dialogSure));
        Intent dial = shadowOf(vip).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:031188886666", dial.getDataString());

        // Granting CALL_PHONE moves the same button from ACTION_DIAL to ACTION_CALL, with the tel:
        // number unchanged.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(vip.findViewById(R.id.connect));
        tap(dialog().findViewById(R.id.dialogSure));
        Intent direct = shadowOf(vip).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, direct.getAction());
        assertEquals("tel:031188886666", direct.getDataString());
    }
}
