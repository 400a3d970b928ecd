/*
 * Checks MineFragment inside a MainActivity opened on the mine tab, both when logged out and when
 * logged in, through logout and through account switching. The newAccount overload sets a name and
 * signature on the server and then logs the app in. The tests then read header texts, dialogs,
 * toasts and SpUtils to see what the tab shows. Because the app loads the profile asynchronously,
 * the logged-in tests poll the header text before asserting anything else.
 */
package com.SOLREVIA.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.SOLREVIA.stock.activity.LoginActivity;
import com.SOLREVIA.stock.fragment.MineFragment;
import com.SOLREVIA.stock.view.SwitchDialog;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.retrofit.RetrofitUtil;
import com.scrb.baselib.util.SpUtils;
import com.scrb.baselib.view.MyDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 10: the mine tab logged out and logged in, logout and account switch.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends AppTestBase {

    /** A fresh account on the stand-in with the given name and signature, logged in; returns its phone. */
    private static String newAccount(String name, String signature) {
        // The account gets password pwd123. The API login fetches the User so its name and
        // signature can be saved on the server, and only then is the app logged in, so its stored
        // user already holds them.
        String phone = newAccount("pwd123");
        User user = RetrofitUtil.getInstance().Api().login(phone, "pwd123", 1, "solrevia", "000000").blockingFirst().getData();
        user.setNickName(name);
        user.setSignature(signature);
        RetrofitUtil.getInstance().Api().updateUser(user).blockingFirst();
        loginAs(phone, "pwd123");
        return phone;
    }

    private static View openMineTab() {
        // A type extra of 2 opens MainActivity on the mine tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("type", 2)).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        // Fails the test outright instead of returning null when no MineFragment is attached.
        throw new AssertionError("no mine tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loggedOutShowsPlaceholderAndAsksToLogIn() {
        View mine = openMineTab();
        assertEquals("未登录", text(mine, R.id.tv_head));
        ImageView head = mine.findViewById(R.id.iv_head);
        assertEquals(R.mipmap.ic_head_null, shadowOf(head.getDrawable()).getCreatedFromResId());
        MyDialog dialog = null;
        // Each of these entries, tapped while logged out, shows the login prompt instead of its
        // own action. Every dialog is dismissed before the next tap so that getLatestDialog reads
        // the new one.
        for (int id : new int[]{R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.iv_edit, R.id.rl_reset, R.id.rl_change, R.id.rl_exit}) {
            tap(mine, id);
            dialog = (MyDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("您还未登录，是否去登录", ((TextView) dialog.findViewById(R.id.dlg_my_msg)).getText().toString());
            dialog.dismiss();
        }
        // The last dialog was dismissed but is still referenced; its confirm button starts
        // LoginActivity, which is read from the application's recorded starts.
        dialog.findViewById(R.id.dlg_my_confirm).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInRefreshesFromServerAndLogsOut() {
        String phone = newAccount("刷新前", "旧签名");
        // loginAs stores the old name and signature on the device. The changes are then pushed
        // only to the server, so the tab can show the new values only by refreshing from the
        // server.
        User user = loginAs(phone, "pwd123");
        user.setNickName("刷新后" + phone.substring(7));
        user.setSignature("新签名");
        RetrofitUtil.getInstance().Api().updateUser(user).blockingFirst();
        // One follow and one published talk make both counters expected to read 1.
        RetrofitUtil.getInstance().Api().follow(user.getId(), 1, true).blockingFirst();
        RetrofitUtil.getInstance().Api().publishTalk(user.getId(), "我的第一条动态", "").blockingFirst();

        View mine = openMineTab();
        waitFor(() -> text(mine, R.id.tv_head).startsWith("刷新后"));
        assertEquals("新签名", text(mine, R.id.tv_sign));
        assertEquals("1", text(mine, R.id.tv_dynamic));
        assertEquals("1", text(mine, R.id.tv_follow));
        // The view's Glide tag holds the image request, and its string form must name the user's
        // head as the model.
        Object request = mine.findViewById(R.id.iv_head).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(request).contains("[model=" + user.getHead()));

        tap(mine, R.id.rl_exit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否退出登录", ((TextView) dialog.findViewById(R.id.dlg_my_msg)).getText().toString());
        // Confirming logout shows a toast, resets the header to the placeholder and clears the
        // stored login state.
        dialog.findViewById(R.id.dlg_my_confirm).performClick();
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals("未登录", text(mine, R.id.tv_head));
        assertFalse(SpUtils.getLoginState(mine.getContext()));
    }

    @Test
    public void switchAccountShowsTheOtherUser() {
        // The two accounts are logged in one after the other, so the second is current when the
        // tab opens.
        newAccount("甲账号", "甲");
        newAccount("乙账号", "乙");
        View mine = openMineTab();
        waitFor(() -> text(mine, R.id.tv_head).equals("乙账号"));

        tap(mine, R.id.rl_change);
        SwitchDialog dialog = (SwitchDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lv_account);
        // The switch list holds both accounts, with the current one first.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("乙账号", list.getAdapter().getItem(0));
        assertEquals("甲账号", list.getAdapter().getItem(1));
        // Clicking entry 1 switches to the first account: the header, signature and stored user
        // all change to it.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        waitFor(() -> text(mine, R.id.tv_head).equals("甲账号"));
        assertEquals("甲", text(mine, R.id.tv_sign));
        Context context = mine.getContext();
        assertEquals("甲账号", SpUtils.getUserInfo(context).getNickName());
        // The success toast appears only after a one-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
    }
}
