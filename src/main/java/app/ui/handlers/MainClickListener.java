/*
 * Dispatches main-screen button clicks to the rate dialog, a share chooser or the premium purchase
 * flow. A stored action picks the branch for onClick, while the named methods pass their own
 * action.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ui.dialog.RateUsDialog;
import app.billing.BillingManager;

import com.music.equalizer.app.ui.main.MainActivity;

import app.navigation.AppNavigator;

import kotlin.text.StringsKt;

/**
 * action 0 shows the rate dialog and 1 shares the store link. Any other value starts a purchase.
 * Made with the activity alone, its named methods run those branches.
 */
public final class MainClickListener implements View.OnClickListener {

    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public MainClickListener(MainActivity activity) {
        // action defaults to 0, so a click on this instance opens the rate dialog.
        this(activity, 0);
    }

    public void onRateUsClicked(View view) {
        onClick(view, 0);
    }

    public void onShareClicked(View view) {
        onClick(view, 1);
    }

    public void onAdRemoverClicked(View view) {
        // Passes 2, which falls to the default purchase branch.
        onClick(view, 2);
    }

    @Override
    public final void onClick(View view) {
        onClick(view, action);
    }

    private void onClick(View view, int action) {
        switch (action) {
            case 0: {
                MainActivity activity = this.activity;
                // The dialog's simple class name serves as its fragment tag.
                new RateUsDialog().show(activity.getSupportFragmentManager(), RateUsDialog.class.getSimpleName());
                return;
            }
            case 1: {
                // Opens the system chooser to share the store link
                MainActivity activity = this.activity;
                AppNavigator helper = activity.systemManager;
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "My application name");
                    intent.putExtra("android.intent.extra.TEXT",
                            StringsKt.trimIndent("\nLet me recommend you this application\n\n"
                                    + "https://play.google.com/store/apps/details?id=music.pro.volume.booster.equalizer.fx"));
                    Context context = helper.context;
                    Intent chooser = Intent.createChooser(intent, "choose one");
                    // NEW_TASK lets the chooser start from the helper's context even when that is
                    // not an activity context; any failure while building or starting it is
                    // swallowed.
                    chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(chooser);
                } catch (Exception e) {}
                return;
            }
            // Covers the 2 from onAdRemoverClicked and any other action value.
            default: {
                MainActivity activity = this.activity;
                BillingManager billingManager = activity.adManager;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                billingManager.showPremiumDialog(activity, fragmentManager, "MainActivity");
                return;
            }
        }
    }
}
