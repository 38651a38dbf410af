/*
 * Click handler shared by two equalizer buttons, with kind choosing the action: kind 0 opens the
 * preset popup, turning the equalizer on first if its switch is off, and any other kind resets the
 * view model.
 */
package equalizer.fragment;

import android.view.View;

import com.music.equalizer.app.ui.main.equalizer.EqualizerFragment;

import databinding.FragmentEqualizerBinding;

public final class EqualizerClickListener implements View.OnClickListener {
    public final int kind;
    public final EqualizerFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                EqualizerFragment equalizerFragment = this.fragment;
                Object binding = equalizerFragment.binding;
                // The equalizer is enabled only when the switch is off, so choosing a preset
                // always leaves it on, and an already enabled equalizer is not set again.
                if (((FragmentEqualizerBinding) binding).eqCheckBox.isChecked()) {
                    equalizerFragment.showPresetPopup();
                    return;
                } else {
                    equalizerFragment.getViewModel().setEqualizerEnabled(true);
                    equalizerFragment.showPresetPopup();
                    return;
                }
            }
            default: {
                EqualizerFragment equalizerFragment = this.fragment;
                equalizerFragment.getViewModel().reset();
                return;
            }
        }
    }

    public EqualizerClickListener(EqualizerFragment equalizerFragment, int i) {
        this.kind = i;
        this.fragment = equalizerFragment;
    }
}
