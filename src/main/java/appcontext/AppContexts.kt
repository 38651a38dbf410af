package appcontext

import android.app.Application
import android.content.Context
import appstate.AppState

/**
 * Holds the application and a context together, both fixed at construction.
 */
class AppContexts(
    @JvmField
    val application: Application,
    @JvmField
    val context: Context
) {
    companion object {
        /** Names the application-wide state; there is nothing to set up for it. */
        fun of(state: AppState) = state
    }
}
