/*
 * Binds the settings screen: bind looks up each required child of the root ScrollView by id, and
 * either returns a binding holding them all or throws naming the first id it could not find. The
 * banner ad, theme button, preset row, counter text and vibrate switch are then reached through
 * the final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import music.pro.volume.booster.equalizer.fx.R;

/** View binding of res/layout/settings_fragment.xml (written by hand, as AGP would generate it). */
public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final AdView adView;

  @NonNull
  public final MaterialButton appThemeDropDownBtn;

  @NonNull
  public final RelativeLayout bannerSettingsRL;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RelativeLayout savedPresetRL;

  @NonNull
  public final TextView themeNameTxt;

  @NonNull
  public final SwitchCompat vibrateSwitch;

  private SettingsFragmentBinding(@NonNull ScrollView root, @NonNull AdView adView, @NonNull MaterialButton appThemeDropDownBtn, @NonNull RelativeLayout bannerSettingsRL, @NonNull TextView countText, @NonNull RelativeLayout savedPresetRL, @NonNull TextView themeNameTxt, @NonNull SwitchCompat vibrateSwitch) {
    this.root = root;
    this.adView = adView;
    this.appThemeDropDownBtn = appThemeDropDownBtn;
    this.bannerSettingsRL = bannerSettingsRL;
    this.countText = countText;
    this.savedPresetRL = savedPresetRL;
    this.themeNameTxt = themeNameTxt;
    this.vibrateSwitch = vibrateSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Labeled block: any missing view breaks out to the throw below instead of reaching the
    // constructor.
    missingId: {
      // Each id is assigned before its lookup; moving the assignment after the check would make
      // the error name the wrong view.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appThemeDropDownBtn;
      MaterialButton appThemeDropDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (appThemeDropDownBtn == null) {
        break missingId;
      }

      id = R.id.bannerSettingsRL;
      RelativeLayout bannerSettingsRL = ViewBindings.findChildViewById(rootView, id);
      if (bannerSettingsRL == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.savedPresetRL;
      RelativeLayout savedPresetRL = ViewBindings.findChildViewById(rootView, id);
      if (savedPresetRL == null) {
        break missingId;
      }

      id = R.id.themeNameTxt;
      TextView themeNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (themeNameTxt == null) {
        break missingId;
      }

      id = R.id.vibrateSwitch;
      SwitchCompat vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrateSwitch == null) {
        break missingId;
      }
      // Reached only when every lookup succeeded; the root itself must be a ScrollView or the cast
      // throws.
      return new SettingsFragmentBinding((ScrollView) rootView, adView, appThemeDropDownBtn, bannerSettingsRL, countText, savedPresetRL, themeNameTxt, vibrateSwitch);
    }
    // Example: if countText is absent, the three earlier lookups pass, id holds R.id.countText,
    // and getResourceName gives a name of the form package:id/countText for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
