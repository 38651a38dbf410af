/*
 * LiveData observer that mirrors equalizer state into the fragment's views, with kind choosing
 * what it reacts to. Kind 0 shows a preset name. Any other kind takes the enabled flag and does
 * four things: it starts or stops the equalizer service, switches the four audio effects on or
 * off, locks or unlocks the band sliders and volume knobs, and paints them in theme or inactive
 * colours. The fragment's binding, managers, view lists and view model are read again on each
 * change. Because requireContext is called, the fragment must be attached when a flag change
 * arrives.
 */
package equalizer.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.music.equalizer.app.ui.main.equalizer.EqualizerFragment;
import com.music.equalizer.core.views.StickLevelView;
import com.music.equalizer.core.views.VolumeView;
import com.music.equalizer.service.ServiceEqualizer;

import java.util.Iterator;
import java.util.List;

import appcontext.AppContexts;
import databinding.FragmentEqualizerBinding;

import music.pro.volume.booster.equalizer.fx.R;

public final class EqualizerStateObserver implements Observer {
    public final int kind;
    public final EqualizerFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                EqualizerFragment equalizerFragment = this.fragment;
                // Kind 0 expects the observed value to be a String.
                String it = (String) obj;
                Object binding = equalizerFragment.binding;
                ((FragmentEqualizerBinding) binding).presetText.setText(it);
                return;
            }
            default: {
                EqualizerFragment equalizerFragment = this.fragment;
                Boolean enabled = (Boolean) obj;
                Object binding = equalizerFragment.binding;
                SwitchCompat switchCompat = ((FragmentEqualizerBinding) binding).eqCheckBox;
                // The switch is updated before either branch, so its checked state always follows
                // the flag.
                switchCompat.setChecked(enabled.booleanValue());
                if (Boolean.TRUE.equals(enabled)) {
                    AppContexts appContexts = equalizerFragment.serviceManager;
                    Context context = appContexts.context;
                    Intent intent = new Intent(context, (Class<?>) ServiceEqualizer.class);
                    // From API 26, a service started while the app may be in the background has to
                    // use startForegroundService; older versions use plain startService.
                    if (Build.VERSION.SDK_INT >= 26) {
                        appContexts.application.startForegroundService(intent);
                    } else {
                        appContexts.application.startService(intent);
                    }
                    // All four effects are enabled with setEnabled here, whereas the off branch
                    // turns the volume effect off through its manager's disable call.
                    equalizerFragment.getEqualizerManager().effect.setEnabled(true);
                    equalizerFragment.getBassManager().effect.setEnabled(true);
                    equalizerFragment.getVirtualizerManager().effect.setEnabled(true);
                    equalizerFragment.getVolumerManager().effect.setEnabled(true);
                    Object currentBinding = equalizerFragment.binding;
                    ((FragmentEqualizerBinding) currentBinding).stateText.setText(equalizerFragment.getString(R.string.on));
                    List stickViews = equalizerFragment.stickViewList;
                    Iterator<?> stickIterator = stickViews.iterator();
                    while (stickIterator.hasNext()) {
                        Object next = stickIterator.next();
                        StickLevelView stickLevelView = (StickLevelView) next;
                        stickLevelView.setUiIsLocked(false);
                        // Each slider takes the current theme's dark and light colours, looked up
                        // through the view model for every slider.
                        stickLevelView.setColors(ContextCompat.getColor(equalizerFragment.requireContext(), equalizerFragment.getViewModel().getCurrentThemeStyle().getColorModel().getColorDark()), ContextCompat.getColor(equalizerFragment.requireContext(), equalizerFragment.getViewModel().getCurrentThemeStyle().getColorModel().getColorLight()));
                    }
                    List volumeViews = equalizerFragment.volumeViewList;
                    Iterator<?> volumeIterator = volumeViews.iterator();
                    while (volumeIterator.hasNext()) {
                        Object next = volumeIterator.next();
                        VolumeView volumeView = (VolumeView) next;
                        volumeView.setUiIsLocked(false);
                        int volumeColor = equalizerFragment.getVolumeColor();
                        // A stored value restores the knob's position; with none stored, the knob
                        // keeps its current degree.
                        Number savedValue = equalizerFragment.getViewModel().getSavedValue(volumeView.getPrefKey());
                        volumeView.volumerColor = volumeColor;
                        if (savedValue != null) {
                            volumeView.setCurrentDegreeByPaintedCircle(savedValue.intValue());
                        }
                        // invalidate redraws the knob in its new colour, and requestLayout
                        // remeasures it after the degree change.
                        volumeView.invalidate();
                        volumeView.requestLayout();
                    }
                    return;
                } else if (Boolean.FALSE.equals(enabled)) {
                    AppContexts appContexts = equalizerFragment.serviceManager;
                    Context context = appContexts.context;
                    Intent intent = new Intent(context, (Class<?>) ServiceEqualizer.class);
                    appContexts.application.stopService(intent);
                    equalizerFragment.getEqualizerManager().effect.setEnabled(false);
                    equalizerFragment.getBassManager().effect.setEnabled(false);
                    equalizerFragment.getVirtualizerManager().effect.setEnabled(false);
                    // Unlike the other three effects, the volume effect is switched off through
                    // disable rather than setEnabled.
                    equalizerFragment.getVolumerManager().disable();
                    Object currentBinding = equalizerFragment.binding;
                    ((FragmentEqualizerBinding) currentBinding).stateText.setText(equalizerFragment.getString(R.string.off));
                    List stickViews = equalizerFragment.stickViewList;
                    for (StickLevelView stickLevelView : (List<StickLevelView>) stickViews) {
                        stickLevelView.setUiIsLocked(true);
                        // Both colour slots get the same inactive colour, so a locked slider's
                        // dark and light parts look alike.
                        stickLevelView.setColors(ContextCompat.getColor(equalizerFragment.requireContext(), R.color.deactive_color), ContextCompat.getColor(equalizerFragment.requireContext(), R.color.deactive_color));
                    }
                    List volumeViews = equalizerFragment.volumeViewList;
                    for (VolumeView volumeView : (List<VolumeView>) volumeViews) {
                        volumeView.setUiIsLocked(true);
                        // No saved value is reapplied here, so knobs keep their last position
                        // while greyed out.
                        volumeView.volumerColor = ContextCompat.getColor(equalizerFragment.requireContext(), R.color.deactive_color);
                        volumeView.invalidate();
                        volumeView.requestLayout();
                    }
                    return;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Any kind other than 0 selects the enabled-flag handling.
     */
    public EqualizerStateObserver(EqualizerFragment equalizerFragment, int i) {
        this.kind = i;
        this.fragment = equalizerFragment;
    }

    /** The enabled-flag observer. */
    public EqualizerStateObserver(EqualizerFragment equalizerFragment) {
        this(equalizerFragment, 1);
    }
}
