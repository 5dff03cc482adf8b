/*
 * Click handler that closes the MatkitAlertDialogBuilder given at construction, whichever view was
 * clicked; the view argument is ignored.
 */
package com.google.android.exoplayer2.ui;

import android.view.View;

import com.matkit.base.util.MatkitAlertDialogBuilder;

/**
 * The alert's OK button handler: it dismisses the dialog it was given.
 */
public final class DismissDialogListener implements View.OnClickListener {

    private final MatkitAlertDialogBuilder dialog;

    public DismissDialogListener(MatkitAlertDialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
