/*
 * Wraps a layout with no child views to bind: bind only casts the given view to FrameLayout, with
 * no ID lookup and no missing-view error.
 */
package music.pro.volume.booster.equalizer.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import music.pro.volume.booster.equalizer.fx.R;

/** View binding of res/layout/fragment_main.xml (written by hand, as AGP would generate it). */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  private FragmentMainBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_main, null, false));
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout fails with ClassCastException instead of a missing-ID
    // message.
    return new FragmentMainBinding((FrameLayout) rootView);
  }
}
