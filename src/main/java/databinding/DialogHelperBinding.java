/*
 * Groups a dialog's root with the bindings of its two nested layouts, and getRoot hands back the
 * stored root unchanged.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/dialog_helper.xml (written by hand, as AGP would generate it). */
public final class DialogHelperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EqOnOffAnimBinding eqOnOffAnim;

  @NonNull
  public final ThemeAnimBinding themeAnim;

  /**
   * There is no inflate or bind here, so the caller must find the root and build both nested
   * bindings before calling this.
   */
  public DialogHelperBinding(@NonNull ConstraintLayout root, @NonNull EqOnOffAnimBinding eqOnOffAnim, @NonNull ThemeAnimBinding themeAnim) {
    this.root = root;
    this.eqOnOffAnim = eqOnOffAnim;
    this.themeAnim = themeAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
