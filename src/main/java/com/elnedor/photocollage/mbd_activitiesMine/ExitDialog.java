/*
 * Builds a titleless dialog over the given activity from the exit_dialog layout and wires its two
 * buttons; the activity kept here is the one the yes button ends.
 */
package com.elnedor.photocollage.mbd_activitiesMine;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.elnedor.photocollage.R;

/**
 * Asks whether to leave the app: yes finishes the activity, no only closes the dialog.
 */
public class ExitDialog extends Dialog {

    private final Activity activity;

    public ExitDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, since requesting a window
        // feature after content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.exit_dialog);
        findViewById(R.id.exit_yes).setOnClickListener(v -> {
            // Dismissing first removes the dialog's window before the activity it is attached to
            // finishes.
            dismiss();
            activity.finish();
        });
        findViewById(R.id.exit_no).setOnClickListener(v -> dismiss());
    }
}
