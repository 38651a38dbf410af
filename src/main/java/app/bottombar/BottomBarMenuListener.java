package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.Menu;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarMenuListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int menuId;
    /**
     * The animator still calls onAnimationEnd after a cancel, so this flag is what stops the end
     * work from running on a cancelled animation.
     */
    public boolean cancelled;

    public final boolean keepVisible;
    public BottomBarMenuListener(BottomAppBar bar, ActionMenuView menuView, int menuId, boolean keepVisible) {
        this.bar = bar;
        this.menuView = menuView;
        this.menuId = menuId;
        this.keepVisible = keepVisible;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            // A nonzero f0 is reset to Menu.NONE before n runs with it, so a later end cannot swap
            // the menu a second time.
            final int savedMenu = bar.f0;
            final boolean menuChange = savedMenu != 0;
            if (savedMenu != 0) {
                bar.f0 = Menu.NONE;
                bar.getMenu().clear();
                bar.n(savedMenu);
            }
            BottomBarMenuRunnable runnable = new BottomBarMenuRunnable(bar, menuView, menuId, keepVisible);
            // After the menu was replaced, run once the view has handled the change
            if (menuChange) {
                menuView.post(runnable);
            } else {
                runnable.run();
            }
        }
    }
}
