/*
 * Persists equalizer settings, with scalar values in SharedPreferences and lists in a Paper Book.
 * The presets and tutorials getters read the book on every access and return an empty list on null
 * or on any read error, so changing a returned list stores nothing until the caller writes it
 * back. Setters save with apply() and refresh cached fields. Vibrate changes also go to
 * vibrateFlow for observers.
 */
package app.prefs

import android.content.SharedPreferences
import app.theme.EqualizerFeature
import app.theme.PresetModel
import app.theme.ThemeStyle
import app.util.Observable
import io.paperdb.Book

class PresetStore(val preferences: SharedPreferences, val book: Book) {

    var selectedPreset: String? = preferences.getString("SELECTED_PRESET_KEY", null)
        private set

    var vibrateFlow: Observable<Boolean> = Observable()
        private set

    val eventSubject get() = vibrateFlow

    /**
     * first throws NoSuchElementException when no ThemeStyle has the stored id, or id 0 when
     * nothing is stored.
     */
    private var customTheme: ThemeStyle = ThemeStyle.values().first {
        it.id == preferences.getInt("APP_CUSTOM_THEME", 0)
    }

    /**
     * This Int preference is separate from the book entry of the same name that tutorials reads.
     */
    var tutorialState: Int
        get() = preferences.getInt("TUTORIAL_STATE", 0)
        set(value) = preferences.edit().putInt("TUTORIAL_STATE", value).apply()

    val presets: MutableList<PresetModel>
        get() = try {
            book.read("SAVED_PRESET_LIST", ArrayList<PresetModel>()) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }


    val tutorials: MutableList<EqualizerFeature>
        get() = try {
            book.read("TUTORIAL_STATE", ArrayList<EqualizerFeature>()) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }

    // Read as a property or, by the settings and volume screens, as isVibrateEnabled().
    @get:JvmName("vibrateEnabled")
    var isVibrateEnabled: Boolean
        get() = preferences.getBoolean("VIBRATE_EQ", true)
        set(vibrate) {
            preferences.edit().putBoolean("VIBRATE_EQ", vibrate).apply()
            // Observers are notified only after the new value has been saved.
            vibrateFlow.set(vibrate)
        }

    // Falls back to PI only when the stored value itself is null.
    fun getVolume(name: String?): Double {
        return preferences.getString(
            "VOLUME_VALUE_" + name,
            "3.9269908169872414"
        )?.toDouble() ?: Math.PI
    }

    // Read as a property or as isProVersion(), like isVibrateEnabled.
    @get:JvmName("proVersion")
    val isProVersion: Boolean
        get() = preferences.getBoolean("IS_PRO_VERSION", false)

    fun isProVersion() = isProVersion

    fun isPurchased() = isProVersion

    fun isVibrateEnabled() = isVibrateEnabled

    fun getUserPresets() = presets

    /**
     * The tutorial stays pending until EQ_ON_OFF appears in the stored tutorial list.
     */
    fun isTutorialPending() = !tutorials.contains(EqualizerFeature.EQ_ON_OFF)

    /**
     * Read once at construction; assigning it changes only this field and is not saved.
     */
    var eqOn: Boolean = preferences.getBoolean("EQ_IS_ON", false)

    /**
     * Each volume name gets its own key, for example "VOLUME_PAINTED_CIRCLE_COUNT_bass" for
     * "bass".
     */
    fun setPaintedCircleCount(volumeName: String, count: Int) {
        preferences.edit().putInt(
            "VOLUME_PAINTED_CIRCLE_COUNT_" + volumeName,
            count
        ).apply()
    }

    fun setVolume(volumeName: String, percentage: Double) {
        preferences.edit().putString(
            "VOLUME_VALUE_" + volumeName,
            percentage.toString()
        ).apply()
    }

    fun getCustomTheme(): ThemeStyle {
        // When the key is missing, the cached customTheme id is the default, so the cached theme
        // is returned.
        return ThemeStyle.values().first {
            it.id == preferences.getInt(
                "APP_CUSTOM_THEME",
                customTheme.id
            )
        }
    }

    fun setCustomTheme(theme: ThemeStyle) {
        preferences.edit().putInt("APP_CUSTOM_THEME", theme.id).apply()
        customTheme = theme
    }

    fun setSelectedPreset(preset: String?) {
        preferences.edit().putString("SELECTED_PRESET_KEY", preset).apply()
        selectedPreset = preset
    }

}
