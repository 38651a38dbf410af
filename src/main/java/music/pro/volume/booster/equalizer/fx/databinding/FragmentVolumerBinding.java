/*
 * Binds a FrameLayout that holds one VolumeView. inflate builds the layout with no parent and
 * calls bind, which either finds the view and returns a full binding or throws naming the absent
 * ID.
 */
package music.pro.volume.booster.equalizer.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.music.equalizer.core.views.VolumeView;
import music.pro.volume.booster.equalizer.fx.R;

/** View binding of res/layout/fragment_volumer.xml (written by hand, as AGP would generate it). */
public final class FragmentVolumerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final VolumeView volumerLoudness;

  private FragmentVolumerBinding(@NonNull FrameLayout root, @NonNull VolumeView volumerLoudness) {
    this.root = root;
    this.volumerLoudness = volumerLoudness;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVolumerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_volumer, null, false));
  }

  @NonNull
  public static FragmentVolumerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block still applies: a null result breaks to the throw,
    // leaving id as R.id.volumerLoudness.
    missingId: {
      id = R.id.volumerLoudness;
      VolumeView volumerLoudness = ViewBindings.findChildViewById(rootView, id);
      if (volumerLoudness == null) {
        break missingId;
      }
      // The FrameLayout cast comes only after the child has been found.
      return new FragmentVolumerBinding((FrameLayout) rootView, volumerLoudness);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
