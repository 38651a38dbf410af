/*
 * Holds the views of a dialog for naming and saving a preset: a header, a text field for the name,
 * save and cancel buttons, and four guidelines that position them. All are passed to the
 * constructor and never reassigned, and getRoot returns the root as given.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of res/layout/dialog_save_preset.xml (written by hand, as AGP would generate it). */
public final class DialogSavePresetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AppCompatTextView header;

  /**
   * This is the only editable view here, and this class stores it but never reads its text.
   */
  @NonNull
  public final AppCompatEditText presetName;

  @NonNull
  public final MaterialButton saveBtn;

  /**
   * The four Guideline parameters of one type sit side by side, so mixing up their order compiles
   * without complaint.
   */
  public DialogSavePresetBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton cancelBtn, @NonNull Guideline guideline2, @NonNull Guideline guideline22, @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull AppCompatTextView header, @NonNull AppCompatEditText presetName, @NonNull MaterialButton saveBtn) {
    this.root = root;
    this.cancelBtn = cancelBtn;
    this.guideline2 = guideline2;
    this.guideline22 = guideline22;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.header = header;
    this.presetName = presetName;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
