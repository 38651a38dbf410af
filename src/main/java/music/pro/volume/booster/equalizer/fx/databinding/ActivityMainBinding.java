/*
 * Binds the main activity's views: a DrawerLayout root, an ad banner, a fragment container, a
 * toolbar, and the drawer's content through MainDrawerLayoutBinding. inflate creates the layout
 * without a parent and passes it to bind, which looks up each child by ID and throws naming the
 * first one absent. The drawer content is a nested binding, so its views are reached through
 * mainDrawerLayout.
 */
package music.pro.volume.booster.equalizer.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.AdView;
import music.pro.volume.booster.equalizer.fx.R;

/** View binding of res/layout/activity_main.xml (written by hand, as AGP would generate it). */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout root;

  @NonNull
  public final AdView adView;

  /**
   * This holds the same object as root, because bind passes rootView for both and
   * findChildViewById never matches the root itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final MainDrawerLayoutBinding mainDrawerLayout;

  @NonNull
  public final Toolbar mainToolbar;

  private ActivityMainBinding(@NonNull DrawerLayout root, @NonNull AdView adView, @NonNull DrawerLayout drawerLayout, @NonNull FragmentContainerView fragmentContainerView, @NonNull MainDrawerLayoutBinding mainDrawerLayout, @NonNull Toolbar mainToolbar) {
    this.root = root;
    this.adView = adView;
    this.drawerLayout = drawerLayout;
    this.fragmentContainerView = fragmentContainerView;
    this.mainDrawerLayout = mainDrawerLayout;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.mainDrawerLayout;
      // This is found as a plain View because it is handed to MainDrawerLayoutBinding.bind rather
      // than stored directly.
      View mainDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainDrawerLayout == null) {
        break missingId;
      }
      // This nested bind can throw its own missing-ID error naming a drawer view, before
      // mainToolbar is ever checked.
      MainDrawerLayoutBinding binding_mainDrawerLayout = MainDrawerLayoutBinding.bind(mainDrawerLayout);

      id = R.id.mainToolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Both DrawerLayout casts apply to rootView and run only after every child is found.
      return new ActivityMainBinding((DrawerLayout) rootView, adView, (DrawerLayout) rootView, fragmentContainerView, binding_mainDrawerLayout, mainToolbar);
    }
    // id still holds the ID whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
