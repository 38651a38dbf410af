/*
 * Wraps the reverb screen's root layout; bind finds no children, it only casts and stores the view
 * it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import music.pro.volume.booster.equalizer.fx.R;

/** View binding of res/layout/fragment_reverb.xml (written by hand, as AGP would generate it). */
public final class ReverbFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  private ReverbFragmentBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReverbFragmentBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when rootView is not a FrameLayout.
    return new ReverbFragmentBinding((FrameLayout) rootView);
  }
}
