/*
 * Gives typed access to the equalizer screen's views under a ScrollView root: ten band sticks, an
 * on/off switch, a preset card with its text, a state text and three VolumeView knobs. inflate
 * builds the layout with no parent and passes it to bind. bind looks up each child by ID in field
 * order and stops at the first one absent. Only when all seventeen are found does it cast the root
 * and call the private constructor, so an instance always holds every view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.music.equalizer.core.views.StickLevelView;
import com.music.equalizer.core.views.VolumeView;
import music.pro.volume.booster.equalizer.fx.R;

/** View binding of res/layout/fragment_equalizer.xml (written by hand, as AGP would generate it). */
public final class FragmentEqualizerBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  /**
   * band1 to band10 are separate fields rather than an array, so code that walks the bands has to
   * name them one by one in this order.
   */
  @NonNull
  public final StickLevelView band1;

  @NonNull
  public final StickLevelView band2;

  @NonNull
  public final StickLevelView band3;

  @NonNull
  public final StickLevelView band4;

  @NonNull
  public final StickLevelView band5;

  @NonNull
  public final StickLevelView band6;

  @NonNull
  public final StickLevelView band7;

  @NonNull
  public final StickLevelView band8;

  @NonNull
  public final StickLevelView band9;

  @NonNull
  public final StickLevelView band10;

  @NonNull
  public final SwitchCompat eqCheckBox;

  @NonNull
  public final CardView presetCardView;

  @NonNull
  public final TextView presetText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final VolumeView volume3D;

  @NonNull
  public final VolumeView volumeBass;

  @NonNull
  public final VolumeView volumeGainer;

  /**
   * The constructor is private, so instances come only from bind, after every argument was found.
   */
  private FragmentEqualizerBinding(@NonNull ScrollView root, @NonNull StickLevelView band1, @NonNull StickLevelView band2, @NonNull StickLevelView band3, @NonNull StickLevelView band4, @NonNull StickLevelView band5, @NonNull StickLevelView band6, @NonNull StickLevelView band7, @NonNull StickLevelView band8, @NonNull StickLevelView band9, @NonNull StickLevelView band10, @NonNull SwitchCompat eqCheckBox, @NonNull CardView presetCardView, @NonNull TextView presetText, @NonNull TextView stateText, @NonNull VolumeView volume3D, @NonNull VolumeView volumeBass, @NonNull VolumeView volumeGainer) {
    this.root = root;
    this.band1 = band1;
    this.band2 = band2;
    this.band3 = band3;
    this.band4 = band4;
    this.band5 = band5;
    this.band6 = band6;
    this.band7 = band7;
    this.band8 = band8;
    this.band9 = band9;
    this.band10 = band10;
    this.eqCheckBox = eqCheckBox;
    this.presetCardView = presetCardView;
    this.presetText = presetText;
    this.stateText = stateText;
    this.volume3D = volume3D;
    this.volumeBass = volumeBass;
    this.volumeGainer = volumeGainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is attached nowhere, and the root tag's layout parameters are
    // not built; the caller must add getRoot to a container itself.
    return bind(inflater.inflate(R.layout.fragment_equalizer, null, false));
  }

  @NonNull
  public static FragmentEqualizerBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID of
    // the lookup that failed.
    int id;
    // A break leaves this block and falls through to the throw below; the block's only normal exit
    // is the return, so the throw runs solely for an absent view.
    missingId: {
      id = R.id.band1;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when no descendant carries this ID.
      StickLevelView band1 = ViewBindings.findChildViewById(rootView, id);
      if (band1 == null) {
        break missingId;
      }

      id = R.id.band2;
      StickLevelView band2 = ViewBindings.findChildViewById(rootView, id);
      if (band2 == null) {
        break missingId;
      }

      id = R.id.band3;
      StickLevelView band3 = ViewBindings.findChildViewById(rootView, id);
      if (band3 == null) {
        break missingId;
      }

      id = R.id.band4;
      StickLevelView band4 = ViewBindings.findChildViewById(rootView, id);
      if (band4 == null) {
        break missingId;
      }

      id = R.id.band5;
      StickLevelView band5 = ViewBindings.findChildViewById(rootView, id);
      if (band5 == null) {
        break missingId;
      }

      id = R.id.band6;
      StickLevelView band6 = ViewBindings.findChildViewById(rootView, id);
      if (band6 == null) {
        break missingId;
      }

      id = R.id.band7;
      StickLevelView band7 = ViewBindings.findChildViewById(rootView, id);
      if (band7 == null) {
        break missingId;
      }

      id = R.id.band8;
      StickLevelView band8 = ViewBindings.findChildViewById(rootView, id);
      if (band8 == null) {
        break missingId;
      }

      id = R.id.band9;
      StickLevelView band9 = ViewBindings.findChildViewById(rootView, id);
      if (band9 == null) {
        break missingId;
      }

      id = R.id.band10;
      StickLevelView band10 = ViewBindings.findChildViewById(rootView, id);
      if (band10 == null) {
        break missingId;
      }

      // Lookups go in field order, so if both a band and eqCheckBox are absent, the error names
      // the band.
      id = R.id.eqCheckBox;
      SwitchCompat eqCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (eqCheckBox == null) {
        break missingId;
      }

      id = R.id.presetCardView;
      CardView presetCardView = ViewBindings.findChildViewById(rootView, id);
      if (presetCardView == null) {
        break missingId;
      }

      id = R.id.presetText;
      TextView presetText = ViewBindings.findChildViewById(rootView, id);
      if (presetText == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.volume3D;
      VolumeView volume3D = ViewBindings.findChildViewById(rootView, id);
      if (volume3D == null) {
        break missingId;
      }

      id = R.id.volumeBass;
      VolumeView volumeBass = ViewBindings.findChildViewById(rootView, id);
      if (volumeBass == null) {
        break missingId;
      }

      id = R.id.volumeGainer;
      VolumeView volumeGainer = ViewBindings.findChildViewById(rootView, id);
      if (volumeGainer == null) {
        break missingId;
      }
      // The ScrollView cast runs only after every child is found, so a wrong root type fails here
      // with ClassCastException rather than with the missing-ID message.
      return new FragmentEqualizerBinding((ScrollView) rootView, band1, band2, band3, band4, band5, band6, band7, band8, band9, band10, eqCheckBox, presetCardView, presetText, stateText, volume3D, volumeBass, volumeGainer);
    }
    // getResourceName gives the full package:type/entry name, so the message shows exactly which
    // ID was absent. The local can reuse the label's name because Java keeps labels and variables
    // apart.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown although nothing was dereferenced, signalling a layout that
    // does not match this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
