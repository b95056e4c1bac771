package com.afollestad.materialdialogs;

/**
 * Stand-in for material-dialogs' button callback under its shrunk name: b runs when the positive
 * button is pressed.
 */
public abstract class p {

    public void b(j dialog) {
    }
}
