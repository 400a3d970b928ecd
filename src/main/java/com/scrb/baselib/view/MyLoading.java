/*
 * Creates and shows a blocking progress dialog with a message, and closes such a dialog later.
 */
package com.scrb.baselib.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.SOLREVIA.stock.R;

/**
 * Non-cancelable loading dialog with a message; createLoadingDialog shows it at once.
 */
public class MyLoading {

    public static Dialog createLoadingDialog(Context context, String msg) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        ((TextView) dialog.findViewById(R.id.dlg_loading_msg)).setText(msg);
        dialog.setCancelable(false);
        // The dialog is already shown here, so callers keep the returned dialog only to close it.
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        // Null or already hidden dialogs are left alone, so calling this twice does nothing more.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
