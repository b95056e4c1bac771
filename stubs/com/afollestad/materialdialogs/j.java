package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for material-dialogs' dialog under its shrunk name: an android.app.AlertDialog.
 */
public class j extends AlertDialog {

    j(Context context) {
        super(context);
    }
}
