package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Same as BottomBarFabListener, except that the end callback clears a0 instead of W.
 */
public class BottomBarFabEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomBarFabEndListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bar.e0++;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.x(bar);
        bar.a0 = null;
    }
}
