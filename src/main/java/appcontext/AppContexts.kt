package appcontext

import android.app.Application
import android.content.Context

/**
 * Holds the application and a context together, both fixed at construction.
 */
class AppContexts(
    val application: Application,
    val context: Context
)
