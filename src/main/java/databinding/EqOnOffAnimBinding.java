/*
 * Binds a small layout of one text view and one Lottie animation, which DialogHelperBinding holds
 * as its eqOnOffAnim part.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/** View binding of res/layout/eq_on_off_anim.xml (written by hand, as AGP would generate it). */
public final class EqOnOffAnimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView appCompatTextView6;

  @NonNull
  public final LottieAnimationView loadingAnim;

  /**
   * The given views are stored as they are, with no lookup here, so any mismatch with the layout
   * can only surface where the caller finds them.
   */
  public EqOnOffAnimBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView appCompatTextView6, @NonNull LottieAnimationView loadingAnim) {
    this.root = root;
    this.appCompatTextView6 = appCompatTextView6;
    this.loadingAnim = loadingAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
