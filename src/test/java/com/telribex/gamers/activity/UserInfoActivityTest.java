/*
 * Tests changing the avatar from the user info screen. A file of known bytes is handed to the
 * photo library's pick hook and the gallery option is chosen in the dialog. The test then waits
 * until the backend reports an avatar for the user, downloads it and compares it byte for byte.
 */
package com.telribex.gamers.activity;

import static org.junit.Assert.assertArrayEquals;

import com.jph.takephoto.app.TakePhotoImpl;
import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.testing.AppTestRunner;
import com.telribex.gamers.util.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

@RunWith(AppTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void anAvatarPickedFromTheGalleryIsWhatTheServerThenServes() throws Exception {
        TestUtil.logInAsNewUser("ui_avatar", "secret12");
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        TestUtil.tap(center.findViewById(R.id.rlayout_user_info));
        UserInfoActivity info = TestUtil.startedActivity(center, UserInfoActivity.class);

        // These bytes matter only for the final comparison: the served avatar must equal them
        // exactly, so any resizing or re-encoding on the way would fail the test.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3, 4, 5, 6, 7, 8};
        File picked = new File(info.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), picture);
        // Makes the library return this file as the gallery choice instead of opening a picker.
        TakePhotoImpl.setPickedImage(picked);
        TestUtil.tap(info.findViewById(R.id.rlayout_header));
        TestUtil.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_gallery));

        TestUtil.await("the server to hold the avatar",
                () -> TestUtil.serverUser("ui_avatar").get("hasAvatar").getAsBoolean());
        // Downloads the avatar by the user's uid and copies the stream in 1024-byte chunks until
        // read returns -1.
        try (InputStream in = new URL(AppTestRunner.BACKEND.url() + "avatar/" + UserSession.getUser().getUid()).openStream()) {
            ByteArrayOutputStream served = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                served.write(buffer, 0, n);
            }
            assertArrayEquals(picture, served.toByteArray());
        }
    }
}
