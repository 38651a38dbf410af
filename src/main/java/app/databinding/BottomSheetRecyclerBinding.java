/*
 * Holds typed references to a bottom sheet's header text, list, guidelines and a plain view;
 * getRoot returns the constraint layout at its top.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/bottom_sheet_recycler.xml (written by hand, as AGP would generate it). */
public final class BottomSheetRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view;

  public BottomSheetRecyclerBinding(@NonNull ConstraintLayout root, @NonNull Guideline guideline10, @NonNull Guideline guideline9, @NonNull TextView headerText, @NonNull RecyclerView recyclerView, @NonNull View view) {
    this.root = root;
    this.guideline10 = guideline10;
    this.guideline9 = guideline9;
    this.headerText = headerText;
    this.recyclerView = recyclerView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
