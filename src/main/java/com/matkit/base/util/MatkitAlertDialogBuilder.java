/*
 * A dialog without a title bar that inflates alert_dialog and fills its icon, title, message and
 * OK button from the constructor's arguments. The button is exposed so callers can style it
 * further, and an optional delayed dismiss is scheduled on it.
 */
package com.matkit.base.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.matkit.R;

/**
 * The app's alert: an icon, a title, a message and an OK button.
 */
public class MatkitAlertDialogBuilder extends Dialog {

    private final Button okButton;

    /**
     * okText and okListener are the OK button's label and click handler (none when null); a
     * dismissDelay above 0 closes the dialog after that many milliseconds, -1 leaves it open.
     */
    public MatkitAlertDialogBuilder(Context context, String title, String message, String okText,
                                    View.OnClickListener okListener, int iconRes, int dismissDelay) {
        super(context);
        // requestWindowFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_dialog);
        ((ImageView) findViewById(R.id.alert_icon)).setImageResource(iconRes);
        ((TextView) findViewById(R.id.alert_title)).setText(title);
        ((TextView) findViewById(R.id.alert_message)).setText(message);
        okButton = findViewById(R.id.alert_ok);
        okButton.setText(okText);
        okButton.setOnClickListener(okListener);
        // Zero and negative values both leave the dialog open; 3000 posts dismiss to the button to
        // run three seconds later.
        if (dismissDelay > 0) {
            okButton.postDelayed(this::dismiss, dismissDelay);
        }
    }

    public Button getOkButton() {
        return okButton;
    }
}
