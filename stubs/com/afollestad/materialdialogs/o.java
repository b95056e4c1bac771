package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for material-dialogs' builder under its shrunk names, building an AlertDialog (j):
 * a(CharSequence) title, b(CharSequence) message, b(int) positive button, c(int) negative button,
 * a(p) callback, c() shows it.
 */
public class o {

    private final j dialog;
    private p callback;

    public o(Context context) {
        dialog = new j(context);
    }

    public o a(CharSequence title) {
        dialog.setTitle(title);
        return this;
    }

    public o b(CharSequence content) {
        dialog.setMessage(content);
        return this;
    }

    public o b(int positiveText) {
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, dialog.getContext().getText(positiveText), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (callback != null)
                    callback.b(dialog);
            }
        });
        return this;
    }

    public o c(int negativeText) {
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, dialog.getContext().getText(negativeText), (DialogInterface.OnClickListener) null);
        return this;
    }

    public o a(p callback) {
        this.callback = callback;
        return this;
    }

    public j c() {
        dialog.show();
        return dialog;
    }
}
