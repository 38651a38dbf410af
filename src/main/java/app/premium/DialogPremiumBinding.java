/*
 * Keeps the premium dialog's root, texts and buy button as fields for PremiumDialog.
 */
package app.premium;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import music.pro.volume.booster.equalizer.fx.R;

/**
 * Binding of dialog_premium.xml.
 */
public final class DialogPremiumBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView titleTxt;
    public final TextView descriptionTxt;
    public final TextView priceTxt;
    public final TextView periodTxt;
    public final TextView trialTxt;
    public final Button buyBtn;

    /**
     * Looks views up by id with no null check, so an id absent from the layout leaves its field
     * null.
     */
    private DialogPremiumBinding(View view) {
        // The layout's root must be a LinearLayout, or the cast throws ClassCastException.
        root = (LinearLayout) view;
        titleTxt = view.findViewById(R.id.titleTxt);
        descriptionTxt = view.findViewById(R.id.descriptionTxt);
        priceTxt = view.findViewById(R.id.priceTxt);
        periodTxt = view.findViewById(R.id.periodTxt);
        trialTxt = view.findViewById(R.id.trialTxt);
        buyBtn = view.findViewById(R.id.buyBtn);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogPremiumBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no layout params from the XML; whoever adds
        // the view supplies them.
        return new DialogPremiumBinding(inflater.inflate(R.layout.dialog_premium, null, false));
    }
}
