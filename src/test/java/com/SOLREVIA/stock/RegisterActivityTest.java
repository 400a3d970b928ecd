/*
 * Tests RegisterActivity in its two modes, chosen by the int extra type: 1 is reached from
 * LoginActivity's ll_register and 2 from MineFragment's rl_reset. submit fills the phone, requests
 * a code, waits until et_code is enabled, copies the code the server recorded for that phone, then
 * submits. Each outcome is checked by the latest toast, by whether the activity finishes, and by a
 * real login through canLogin.
 */
package com.SOLREVIA.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.SOLREVIA.stock.activity.LoginActivity;
import com.SOLREVIA.stock.activity.RegisterActivity;
import com.SOLREVIA.stock.fragment.MineFragment;
import com.scrb.baselib.retrofit.RetrofitUtil;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 9: register (type 1, from the login screen) and reset password (type 2, from the mine tab).
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends AppTestBase {

    private static String freshPhone() {
        // Yields "136" plus eight digits from 10000000 to 99999999, an 11-digit number that is
        // random so that runs are unlikely to hit an existing account.
        return "136" + (10000000 + new Random().nextInt(90000000));
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the form, asking the stand-in for a code, and submits it. */
    private static void submit(RegisterActivity activity, String phone, String pwd, String pwd2) {
        ((EditText) activity.findViewById(R.id.et_count)).setText(phone);
        EditText code = activity.findViewById(R.id.et_code);
        // The phone must already be in et_count, because server.lastCode is looked up by that
        // phone. The code field is filled only after it becomes enabled, which happens once the
        // request answers.
        tap(activity, R.id.tv_code);
        waitFor(code::isEnabled);
        code.setText(server.lastCode(phone));
        ((EditText) activity.findViewById(R.id.et_password)).setText(pwd);
        ((EditText) activity.findViewById(R.id.et_password1)).setText(pwd2);
        tap(activity, R.id.tv_register);
    }

    private static boolean canLogin(String phone, String pwd) {
        // The login arguments match those used elsewhere; only isSuccess is read.
        return RetrofitUtil.getInstance().Api().login(phone, pwd, 1, "solrevia", "000000").blockingFirst().isSuccess();
    }

    @Test
    public void registerCreatesTheAccountOnce() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.ll_register);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", 0));

        String phone = freshPhone();
        RegisterActivity first = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        ((CheckBox) first.findViewById(R.id.cb_agree)).setChecked(true);
        // Taking a baseline means exactly two new toasts are expected, one for the sent code and
        // one for the mismatch, so a mismatch must not also attempt registration.
        int shown = ShadowToast.shownToastCount();
        submit(first, phone, "reg123", "reg124");
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("code sent, then the mismatch once", shown + 2, ShadowToast.shownToastCount());
        ((EditText) first.findViewById(R.id.et_password1)).setText("reg123");
        tap(first, R.id.tv_register);
        waitFor(first::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(canLogin(phone, "reg123"));

        // The same intent and phone a second time must be refused. The activity stays open and the
        // new password can't log in, which shows the account was not overwritten.
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        ((CheckBox) again.findViewById(R.id.cb_agree)).setChecked(true);
        submit(again, phone, "other1", "other1");
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertFalse(canLogin(phone, "other1"));
    }

    @Test
    public void resetFromMineTabChangesThePassword() {
        String phone = newAccount("old123");
        loginAs(phone, "old123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("type", 2)).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) f.getView().findViewById(R.id.rl_reset).performClick();
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("type", 0));

        RegisterActivity reset = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        assertEquals("修改密码", ((TextView) reset.findViewById(R.id.tv_mode)).getText().toString());
        // In type 2 ll_check is GONE, so no box is ticked here, and the toast count below shows no
        // agreement message appeared.
        assertEquals(View.GONE, reset.findViewById(R.id.ll_check).getVisibility());
        int shown = ShadowToast.shownToastCount();
        submit(reset, phone, "new456", "new456");
        waitFor(reset::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("code sent and success, no agreement message", shown + 2, ShadowToast.shownToastCount());
        assertTrue(canLogin(phone, "new456"));
        // The old password must stop working, not just the new one start.
        assertFalse(canLogin(phone, "old123"));
    }
}
