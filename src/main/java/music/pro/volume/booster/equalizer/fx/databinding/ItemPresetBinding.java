/*
 * Binds a FrameLayout holding one text view, presetNameTxt. There is no inflate here, so the
 * caller inflates the layout and passes the root to bind.
 */
package music.pro.volume.booster.equalizer.fx.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import music.pro.volume.booster.equalizer.fx.R;

/** View binding of res/layout/item_preset.xml (written by hand, as AGP would generate it). */
public final class ItemPresetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView presetNameTxt;

  private ItemPresetBinding(@NonNull FrameLayout root, @NonNull TextView presetNameTxt) {
    this.root = root;
    this.presetNameTxt = presetNameTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * With only one view to find, the check is inline rather than in a labeled block, and a null
   * result throws at once naming that ID.
   */
  @NonNull
  public static ItemPresetBinding bind(@NonNull View rootView) {
    int id = R.id.presetNameTxt;
    TextView presetNameTxt = ViewBindings.findChildViewById(rootView, id);
    if (presetNameTxt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast runs after the lookup, so an absent child is reported before a wrong root type.
    return new ItemPresetBinding((FrameLayout) rootView, presetNameTxt);
  }
}
