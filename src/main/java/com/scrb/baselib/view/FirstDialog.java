/*
 * Shows a title-less consent dialog that back presses and outside touches cannot close, so only
 * its agree and not-agree buttons end it. The agreement and privacy links leave the dialog up, so
 * a listener that opens those texts elsewhere brings the user back to the same choice afterwards.
 */
package com.scrb.baselib.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.SOLREVIA.stock.R;

/**
 * Not cancelable first-launch consent dialog. Agree and not agree dismiss it before calling the
 * listener; the user agreement and privacy links call it and leave the dialog showing.
 */
public class FirstDialog extends Dialog {

    private OnDialogListener listener;

    public FirstDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_first);
        // Without this, a back press would close the dialog without calling either onAgree or
        // onNotAgree.
        setCancelable(false);
        findViewById(R.id.dlg_first_agree).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onAgree();
            }
        });
        findViewById(R.id.dlg_first_not_agree).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onNotAgree();
            }
        });
        findViewById(R.id.dlg_first_agreement).setOnClickListener(v -> {
            if (listener != null) {
                listener.onUserAgreement();
            }
        });
        findViewById(R.id.dlg_first_privacy).setOnClickListener(v -> {
            if (listener != null) {
                listener.onPrivacy();
            }
        });
    }

    public void setOnDialogListener(OnDialogListener listener) {
        this.listener = listener;
    }

    public interface OnDialogListener {
        void onNotAgree();

        void onAgree();

        void onUserAgreement();

        void onPrivacy();
    }
}
