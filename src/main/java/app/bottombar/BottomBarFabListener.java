package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Every animation start adds one to e0; every end calls x on the bar and then clears W.
 */
public class BottomBarFabListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomBarFabListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bar.e0++;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.x(bar);
        bar.W = null;
    }
}
