/*
 * Binds the splash screen's five views under a ConstraintLayout root: two images, two texts and a
 * switch. inflate creates the layout with no parent and hands it to bind. bind looks the views up
 * in field order, breaks out at the first absent one and reports it by resource name, so a
 * constructed binding always has every view.
 */
package music.pro.volume.booster.equalizer.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import music.pro.volume.booster.equalizer.fx.R;

/** View binding of res/layout/activity_splash.xml (written by hand, as AGP would generate it). */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView equalizerImg;

  @NonNull
  public final ImageView headPhoneImg;

  @NonNull
  public final TextView isProTxt;

  @NonNull
  public final SwitchCompat proVersionSwitchBtn;

  @NonNull
  public final TextView versionTxt;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout root, @NonNull ImageView equalizerImg, @NonNull ImageView headPhoneImg, @NonNull TextView isProTxt, @NonNull SwitchCompat proVersionSwitchBtn, @NonNull TextView versionTxt) {
    this.root = root;
    this.equalizerImg = equalizerImg;
    this.headPhoneImg = headPhoneImg;
    this.isProTxt = isProTxt;
    this.proVersionSwitchBtn = proVersionSwitchBtn;
    this.versionTxt = versionTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root tag's layout parameters are not built, and the view is attached
    // nowhere.
    return bind(inflater.inflate(R.layout.activity_splash, null, false));
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump to the throw below, leaving id at the
    // failing ID.
    missingId: {
      id = R.id.equalizerImg;
      ImageView equalizerImg = ViewBindings.findChildViewById(rootView, id);
      if (equalizerImg == null) {
        break missingId;
      }

      id = R.id.headPhoneImg;
      ImageView headPhoneImg = ViewBindings.findChildViewById(rootView, id);
      if (headPhoneImg == null) {
        break missingId;
      }

      id = R.id.isProTxt;
      TextView isProTxt = ViewBindings.findChildViewById(rootView, id);
      if (isProTxt == null) {
        break missingId;
      }

      // This is checked after isProTxt, so if both are absent only isProTxt is named.
      id = R.id.proVersionSwitchBtn;
      SwitchCompat proVersionSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (proVersionSwitchBtn == null) {
        break missingId;
      }

      id = R.id.versionTxt;
      TextView versionTxt = ViewBindings.findChildViewById(rootView, id);
      if (versionTxt == null) {
        break missingId;
      }
      // The root cast runs last, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, equalizerImg, headPhoneImg, isProTxt, proVersionSwitchBtn, versionTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
