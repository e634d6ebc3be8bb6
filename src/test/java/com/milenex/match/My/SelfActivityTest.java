/*
 * Edits a user's profile screen and checks each change on the fake server. profile logs in, starts
 * the screen and waits until it shows the server's nickname, so each test begins from loaded data.
 * The first test has a blank nickname refused with a toast while the dialog stays open, then sets
 * the nickname, sex and region and waits for the reloaded screen. The second test feeds in a
 * camera result and checks the uploaded avatar.
 */
package com.milenex.match.My;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.milenex.match.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelfActivityTest extends MyTest {

    private static SelfActivity profile(String phone) {
        login(phone);
        SelfActivity self = start(SelfActivity.class);
        waitFor("the profile", () -> text(self, R.id.nickName).equals(server().user(phone).getString("nickname")));
        return self;
    }

    @Test
    public void nicknameSexAndRegionAreChangedAndAnEmptyNicknameIsRefusedByTheDialog() {
        SelfActivity self = profile("13940000031");
        tap(self.findViewById(R.id.changeNickLayout));
        Dialog nick = dialog();
        ((TextView) nick.findViewById(R.id.dialogEdit)).setText("  ");
        tap(nick.findViewById(R.id.dialogSure));
        settle();
        assertEquals(self.getString(R.string.dialog_nick_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(nick.isShowing());
        assertEquals("用户0031", server().user("13940000031").getString("nickname"));

        ((TextView) nick.findViewById(R.id.dialogEdit)).setText("小竹笋");
        // The same dialog is used for the second try because the refusal left it showing.
        tap(nick.findViewById(R.id.dialogSure));
        waitFor("the nickname", () -> "小竹笋".equals(server().user("13940000031").getString("nickname")));

        tap(self.findViewById(R.id.sexLayotu));
        tap(dialog().findViewById(R.id.dialogFemale));
        waitFor("the sex", () -> server().user("13940000031").getIntValue("sex") == 2);

        tap(self.findViewById(R.id.areaLayout));
        // Positions 1, 0 and 0 pick the second province and the first city and area, which the
        // seeded region data joins into the city string awaited below.
        pickRegion(self, 1, 0, 0);
        waitFor("the region", () -> "广东省广州市天河区".equals(server().user("13940000031").getString("city")));
        // The labels must match the server values after the reload, with sex 2 shown as 女.
        waitFor("the reloaded profile", () -> "小竹笋".equals(text(self, R.id.nickName)) && "女".equals(text(self, R.id.sex))
                && "广东省广州市天河区".equals(text(self, R.id.areaText)));
    }

    @Test
    public void aPhotoFromTheCameraBecomesTheAvatar() throws Exception {
        SelfActivity self = profile("13940000033");
        tap(self.findViewById(R.id.headLayout));
        tap(dialog().findViewById(R.id.takeFromCurpter));
        IntentForResult capture = shadowOf(self).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The screen chooses the output file itself, and the test writes to that path as a camera
        // would.
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
            // These eight bytes are the PNG signature, and the size check below expects exactly 8
            // uploaded bytes.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        shadowOf(self).receiveResult(capture.intent, Activity.RESULT_OK, null);

        waitFor("the new avatar", () -> server().user("13940000033").getString("avatar").contains("/files/avatar_"));
        // Strips everything up to /files/ from the avatar address to get the key of the stored
        // upload.
        String file = server().user("13940000033").getString("avatar").replaceFirst(".*/files/", "");
        assertEquals(8, server().uploads.get(file).length);
    }
}
