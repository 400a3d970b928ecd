/*
 * Wraps one reusable short toast, so repeated messages replace its text instead of creating a new
 * toast each time.
 */
package com.scrb.baselib.view;

import android.content.Context;
import android.widget.Toast;

/**
 * Short text toast that can be shown again with a new text.
 */
public class TipsToast {

    private final Toast toast;

    public TipsToast(Context context) {
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    public void setText(String msg) {
        toast.setText(msg);
    }

    public void show() {
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }
}
