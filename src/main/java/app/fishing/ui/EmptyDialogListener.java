/*
 * Dialog click listener that keeps an int code but takes no action on any button, because the
 * switch on code has only a default branch, which returns at once.
 */
package app.fishing.ui;

import android.content.DialogInterface;

public final class EmptyDialogListener implements DialogInterface.OnClickListener {
    public final int code;

    public EmptyDialogListener(int code) {
        this.code = code;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (code) {
            default:
                return;
        }
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
    }

    private void onDismissClicked(DialogInterface dialog, int which) {
    }
}
