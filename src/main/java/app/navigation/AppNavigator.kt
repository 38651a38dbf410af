/*
 * Opens the main screen, reads the app version, shows each equalizer feature's tutorial once and
 * plays a short haptic pulse. Tutorial state lives in PresetStore: showTutorialOnce checks its
 * stored feature list, and the dialog's callback appends the feature and writes the list back to
 * the book under "TUTORIAL_STATE". The shown dialog is kept in tutorialDialog so dismissTutorial
 * can close it later. vibrate picks the vibrator and the vibrate call by API level.
 */
package app.navigation

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.fragment.app.FragmentActivity
import app.prefs.PresetStore
import app.theme.EqualizerFeature
import app.ui.dialog.HelperDialog
import com.music.equalizer.app.ui.main.MainActivity

class AppNavigator(@JvmField val context: Context, private val presetStore: PresetStore) {

    val versionName: String?
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName

    fun openMainActivity() {
        val intent = Intent(context, MainActivity::class.java)
        // Starts MainActivity through a task stack built from just this intent.
        TaskStackBuilder.create(context).addNextIntent(intent).startActivities()
    }

    // The tutorial dialog on screen, if any, so that dismissTutorial() can close it.
    private var tutorialDialog: HelperDialog? = null

    // Shows the tutorial dialog for a feature not seen yet; the dialog's callback records it as seen.
    fun showTutorialOnce(feature: EqualizerFeature, host: FragmentActivity) {
        // The tutorials getter reads the book afresh on every access, so this is the stored state
        // at this moment.
        val tutorialSeen = presetStore.tutorials.contains(feature)
        if (!tutorialSeen) {
            val helpDialog = HelperDialog(feature) {

                val list = presetStore.tutorials

                // Checks a fresh read from the book, so a feature recorded after the dialog opened
                // is not written twice.
                if (!presetStore.tutorials.contains(feature)) {
                    list += (feature)
                    presetStore.book.write("TUTORIAL_STATE", list)
                }

            }
            helpDialog.show(host.supportFragmentManager, AppNavigator::class.java.simpleName)
            tutorialDialog = helpDialog
        }
    }

    // Closes the shown tutorial; its dismiss records the tutorial as seen.
    fun dismissTutorial() {
        tutorialDialog?.dismiss()
        tutorialDialog = null
    }

    fun vibrate() {
        val vibrator: Vibrator

        // API 31 and later get the vibrator from VibratorManager; older levels use the deprecated
        // VIBRATOR_SERVICE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibrator = vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        // API 26 and later play a 20 ms one-shot effect at default amplitude; older levels call
        // the deprecated vibrate(long) for the same 20 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrationEffect =
                VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE)
            vibrator.vibrate(vibrationEffect)
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(20)
        }
    }

}
