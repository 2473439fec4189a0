package com.quanefen.hardwarethree.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * The confirm dialog for clearing the speed-test history, showing the given content view.
 */
public class DeleteDialog extends Dialog {

    public DeleteDialog(Context context, View content, int themeResId) {
        super(context, themeResId);
        setContentView(content);
    }
}
