/*
 * Shows a confirmation dialog with the signed-day count passed in by the caller; the count is only
 * displayed and nothing is stored.
 */
package com.SOLREVIA.stock.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.SOLREVIA.stock.R;

/**
 * Tells that the sign-in succeeded and how many days of this month are signed.
 */
public class SignDialog extends Dialog {

    public SignDialog(Context context, int day) {
        super(context);
        setContentView(R.layout.dialog_sign);
        ((TextView) findViewById(R.id.tv_sign_day)).setText("本月已签到 " + day + " 天");
        // The confirm button only closes the dialog.
        findViewById(R.id.tv_sign_sure).setOnClickListener(v -> dismiss());
    }
}
