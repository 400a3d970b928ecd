/*
 * Shows a title-less yes/no dialog for unfollowing, where only the confirm button reaches the
 * listener's onSure, and only after the dialog has been dismissed.
 */
package com.scrb.baselib.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.SOLREVIA.stock.R;

/**
 * Asks whether to unfollow; both buttons dismiss it, confirm also calls the listener.
 */
public class FollowDialog extends Dialog {

    private DialogListener listener;

    public FollowDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_follow);
        // Cancel never reaches the listener, so the caller has nothing to handle when the user
        // backs out.
        findViewById(R.id.dlg_follow_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.dlg_follow_sure).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSure();
            }
        });
    }

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void onSure();
    }
}
