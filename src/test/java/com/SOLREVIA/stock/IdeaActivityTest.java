/*
 * Checks IdeaActivity's feedback form by filling the content and phone fields, tapping the header
 * confirm button and reading the resulting toast. Each validation message is checked in turn
 * before a valid submission is made. A valid form shows no toast and opens a loading dialog; one
 * second of looper time later, the dialog closes, a success toast appears and the activity
 * finishes.
 */
package com.SOLREVIA.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.SOLREVIA.stock.activity.IdeaActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 19: the feedback form.
 */
@RunWith(RobolectricTestRunner.class)
public class IdeaActivityTest extends AppTestBase {

    /** Fills the form, taps 提交 and returns the toast it shows. */
    private static String submit(IdeaActivity activity, String content, String phone) {
        ((EditText) activity.findViewById(R.id.et_content)).setText(content);
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        // Resetting the toasts makes a null return mean this tap showed no toast, rather than
        // returning a toast left over from an earlier tap.
        ShadowToast.reset();
        activity.findViewById(R.id.tv_head_sure).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void validatesThenSubmitsAndCloses() {
        IdeaActivity activity = Robolectric.buildActivity(IdeaActivity.class).setup().get();
        assertEquals("请输入反馈内容", submit(activity, "", "13812345678"));
        assertEquals("请输入手机号", submit(activity, "行情页希望加上自选股", ""));
        // A ten-digit number and an eleven-digit number whose second digit is 2 are both rejected
        // with the same format message.
        assertEquals("手机号格式不正确", submit(activity, "行情页希望加上自选股", "1381234567"));
        assertEquals("手机号格式不正确", submit(activity, "行情页希望加上自选股", "12812345678"));
        // After every rejected submission, the activity is still open.
        assertFalse(activity.isFinishing());

        assertNull(submit(activity, "行情页希望加上自选股", "13812345678"));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("反馈中", ((TextView) loading.findViewById(R.id.dlg_loading_msg)).getText().toString());
        // The submission completes after a delay, so the loading dialog stays up until the looper
        // has been advanced by one second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(loading.isShowing());
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
