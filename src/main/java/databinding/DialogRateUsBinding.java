/*
 * Holds the views of a rating dialog: a confirm button, two layout guidelines and five star
 * images, all fixed at construction. getRoot returns the stored root, and nothing here inflates
 * the layout or searches it by ID.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of res/layout/dialog_rate_us.xml (written by hand, as AGP would generate it). */
public final class DialogRateUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton confirmBtn;

  /**
   * A Guideline only anchors the constraints of other views and draws nothing, so changing it
   * moves whatever is constrained to it.
   */
  @NonNull
  public final Guideline guideline30;

  @NonNull
  public final Guideline guideline31;

  @NonNull
  public final AppCompatImageView star1;

  @NonNull
  public final AppCompatImageView star2;

  @NonNull
  public final AppCompatImageView star3;

  @NonNull
  public final AppCompatImageView star4;

  @NonNull
  public final AppCompatImageView star5;

  /**
   * The nine views are taken in field order, and since the five stars share one type and the two
   * guidelines share another, swapping two of them still compiles.
   */
  public DialogRateUsBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton confirmBtn, @NonNull Guideline guideline30, @NonNull Guideline guideline31, @NonNull AppCompatImageView star1, @NonNull AppCompatImageView star2, @NonNull AppCompatImageView star3, @NonNull AppCompatImageView star4, @NonNull AppCompatImageView star5) {
    this.root = root;
    this.confirmBtn = confirmBtn;
    this.guideline30 = guideline30;
    this.guideline31 = guideline31;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
