/*
 * Binds a layout of a text view, a guideline and a Lottie animation, which DialogHelperBinding
 * holds as its themeAnim part.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/** View binding of res/layout/theme_anim.xml (written by hand, as AGP would generate it). */
public final class ThemeAnimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView appCompatTextView7;

  @NonNull
  public final Guideline guideline8;

  /**
   * This is named like the field in EqOnOffAnimBinding, and DialogHelperBinding keeps the two
   * apart by reaching each through its own nested binding.
   */
  @NonNull
  public final LottieAnimationView loadingAnim;

  /**
   * The four views are stored as given, and nothing here checks that they belong to one layout.
   */
  public ThemeAnimBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView appCompatTextView7, @NonNull Guideline guideline8, @NonNull LottieAnimationView loadingAnim) {
    this.root = root;
    this.appCompatTextView7 = appCompatTextView7;
    this.guideline8 = guideline8;
    this.loadingAnim = loadingAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
