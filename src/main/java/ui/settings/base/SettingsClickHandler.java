/*
 * Handles clicks on two settings rows, chosen by the mode given at construction. Mode 0 opens a
 * bottom sheet of saved presets, or shows a themed snackbar instead when the view model holds
 * none. Any other mode opens a bottom sheet of app themes and then requests the swipe-themes
 * tutorial. Each sheet's item clicks go to a callback built from the fragment and the sheet.
 */
package ui.settings.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import app.navigation.AppNavigator;
import app.sheet.RecyclerBottomSheet;
import app.theme.EqualizerFeature;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.music.equalizer.app.ui.main.settings.SettingsFragment;
import com.music.equalizer.app.ui.main.settings.SettingsViewModel;

import app.databinding.SettingsFragmentBinding;

import app.adapter.AdapterItem;

import java.util.Collection;
import java.util.List;

import music.pro.volume.booster.equalizer.fx.R;
import theme.ThemeColors;

public final class SettingsClickHandler implements View.OnClickListener {
    public final SettingsFragment fragment;
    /**
     * 0 selects the saved-presets row; every other value selects the themes row.
     */
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SettingsFragment settingsFragment = this.fragment;
                Collection presets = settingsFragment.getViewModel().savedPresets.getValue();
                // A null value counts as empty, so presets that have not loaded yet also lead to
                // the snackbar.
                int listEmpty = presets != null && !presets.isEmpty() ? 0 : 1;
                if (listEmpty != 0) {
                    ViewBinding binding = settingsFragment.binding;
                    View root = ((SettingsFragmentBinding) binding).root;
                    String message = settingsFragment.getString(R.string.empty_list);

                    // Find the view group the snackbar attaches to
                    ViewGroup parentGroup = null;
                    View current = root;
                    // Walks up from the root to find a parent for the snackbar. A
                    // CoordinatorLayout, or the window's content frame, ends the walk at once.
                    do {
                        if (current instanceof CoordinatorLayout) {
                            parentGroup = (ViewGroup) current;
                            break;
                        }
                        if (current instanceof FrameLayout) {
                            if (current.getId() == android.R.id.content) {
                                parentGroup = (ViewGroup) current;
                                break;
                            }
                            // Any other FrameLayout is kept as a fallback, but the walk goes on in
                            // case a better match lies above. A later FrameLayout replaces it.
                            parentGroup = (ViewGroup) current;
                        }
                        ViewParent parent = current.getParent();
                        if (parent instanceof View) {
                            current = (View) parent;
                        } else {
                            // A parent that is not a View, such as the view hierarchy's root, ends
                            // the walk.
                            current = null;
                        }
                    } while (current != null);
                    // Reached only when the chain holds no CoordinatorLayout or FrameLayout.
                    if (parentGroup == null) {
                        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                    }

                    Snackbar snackbar = Snackbar.make(parentGroup, message, Snackbar.LENGTH_SHORT);
                    Context viewContext = root.getContext();
                    // Text and background colours come from theme attributes of the root's
                    // context, so the snackbar follows the current app theme.
                    int textColor = ThemeColors.resolveColor(viewContext, R.attr.colorPrimary);
                    snackbar.setTextColor(textColor);
                    viewContext = root.getContext();
                    ColorStateList background = ColorStateList.valueOf(ThemeColors.resolveColor(viewContext, R.attr.colorSecondary));
                    snackbar.getView().setBackgroundTintList(background);

                    // Queue the snackbar with the snackbar manager
                    snackbar.show();
                    return;
                }

                String title = settingsFragment.getString(R.string.saved_presets);
                SettingsViewModel viewModel = settingsFragment.getViewModel();
                Context context = settingsFragment.requireContext();
                // Items are rebuilt from the view model on every click. requireContext throws if
                // the fragment is not attached.
                List<? extends AdapterItem> items = viewModel.getPresetItems(context);
                RecyclerBottomSheet sheet = new RecyclerBottomSheet(title, items, false, true);
                sheet.adapter.onItemClick = new PresetSheetCallback(settingsFragment, sheet);
                // The fragment's toString serves as the tag, and the child fragment manager ties
                // the sheet to this fragment's lifecycle.
                sheet.show(settingsFragment.getChildFragmentManager(), settingsFragment.toString());
                return;
            }
            default: {
                SettingsFragment settingsFragment = this.fragment;
                String title = settingsFragment.getString(R.string.app_themes);
                List themes = settingsFragment.getViewModel().getThemeItems();
                RecyclerBottomSheet sheet = new RecyclerBottomSheet(title, themes, false, true);
                sheet.adapter.onItemClick = new ThemeSheetCallback(settingsFragment, sheet);
                sheet.show(settingsFragment.getChildFragmentManager(), settingsFragment.toString());
                // The tutorial request comes after the sheet is shown. It needs an attached
                // activity, since requireActivity throws otherwise.
                AppNavigator navigator = settingsFragment.systemManager;
                EqualizerFeature feature = EqualizerFeature.SWIPE_THEMES;
                FragmentActivity activity = settingsFragment.requireActivity();
                navigator.showTutorialOnce(feature, activity);
                return;
            }
        }
    }

    public SettingsClickHandler(final SettingsFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
