/*
 * Collects one line of comment text in a bottom dialog and hands it to the listener when it is
 * sent.
 */
package com.scrb.baselib.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.EditText;

import com.SOLREVIA.stock.R;

/**
 * Bottom comment input. Send passes non-empty text to the listener and dismisses; empty text is ignored.
 */
public class InputTextMsgDialog extends Dialog {

    private OnTextSendListener listener;

    public InputTextMsgDialog(Context context, Activity activity) {
        super(context);
        setOwnerActivity(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_text_msg);
        getWindow().setGravity(Gravity.BOTTOM);
        EditText input = findViewById(R.id.dlg_input_text);
        findViewById(R.id.dlg_input_send).setOnClickListener(v -> {
            // Trimming makes an entry of only spaces count as empty, and the listener receives the
            // trimmed text.
            String msg = input.getText().toString().trim();
            // Empty input returns early and the dialog stays open for the user to keep typing.
            if (msg.isEmpty()) {
                return;
            }
            if (listener != null) {
                listener.onTextSend(msg);
            }
            // Unlike the other dialogs here, dismiss runs after the callback, so the listener acts
            // while the dialog is still showing.
            dismiss();
        });
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        this.listener = listener;
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }
}
