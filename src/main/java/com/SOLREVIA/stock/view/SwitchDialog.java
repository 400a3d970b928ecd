/*
 * Shows each saved account by nickname in a list. Names are built in the same order as accounts,
 * so a clicked row's position indexes straight back into accounts. A click saves that account
 * through SpUtils before calling the one listener, so the listener finds the new user already
 * stored.
 */
package com.SOLREVIA.stock.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.SOLREVIA.stock.R;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the accounts saved at login. Picking one makes it the stored user, then the listener
 * runs.
 */
public class SwitchDialog extends Dialog {
    private OnSwitchListener listener;

    public SwitchDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_switch);
        // Read once, when the dialog is built; accounts saved later do not appear until a new
        // dialog is created.
        List<User> accounts = SpUtils.getAccount(activity);
        List<String> names = new ArrayList<>();
        for (User user : accounts) {
            names.add(user.getNickName());
        }
        ListView lvAccount = findViewById(R.id.lv_account);
        lvAccount.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        lvAccount.setOnItemClickListener((parent, view, position, id) -> {
            SpUtils.saveUserInfo(activity, accounts.get(position));
            // The switch is saved even when no listener has been set.
            if (listener != null) {
                listener.onSwitch(accounts.get(position));
            }
        });
    }

    public void addOnSwitchListener(OnSwitchListener listener) {
        // Replaces any earlier listener; passing null turns notification off.
        this.listener = listener;
    }

    public interface OnSwitchListener {
        void onSwitch(User bean);
    }
}
