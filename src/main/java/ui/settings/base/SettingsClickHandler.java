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

import bindings.ViewBinding;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.music.equalizer.app.ui.main.settings.SettingsFragment;
import com.music.equalizer.app.ui.main.settings.SettingsViewModel;

import databinding.FragmentSettingsBinding;

import items.ListItem;

import java.util.Collection;
import java.util.List;

import music.pro.volume.booster.equalizer.fx.R;
import theme.ThemeColors;

/**
 * Mode 0 opens the saved presets sheet, or an empty-list snackbar when there are no presets. Any
 * other mode opens the themes sheet.
 */
public final class SettingsClickHandler implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SettingsFragment settingsFragment = this.fragment;
                Collection presets = settingsFragment.getViewModel().savedPresets.getValue();
                // A null preset list counts as empty, the same as a list with no items.
                int listEmpty = presets != null && !presets.isEmpty() ? 0 : 1;
                if (listEmpty != 0) {
                    ViewBinding binding = settingsFragment.binding;
                    View root = ((FragmentSettingsBinding) binding).root;
                    String message = settingsFragment.getString(R.string.empty_list);
                    int[] styleAttrs = Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS;

                    // Find the view group the snackbar attaches to
                    ViewGroup parentGroup = null;
                    View current = root;
                    // Walks up from root. A CoordinatorLayout or the android.R.id.content frame
                    // ends the search. Any other FrameLayout is kept as a fallback while climbing
                    // continues, so the outermost such frame wins.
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
                            parentGroup = (ViewGroup) current;
                        }
                        ViewParent parent = current.getParent();
                        if (parent instanceof View) {
                            current = (View) parent;
                        } else {
                            current = null;
                        }
                    } while (current != null);
                    // Reached only when no CoordinatorLayout or FrameLayout exists anywhere above
                    // root.
                    if (parentGroup == null) {
                        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                    }

                    Context context = parentGroup.getContext();
                    LayoutInflater inflater = LayoutInflater.from(context);
                    TypedArray attributes = context.obtainStyledAttributes(styleAttrs);
                    int firstResId = attributes.getResourceId(0, -1);
                    int secondResId = attributes.getResourceId(1, -1);
                    attributes.recycle();
                    int layoutRes;
                    // The Material layout is used only when both style attributes resolve, since
                    // -1 marks a missing resource. Otherwise the design layout is used.
                    if (firstResId != -1 && secondResId != -1) {
                        layoutRes = R.layout.mtrl_layout_snackbar_include;
                    } else {
                        layoutRes = R.layout.design_layout_snackbar_include;
                    }

                    SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(layoutRes, parentGroup, false);
                    Snackbar snackbar = new Snackbar(context, parentGroup, contentLayout, contentLayout);
                    ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(message);
                    // -1 equals Snackbar.LENGTH_SHORT.
                    snackbar.duration = -1;
                    Context viewContext = root.getContext();
                    // Both colours come from the root view's theme, not the parent group's:
                    // colorPrimary for the text and colorSecondary for the background.
                    int textColor = ThemeColors.resolveColor(viewContext, io.paperdb.R.attr.colorPrimary);
                    ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setTextColor(textColor);
                    viewContext = root.getContext();
                    ColorStateList background = ColorStateList.valueOf(ThemeColors.resolveColor(viewContext, R.attr.colorSecondary));
                    snackbar.view.setBackgroundTintList(background);

                    // Queue the snackbar with the snackbar manager
                    SnackbarManager manager = SnackbarManager.getInstance();
                    int duration = snackbar.getDuration();
                    SnackbarManager.Callback callback = snackbar.managerCallback;
                    // Every change to manager state happens under manager.lock.
                    synchronized (manager.lock) {
                        // If this snackbar is already showing, only its duration is updated and
                        // its timeout restarted.
                        if (manager.isCurrentSnackbarLocked(callback)) {
                            SnackbarManager.SnackbarRecord currentRecord = manager.currentSnackbar;
                            currentRecord.duration = duration;
                            manager.handler.removeCallbacksAndMessages(currentRecord);
                            manager.scheduleTimeoutLocked(manager.currentSnackbar);
                            return;
                        }

                        // If this snackbar is already queued, its record is reused. Otherwise it
                        // replaces whatever was queued.
                        if (manager.isNextSnackbarLocked(callback)) {
                            manager.nextSnackbar.duration = duration;
                        } else {
                            manager.nextSnackbar = new SnackbarManager.SnackbarRecord(duration, callback);
                        }

                        SnackbarManager.SnackbarRecord currentRecord = manager.currentSnackbar;
                        // 4 is the consecutive dismiss event. When the current snackbar accepts
                        // the cancel, the queued one waits for that dismissal instead of showing
                        // now.
                        if (currentRecord != null && manager.cancelSnackbarLocked(currentRecord, 4)) {
                            return;
                        }
                        // No current snackbar blocks the queue, so the queued one is shown right
                        // away.
                        manager.currentSnackbar = null;
                        manager.showNextSnackbarLocked();
                        return;
                    }
                }

                String title = settingsFragment.getString(R.string.saved_presets);
                SettingsViewModel viewModel = settingsFragment.getViewModel();
                Context context = settingsFragment.requireContext();
                // Preset items are rebuilt from the view model on every click.
                List<ListItem> items = viewModel.loadPresetItems(context);
                RecyclerBottomSheet sheet = new RecyclerBottomSheet(title, items, false, true, 4);
                sheet.adapter.onItemClick = new PresetSheetCallback(settingsFragment, sheet);
                sheet.show(settingsFragment.getChildFragmentManager(), settingsFragment.toString());
                return;
            }
            default: {
                SettingsFragment settingsFragment = this.fragment;
                String title = settingsFragment.getString(R.string.app_themes);
                List themes = (List) settingsFragment.getViewModel().themes.getValue();
                RecyclerBottomSheet sheet = new RecyclerBottomSheet(title, themes, false, true, 4);
                sheet.adapter.onItemClick = new ThemeSheetCallback(settingsFragment, sheet);
                sheet.show(settingsFragment.getChildFragmentManager(), settingsFragment.toString());
                AppNavigator navigator = settingsFragment.systemManager;
                EqualizerFeature feature = EqualizerFeature.SWIPE_THEMES;
                FragmentActivity activity = settingsFragment.requireActivity();
                // Requested each time the themes sheet opens, after the sheet is shown.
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
