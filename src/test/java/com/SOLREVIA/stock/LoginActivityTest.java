/*
 * Checks LoginActivity's two modes, password login and SMS-code login, by typing into its fields,
 * clicking and reading the latest toast. A successful login is detected by polling for a recorded
 * MainActivity start. After that, the test checks the stored login state, user and account list in
 * SpUtils. The code test drives the countdown with main-looper time and reads the issued code back
 * from server. The refusal test walks the validation messages in the order the activity checks
 * them.
 */
package com.SOLREVIA.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.SOLREVIA.stock.activity.LoginActivity;
import com.SOLREVIA.stock.fragment.MineFragment;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.util.SpUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowToast;

/**
 * Job 8: login by password or SMS code, its validation messages and the server's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestBase {

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the latest toast, which may come from an earlier tap if this one showed none;
     * callers reset ShadowToast where that matters.
     */
    private static String tap(LoginActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void passwordLoginStoresUserAndOpensMineTab() {
        // A fresh account with a known password gives a user whose stored nickname and id can be
        // predicted from its phone.
        String phone = newAccount("pw1234");
        LoginActivity activity = open();
        type(activity, R.id.et_count, phone);
        type(activity, R.id.et_password, "pw1234");
        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        tap(activity, R.id.tv_login);

        // Login completes asynchronously. peekNextStartedActivity polls without consuming the
        // intent, so getNextStartedActivity on the next line still finds it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        User stored = SpUtils.getUserInfo(activity);
        assertTrue(SpUtils.getLoginState(activity));
        // The default nickname is the fixed prefix followed by the phone from index 7, which is
        // the last four digits of an eleven-digit number.
        assertEquals("用户" + phone.substring(7), stored.getNickName());
        // The logged-in user is also saved as the first entry of the stored account list.
        assertEquals(stored.getId(), SpUtils.getAccount(activity).get(0).getId());

        // Building MainActivity from the login's own intent checks that it lands on a visible
        // MineFragment showing the stored nickname.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        MineFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment && !f.isHidden()) mine = (MineFragment) f;
        }
        assertEquals(stored.getNickName(), ((TextView) mine.getView().findViewById(R.id.tv_head)).getText().toString());
    }

    @Test
    public void codeLoginAfterCountdown() {
        String phone = newAccount("pw1234");
        LoginActivity activity = open();
        // tv_mode2 switches to code login, where the code field stays disabled until a code has
        // been requested.
        tap(activity, R.id.tv_mode2);
        TextView getCode = activity.findViewById(R.id.tv_code);
        EditText code = activity.findViewById(R.id.et_code);
        assertFalse(code.isEnabled());
        type(activity, R.id.et_count, phone);
        tap(activity, R.id.tv_code);
        // The code field is enabled only once the request succeeds, and at that point the button
        // shows a 60-second countdown.
        waitFor(code::isEnabled);
        assertEquals("60s后重试", getCode.getText().toString());
        // One second of looper time takes the label from 60 to 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s后重试", getCode.getText().toString());
        // A second tap during the countdown leaves it running: after sixty more seconds, 61 in
        // all, the button shows its initial label again.
        tap(activity, R.id.tv_code);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", getCode.getText().toString());

        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        // server.lastCode returns the code last issued for this phone, so the login uses a genuine
        // code.
        code.setText(server.lastCode(phone));
        tap(activity, R.id.tv_login);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SpUtils.getLoginState(activity));
    }

    @Test
    public void validationMessagesAndRefusals() {
        LoginActivity activity = open();
        assertEquals("请输入手机号", tap(activity, R.id.tv_login));
        type(activity, R.id.et_count, "1381234567");
        assertEquals("手机号格式不正确", tap(activity, R.id.tv_login));
        type(activity, R.id.et_count, "12812345678");
        // The message is the same as the previous tap's, so the toasts are reset to prove this tap
        // showed it again.
        ShadowToast.reset();
        assertEquals("手机号格式不正确", tap(activity, R.id.tv_login));
        tap(activity, R.id.tv_code);
        // A malformed number is refused locally, so no code is ever issued for it.
        assertNull(server.lastCode("12812345678"));
        type(activity, R.id.et_count, "13812345678");
        assertEquals("请输入密码", tap(activity, R.id.tv_login));
        type(activity, R.id.et_password, "wrong-pwd");
        // Validation runs in this order: phone, then password, then the agreement checkbox.
        assertEquals("请先阅读同意用户协议与隐私政策", tap(activity, R.id.tv_login));
        tap(activity, R.id.tv_mode2);
        type(activity, R.id.et_code, "123");
        // In code mode, a three-digit code fails the format check before the agreement is
        // considered.
        assertEquals("验证码格式不正确", tap(activity, R.id.tv_login));

        tap(activity, R.id.tv_mode1);
        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        // With the form valid, the wrong password reaches the server. The wait ends when the
        // server's refusal toast appears, and no login state or activity start follows.
        tap(activity, R.id.tv_login);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SpUtils.getLoginState(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
