package com.lorretec;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that lists items of type T to pick one; its content is the dialog_select layout.
 */
public class SelectDialog<T> extends Dialog {
    public SelectDialog(Context context) {
        super(context);
    }
}
