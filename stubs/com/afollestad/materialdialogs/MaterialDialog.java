/*
 * Builds each dialog as a plain AlertDialog with title, message and buttons, so Robolectric's
 * AlertDialog shadow can read and press them.
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for material-dialogs' MaterialDialog, its Builder and ButtonCallback, on
 * android.app.AlertDialog.
 */
public class MaterialDialog extends AlertDialog {

    MaterialDialog(Context context) {
        super(context);
    }

    /** Runs onPositive when the positive button is pressed. */
    public abstract static class ButtonCallback {

        public void onPositive(MaterialDialog dialog) {
        }
    }

    public static class Builder {

        private final MaterialDialog dialog;
        private ButtonCallback callback;

        public Builder(Context context) {
            dialog = new MaterialDialog(context);
        }

        public Builder title(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder content(CharSequence content) {
            dialog.setMessage(content);
            return this;
        }

        public Builder positiveText(int positiveText) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, dialog.getContext().getText(positiveText), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (callback != null)
                        callback.onPositive(dialog);
                }
            });
            return this;
        }

        public Builder negativeText(int negativeText) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, dialog.getContext().getText(negativeText), (DialogInterface.OnClickListener) null);
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        public MaterialDialog show() {
            dialog.show();
            return dialog;
        }
    }
}
