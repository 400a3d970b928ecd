/*
 * Exercises the profile edit screen against the StubServer, using a freshly registered and
 * logged-in account. The first test changes the nickname and signature, and walks the camera and
 * album options of the photo dialog. It then builds the gallery and crop results by hand and
 * checks that the server ends up storing the cropped file's bytes as the head. The second test
 * saves only a new signature, checks that the nickname and head stay unchanged, then logs out
 * through the confirm dialog.
 */
package com.SOLREVIA.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.SOLREVIA.stock.activity.EditActivity;
import com.SOLREVIA.stock.fragment.MineFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.retrofit.RetrofitUtil;
import com.scrb.baselib.util.SpUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 11: editing the profile, with a new head from the gallery (cropped, uploaded) or without one.
 */
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest extends AppTestBase {

    /** Registers and logs in a fresh account, then opens the edit screen from the mine tab. */
    private static EditActivity openEdit() {
        // A new account on each call keeps the two tests from seeing each other's profile changes.
        loginAs(newAccount("pwd123"), "pwd123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("type", 2)).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) f.getView().findViewById(R.id.iv_edit).performClick();
        }
        // The click only records the intent, so the edit activity is built from that intent by
        // hand.
        return Robolectric.buildActivity(EditActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever work the click posted to the main thread before the test looks at
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static User serverUser(int id) {
        // Reads the profile straight from the server, so the checks do not depend on what the app
        // has cached.
        return RetrofitUtil.getInstance().Api().getUser(id).blockingFirst().getData();
    }

    @Test
    public void newHeadIsCroppedUploadedAndSavedWithNameAndSignature() throws Exception {
        EditActivity edit = openEdit();
        User before = SpUtils.getUserInfo(edit);
        assertEquals(before.getNickName(), ((TextView) edit.findViewById(R.id.tv_name)).getText().toString());

        tap(edit, R.id.rl_name);
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.dlg_nn_input).setText("改过的昵称");
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_nn_sure).performClick();
        assertEquals("改过的昵称", ((TextView) edit.findViewById(R.id.tv_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_sign)).setText("改过的签名");

        tap(edit, R.id.iv_photo);
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_bottom_camera).performClick();
        // The camera option starts an activity for result with code 909, and the album option
        // below uses 188.
        assertEquals(909, shadowOf(edit).getNextStartedActivityForResult().requestCode);
        Thread.sleep(900); // PictureSelector ignores a second start within 800 ms of real time
        tap(edit, R.id.iv_photo);
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_bottom_album).performClick();
        IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(188, gallery.requestCode);

        File picked = new File(edit.getCacheDir(), "picked.png");
        // The content is plain text; the steps below depend on the file's path and on this exact
        // text reaching the server.
        Files.writeString(picked.toPath(), "picked picture");
        LocalMedia media = new LocalMedia();
        // The compress path is what the screen hands to the crop as its input URI, as the asserts
        // below check.
        media.setCompressPath(picked.getPath());
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));

        IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        // The crop is asked for an X aspect ratio of 1.0, and the request code is 69.
        assertEquals(1.0f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(Uri.fromFile(picked), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri out = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Writes different content to the crop output so that the final server check can tell the
        // cropped file from the picked one.
        Files.writeString(new File(out.getPath()).toPath(), "cropped picture");
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        Object request = edit.findViewById(R.id.iv_head).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // The head view's Glide request must be loading the crop output path, which shows the
        // cropped picture before any upload.
        assertTrue(String.valueOf(request).contains("[model=" + out.getPath()));

        tap(edit, R.id.tv_head_sure);
        // The screen finishes once saving is done, and waitFor pumps the looper until then.
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        User after = serverUser(before.getId());
        assertEquals("改过的昵称", after.getNickName());
        assertEquals("改过的签名", after.getSignature());
        // Fetching the stored head and comparing its text proves that the upload sent the cropped
        // file.
        assertEquals("cropped picture", RetrofitUtil.getInstance().Api().getPrivacy(after.getHead()).blockingFirst());
    }

    @Test
    public void withoutNewPictureOnlyTheProfileIsSavedThenLogout() {
        EditActivity edit = openEdit();
        User before = SpUtils.getUserInfo(edit);
        ((EditText) edit.findViewById(R.id.et_sign)).setText("只改签名");
        tap(edit, R.id.tv_head_sure);
        waitFor(edit::isFinishing);
        User after = serverUser(before.getId());
        assertEquals("只改签名", after.getSignature());
        assertEquals(before.getNickName(), after.getNickName());
        // An unchanged head shows that no upload happens without a new picture.
        assertEquals(before.getHead(), after.getHead());

        // A second edit screen, built without an intent, is used for the logout path.
        EditActivity again = Robolectric.buildActivity(EditActivity.class).setup().get();
        tap(again, R.id.rl_exit);
        // Logout runs only from the MyDialog confirm button, because the cancel button just
        // dismisses the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_my_confirm).performClick();
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
        // The logged-in flag in SharedPreferences is false once logout is confirmed.
        assertFalse(SpUtils.getLoginState(again));
    }
}
