/*
 * One click listener class serving two dialogs, picked by which constructor built it.
 */
package app.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The constructor's parameter type fixes kind: HelperDialog 0, RateUsDialog 1. A tap on the
 * tutorial dismisses it; the rate button opens the app's store page and dismisses the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors, so it always matches target's real type.
     */
    public final int kind;
    public final Object target;

    public DialogClickListener(HelperDialog target) {
        this.kind = 0;
        this.target = target;
    }

    public DialogClickListener(RateUsDialog target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ((HelperDialog) target).dismiss();
                return;
            }
            // Covers kind 1; no constructor produces any other value.
            default: {
                RateUsDialog dialog = (RateUsDialog) target;
                // The app's own package, so the store opens its page for this app.
                String packageName = dialog.requireContext().getPackageName();
                // The store app's page, or the web page where no store app is installed.
                try {
                    dialog.requireActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    dialog.requireActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                // Runs after either start has returned.
                dialog.dismiss();
                return;
            }
        }
    }
}
