/*
 * Binds a layout with a LinearLayout root: three LinearLayout rows (rateUsLL, removeAdsLL,
 * shareLL), images rateImg, removeAdImg, shareImg, crownImg and vibrateImg, a versionTxt text and
 * a vibrateSwitch. It has no inflate method. ActivityMainBinding.bind calls bind here on the view
 * it finds under R.id.mainDrawerLayout, so a failure in this class surfaces while binding the main
 * activity. bind looks up the ten children in field order and throws at the first one absent.
 */
package music.pro.volume.booster.equalizer.fx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import music.pro.volume.booster.equalizer.fx.R;

/** View binding of res/layout/main_drawer_layout.xml (written by hand, as AGP would generate it). */
public final class MainDrawerLayoutBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, and in ActivityMainBinding it is the
   * view found under R.id.mainDrawerLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView crownImg;

  @NonNull
  public final ImageView rateImg;

  @NonNull
  public final LinearLayout rateUsLL;

  @NonNull
  public final ImageView removeAdImg;

  @NonNull
  public final LinearLayout removeAdsLL;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final LinearLayout shareLL;

  /**
   * ActivitySplashBinding has a field of the same name, but this one is looked up only within the
   * view handed to this class's bind.
   */
  @NonNull
  public final TextView versionTxt;

  @NonNull
  public final ImageView vibrateImg;

  @NonNull
  public final SwitchCompat vibrateSwitch;

  /**
   * The eleven positional parameters include several of the same type, so a wrong order would
   * compile; bind passes them in field order.
   */
  private MainDrawerLayoutBinding(@NonNull LinearLayout root, @NonNull ImageView crownImg, @NonNull ImageView rateImg, @NonNull LinearLayout rateUsLL, @NonNull ImageView removeAdImg, @NonNull LinearLayout removeAdsLL, @NonNull ImageView shareImg, @NonNull LinearLayout shareLL, @NonNull TextView versionTxt, @NonNull ImageView vibrateImg, @NonNull SwitchCompat vibrateSwitch) {
    this.root = root;
    this.crownImg = crownImg;
    this.rateImg = rateImg;
    this.rateUsLL = rateUsLL;
    this.removeAdImg = removeAdImg;
    this.removeAdsLL = removeAdsLL;
    this.shareImg = shareImg;
    this.shareLL = shareLL;
    this.versionTxt = versionTxt;
    this.vibrateImg = vibrateImg;
    this.vibrateSwitch = vibrateSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainDrawerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here to the throw with id naming that view, and reaching the return
    // means all ten were found.
    missingId: {
      id = R.id.crownImg;
      ImageView crownImg = ViewBindings.findChildViewById(rootView, id);
      if (crownImg == null) {
        break missingId;
      }

      id = R.id.rateImg;
      ImageView rateImg = ViewBindings.findChildViewById(rootView, id);
      if (rateImg == null) {
        break missingId;
      }

      id = R.id.rateUsLL;
      LinearLayout rateUsLL = ViewBindings.findChildViewById(rootView, id);
      if (rateUsLL == null) {
        break missingId;
      }

      id = R.id.removeAdImg;
      ImageView removeAdImg = ViewBindings.findChildViewById(rootView, id);
      if (removeAdImg == null) {
        break missingId;
      }

      id = R.id.removeAdsLL;
      LinearLayout removeAdsLL = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsLL == null) {
        break missingId;
      }

      id = R.id.shareImg;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.shareLL;
      LinearLayout shareLL = ViewBindings.findChildViewById(rootView, id);
      if (shareLL == null) {
        break missingId;
      }

      id = R.id.versionTxt;
      TextView versionTxt = ViewBindings.findChildViewById(rootView, id);
      if (versionTxt == null) {
        break missingId;
      }

      id = R.id.vibrateImg;
      ImageView vibrateImg = ViewBindings.findChildViewById(rootView, id);
      if (vibrateImg == null) {
        break missingId;
      }

      // vibrateSwitch is checked last, so it is named only when every other view is present.
      id = R.id.vibrateSwitch;
      SwitchCompat vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrateSwitch == null) {
        break missingId;
      }
      // The LinearLayout cast happens after all lookups, and a root of another type fails with
      // ClassCastException.
      return new MainDrawerLayoutBinding((LinearLayout) rootView, crownImg, rateImg, rateUsLL, removeAdImg, removeAdsLL, shareImg, shareLL, versionTxt, vibrateImg, vibrateSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
