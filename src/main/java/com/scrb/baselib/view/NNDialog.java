/*
 * Asks for a nickname and makes it available through the public text field rather than through the
 * callback.
 */
package com.scrb.baselib.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;

import com.SOLREVIA.stock.R;

/**
 * Nickname input dialog. Confirm stores the input in {@link #text}, dismisses and calls the listener.
 */
public class NNDialog extends Dialog {

    public String text;
    private OnDialogListener listener;

    public NNDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_nn);
        EditText input = findViewById(R.id.dlg_nn_input);
        findViewById(R.id.dlg_nn_sure).setOnClickListener(v -> {
            // Stored before onSure runs, so the listener reads the value from the dialog's text
            // field. The value is untrimmed, may be empty, and stays null until the first confirm.
            text = input.getText().toString();
            dismiss();
            if (listener != null) {
                listener.onSure();
            }
        });
    }

    public void setOnDialogListener(OnDialogListener listener) {
        this.listener = listener;
    }

    public interface OnDialogListener {
        void onSure();
    }
}
