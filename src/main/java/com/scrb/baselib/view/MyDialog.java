/*
 * Builds a title-less message dialog from a text and a DialogType, and reports confirmation to a
 * listener with that same text. The two-argument constructor uses NORMAL_DIALOG, which keeps both
 * buttons.
 */
package com.scrb.baselib.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.SOLREVIA.stock.R;
import com.scrb.baselib.entity.DialogType;

/**
 * Message dialog with cancel and confirm buttons, or confirm only (ONLY_BTN_DIALOG, then not cancelable).
 * Both buttons dismiss it; confirm also calls the listener with the message.
 */
public class MyDialog extends Dialog {

    private DialogListener listener;

    public MyDialog(Context context, String msg) {
        this(context, msg, DialogType.NORMAL_DIALOG);
    }

    public MyDialog(Context context, String msg, DialogType type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_my);
        ((TextView) findViewById(R.id.dlg_my_msg)).setText(msg);
        View cancel = findViewById(R.id.dlg_my_cancel);
        // With the cancel button gone, turning off back and outside touch leaves confirm as the
        // only way to close the dialog.
        if (type == DialogType.ONLY_BTN_DIALOG) {
            cancel.setVisibility(View.GONE);
            setCancelable(false);
        }
        cancel.setOnClickListener(v -> dismiss());
        findViewById(R.id.dlg_my_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // Passes the constructor's msg, not any user input, so a shared listener can tell
                // which message was confirmed.
                listener.confirm(msg);
            }
        });
    }

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void confirm(String content);
    }
}
