/*
 * Pairs a dialog's root layout with its single Lottie animation view and exposes both as final
 * fields.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/** View binding of res/layout/dialog_loading.xml (written by hand, as AGP would generate it). */
public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView loadingAnim;

  /**
   * This only stores the views, and with no inflate or bind here the caller has to locate both
   * views itself.
   */
  public DialogLoadingBinding(@NonNull ConstraintLayout root, @NonNull LottieAnimationView loadingAnim) {
    this.root = root;
    this.loadingAnim = loadingAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
