/*
 * Single callback; implementers act on the selected item and return nothing.
 */
package app.ui.handlers;

import android.view.MenuItem;

/** Receives the main toolbar's menu clicks (MainActivity.appInstance). */
public interface AppInstanceHolder {
    void onMenuItemSelected(MenuItem menuItem);
}
