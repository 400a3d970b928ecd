/*
 * Shows a title-less dialog pinned to the bottom of the screen, with camera, album and cancel
 * rows. Camera and album dismiss the dialog and then call onSure1 or onSure2 on the registered
 * listener, while cancel only dismisses. When no listener is set, a choice just closes the dialog.
 */
package com.scrb.baselib.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import com.SOLREVIA.stock.R;

/**
 * Bottom dialog offering camera (onSure1) or album (onSure2); each option dismisses it first.
 */
public class BottomDialog extends Dialog {

    private OnDialogListener listener;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom);
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(R.id.dlg_bottom_camera).setOnClickListener(v -> {
            // Dismissing first means the dialog is already closing by the time the listener starts
            // another screen.
            dismiss();
            if (listener != null) {
                listener.onSure1();
            }
        });
        findViewById(R.id.dlg_bottom_album).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSure2();
            }
        });
        findViewById(R.id.dlg_bottom_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnDialogListener(OnDialogListener listener) {
        this.listener = listener;
    }

    public interface OnDialogListener {
        void onSure1();

        void onSure2();
    }
}
