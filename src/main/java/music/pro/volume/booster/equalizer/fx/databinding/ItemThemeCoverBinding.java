/*
 * Binds a ConstraintLayout that holds a check box and three images: coverImg, newBannerImg and
 * proImg. With no inflate method, the caller inflates the layout and passes the root to bind. bind
 * looks up the four children in field order and throws naming the first one absent.
 */
package music.pro.volume.booster.equalizer.fx.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import music.pro.volume.booster.equalizer.fx.R;

/** View binding of res/layout/item_theme_cover.xml (written by hand, as AGP would generate it). */
public final class ItemThemeCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final ImageView newBannerImg;

  @NonNull
  public final ImageView proImg;

  private ItemThemeCoverBinding(@NonNull ConstraintLayout root, @NonNull CheckBox checkBox, @NonNull ImageView coverImg, @NonNull ImageView newBannerImg, @NonNull ImageView proImg) {
    this.root = root;
    this.checkBox = checkBox;
    this.coverImg = coverImg;
    this.newBannerImg = newBannerImg;
    this.proImg = proImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemThemeCoverBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block, so the throw after it still knows which lookup failed.
    int id;
    missingId: {
      // checkBox is looked up first, so it is the one named if several views are absent.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.coverImg;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.newBannerImg;
      ImageView newBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (newBannerImg == null) {
        break missingId;
      }

      id = R.id.proImg;
      ImageView proImg = ViewBindings.findChildViewById(rootView, id);
      if (proImg == null) {
        break missingId;
      }
      // The constructor is private, so this return is the only way to obtain an instance, and
      // every field it sets is non-null.
      return new ItemThemeCoverBinding((ConstraintLayout) rootView, checkBox, coverImg, newBannerImg, proImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
