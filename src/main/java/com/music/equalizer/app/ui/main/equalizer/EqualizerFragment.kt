/*
 * Runs an audio equalizer screen: initViews builds ten band sticks and three volume dials,
 * restores their saved values from the view model, pushes those values into the injected
 * equalizer, bass, virtualizer and level helpers, and attaches listener objects that call back
 * into this fragment's public methods. The view model's LiveData drives EqualizerStateObserver,
 * while user input travels back through setBassStrength, setVirtualizerStrength and
 * setVolumerLevel to the effects. onPause persists stick levels, dial positions and switch state,
 * and onResume reloads the status from the repository. The menu listener is published to
 * MainActivity in initViews and withdrawn in onDestroyView, so the save-preset item only reaches
 * the live view.
 */
package com.music.equalizer.app.ui.main.equalizer

import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.music.equalizer.app.ui.main.MainActivity
import com.music.equalizer.core.views.StickLevelView
import com.music.equalizer.core.views.VolumeView
import appcontext.AppContexts
import appstate.AppState
import audio.BassManager
import audio.BassState
import audio.EqualizerManager
import audio.FragmentHelper
import equalizer.BandLevelModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEqualizerBinding
import app.ui.dialog.SavePresetDialog
import equalizer.BassVolumeListener
import equalizer.fragment.BindingHiltFragment
import equalizer.fragment.EqualizerStateObserver
import equalizer.fragment.EqualizerClickListener
import equalizer.PresetNameListener
import equalizer.StickChangeListener
import equalizer.SwitchClickListener
import equalizer.VirtualizerVolumeListener
import equalizer.VolumerVolumeListener
import extensions.hide
import extensions.show
import app.ui.handlers.AppInstanceHolder
import app.ui.handlers.MainCheckedListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.theme.EqualizerFeature
import app.theme.PresetModel
import app.navigation.AppNavigator
import popup.PresetMenuListener
import util.toLevel
import javax.inject.Inject
import music.pro.volume.booster.equalizer.fx.R

@AndroidEntryPoint
class EqualizerFragment : BindingHiltFragment<FragmentEqualizerBinding>() {

    val viewModel: EqualizerViewModel by viewModels()

    // UI
    val renderedStickViews = mutableListOf<StickLevelView>()
    /**
     * Band views in layout order, assigned in initViews; index i here receives the i-th band model
     * from getBandModels.
     */
    lateinit var stickViewList: List<StickLevelView>
    /**
     * The three dials that saveVolumeSettings persists together.
     */
    lateinit var volumeViewList: List<VolumeView>
    /**
     * Created once per view in initViews and reused for every save-preset request.
     */
    private lateinit var dialogSavePreset: SavePresetDialog

    // Dependencies
    @Inject lateinit var em: EqualizerManager
    /**
     * Receives the gain level from setVolumerLevel, or is disabled when that level is zero.
     */
    @Inject lateinit var volumerManager: FragmentHelper
    @Inject lateinit var bm: BassManager
    @Inject lateinit var vm: BassState
    @Inject lateinit var systemManager: AppNavigator
    @Inject lateinit var serviceManager: AppContexts

    // The effects under the names the state observer reads them by.
    val equalizerManager get() = em
    val bassManager get() = bm
    val virtualizerManager get() = vm



    /** Inflate binding using layout ID */
    override fun inflateBinding() = FragmentEqualizerBinding.inflate(layoutInflater)

    /** Init UI and observers */
    override fun initViews() = with(binding as FragmentEqualizerBinding) {
        AppContexts.of(AppState)

        // Layout order defines the band-to-stick mapping used below.
        stickViewList = listOf(band1, band2, band3, band4, band5, band6, band7, band8, band9, band10)
        volumeViewList = listOf(volume3D, volumeBass, volumeGainer)

        dialogSavePreset = SavePresetDialog().apply {
            onNameConfirmed = PresetNameListener(this@EqualizerFragment)
        }
        // Routes MainActivity's menu selections to this view; onDestroyView clears it again.
        MainActivity.appInstance=menuListener

        // Observers
        viewModel.state.observe(viewLifecycleOwner, EqualizerStateObserver(this@EqualizerFragment))
        // A second observer instance watches the selected preset separately from the switch state.
        viewModel.selectedPresetLive.observe(viewLifecycleOwner, EqualizerStateObserver(this@EqualizerFragment, 0))

        // Apply theme to equalizer sticks
        stickViewList.forEach {
            // Every stick is themed and then hidden; only sticks that receive a band model below
            // are shown again, so sticks beyond the device's band count stay hidden.
            it.setColors(ContextCompat.getColor(requireContext(), viewModel.currentThemeStyle.colorModel.colorDark), ContextCompat.getColor(requireContext(), viewModel.currentThemeStyle.colorModel.colorLight))
            it.stickTextColor = ContextCompat.getColor(requireContext(), viewModel.currentThemeStyle.colorModel.colorDark)
            it.stickBackgroundColor = ContextCompat.getColor(requireContext(), viewModel.currentThemeStyle.colorModel.colorLight)
            it.valueColor = ContextCompat.getColor(requireContext(), viewModel.currentThemeStyle.colorModel.colorDark)
            it.currentValue = viewModel.getEqualizerValue(it.id)
            it.hide()
        }

        // Setup bands
        val (minLevel, maxLevel) = em.equalizer.bandLevelRange
        // The division by 100 treats the range as millibels; integer division truncates, so a
        // range of -1500..1500 gives -15..15 dB and a span of 30.
        val minDb = minLevel / 100
        val maxDb = maxLevel / 100
        Log.d("EqualizerManager", "minEQLevel :$minLevel ")
        Log.d("EqualizerManager", "maxEQLevel :$maxLevel ")
        Log.d("EqualizerManager", "minEqLevelDB :$minDb dB ")
        Log.d("EqualizerManager", "maxEqLevelDB :$maxDb dB ")

        // Bands map to sticks by position. More than ten band models would overflow stickViewList
        // and throw.
        // A new view (e.g. back from Settings) drops the previous view's sticks.
        renderedStickViews.clear()
        em.getBandModels().forEachIndexed { index, model ->
            val name = if (model.centerFrequency / 1000 > 0) "${model.centerFrequency / 1000} Khz" else "${model.centerFrequency} Hz"
            stickViewList[index].apply {
                setName(name)
                // The stick's scale covers the whole dB span, for example 30 for -15..15.
                setValueArrange(maxDb - minDb)
                // Assign the last saved level
                this@apply.currentValue = viewModel.getEqualizerValue(id) // Assign the last saved level
                // The saved level is pushed at once, so the audio matches the restored stick
                // before the user touches it.
                em.setBandLevel(BandLevelModel(currentValue, model.band)) // Apply the saved level to the equalizer

                renderedStickViews.add(this)
                setOnValueChangeListener = null
                // The listener keeps the band model so that a drag can address the right band.
                setOnValueChangeListener = StickChangeListener( this@EqualizerFragment,model)
                show()
            }
        }

        // Volume listeners
        volumeBass.apply {
            // Each dial restores its saved position and reapplies its saved strength through the
            // same methods its listener calls later.
            volumerColor = volumeColor
            currentDegree = viewModel.getSavedVolume(prefKey)
            setBassStrength(viewModel.getSavedVolumeStrength(prefKey))
            setOnValueChangeListener = BassVolumeListener(this@EqualizerFragment)
        }

        volume3D.apply {
            volumerColor = volumeColor
            currentDegree = viewModel.getSavedVolume(prefKey)
            setVirtualizerStrength(viewModel.getSavedVolumeStrength(prefKey))
            setOnValueChangeListener = VirtualizerVolumeListener(this@EqualizerFragment)
        }

        volumeGainer.apply {
            volumerColor = volumeColor
            currentDegree = viewModel.getSavedVolume(prefKey)
            setVolumerLevel(viewModel.getSavedVolumeStrength(prefKey))
            setOnValueChangeListener = VolumerVolumeListener(this@EqualizerFragment)
        }

        // UI Listeners
        presetCardView.setOnClickListener(EqualizerClickListener(this@EqualizerFragment, 0))
        eqCheckBox.setOnCheckedChangeListener(MainCheckedListener(this@EqualizerFragment))
        eqCheckBox.setOnClickListener(SwitchClickListener(this@EqualizerFragment))
        // Shown at most once for the on/off feature, as decided by the navigator.
        systemManager.showTutorialOnce(EqualizerFeature.EQ_ON_OFF, requireActivity())
    }

    // region ----- Volume Management -----
    fun setBassStrength(strength: Int) {

        // The level is scaled by ten before it goes to the effect as a Short. When strength is
        // unsupported, nothing is applied; any exception from setStrength is only logged, so the
        // dial and the effect can disagree.
        val newStrength = strength.toInt().toLevel()
        val bassStrength = newStrength * 10
        if (bm.bassBoost.strengthSupported) {
            try {
                bm.bassBoost.setStrength(bassStrength.toShort())
            } catch (e: Exception) {
                Log.d("ERROR_TAG", "ex :${e.message}")
            }
        }

    }

    /**
     * Same scaling and error handling as setBassStrength, applied to the virtualizer.
     */
    fun setVirtualizerStrength(strength: Int) {
        val newStrength = strength.toInt().toLevel()
        val virtualizerStrength = newStrength * 10
        if (vm.virtualizer.strengthSupported) {
            try {
                vm.virtualizer.setStrength(virtualizerStrength.toShort())
            } catch (e: Exception) {
                Log.d("ERROR_TAG", "ex :${e.message}")
            }
        }
    }

    /**
     * Zero disables the helper rather than setting it to level zero.
     */
    fun setVolumerLevel(level: Int) {
        val newLevel = level.toInt().toLevel()

        if (newLevel == 0) {

            volumerManager.disable()
        } else {
            volumerManager.setLevel(newLevel)
        }
    }

    /**
     * Each dial's angle and painted-circle count are stored under that dial's own prefKey.
     */
    fun saveVolumeSettings() {
        volumeViewList.forEach { view ->

            val sharedDegreePI = view.savedDegreePI
            viewModel.saveVolumerDegree(view.prefKey, sharedDegreePI)
            viewModel.savePaintedCounter(view.prefKey, view.paintedSmallCircleCount)
        }
    }



    // region ----- Preset Management -----
    fun showPresetPopup() {
        // Anchored to the preset card, which is the view whose click opens this popup.
        val popupMenu = PopupMenu(requireContext(), (binding as FragmentEqualizerBinding).presetCardView)
        // The menu is built on the main thread inside the fragment's lifecycle scope, so it is
        // cancelled if the fragment is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            val equalizerEffectModels = ArrayList<String>()
            val numberOfPresets = em.equalizer.numberOfPresets
            // Device presets are read by Short index from the equalizer; zero presets leave this
            // list empty.
            for (index in 0 until numberOfPresets) {
                val presetName = em.equalizer.getPresetName(index.toShort())
                equalizerEffectModels.add(presetName)
                Log.d("EqualizerManager", "preset :$presetName")
            }

            // Built-in presets followed by the user's saved ones
            val libraryPresetList = listOf(
                PresetModel("Acoustic", listOf(5, 2, 2, 4, 2)),
                PresetModel("Electronic", listOf(4, 0, 1, 1, 4)),
                PresetModel("Latin", listOf(3, 0, -2, -1, 4)),
                PresetModel("Piano", listOf(2, 1, 1, 4, 3))
            ) + viewModel.repository.preferences.getUserPresets()

            // Device presets are added first and library presets after them; the click listener
            // receives both lists so it can resolve the chosen item.
            for (item in equalizerEffectModels) {
                popupMenu.menu.add(item)
            }

            for (item in libraryPresetList) {
                popupMenu.menu.add(item.presetName)
            }

            popupMenu.setOnMenuItemClickListener(PresetMenuListener(this@EqualizerFragment, equalizerEffectModels,libraryPresetList))
            popupMenu.show()
        }
    }

    // endregion

    // region ----- Info and System -----
    val volumeColor: Int
        get() = ContextCompat.getColor(requireContext(), viewModel.currentThemeStyle.primaryColor)

    // Runs after the switch is turned off; the state observer has already stopped the service and
    // the effects.
    fun onSwitchDisabled() {
        // Only the ad logic remains for this handler, since the effects were already stopped
        // before it runs.
        viewModel.showAdIfNotPro()
    }

    /**
     * Dismissal happens only while the preferences still report a pending tutorial.
     */
    fun dismissTutorialIfPending() {
        if (viewModel.repository.preferences.isTutorialPending()) {
            systemManager.dismissTutorial()
        }
    }

    // endregion
    private val menuListener = object : AppInstanceHolder {

          // Only the save-preset item is handled; all other menu ids are ignored.
          override fun onMenuItemSelected(item: MenuItem) {

                when ( item.itemId) {
                    R.id.savePresetID -> {
                        try {
                            // The same dialog instance is reused. Showing it while it is already
                            // added would fail, and any exception from show is discarded.
                            // showNow adds it at once, so that isAdded sees it.
                            if (!dialogSavePreset.isAdded)
                                dialogSavePreset.showNow(childFragmentManager, EqualizerFragment::class.java.simpleName)

                        } catch (e: Exception) {}
                    }
                }
            }

    }

    // region ----- Fragment Lifecycle -----
    override fun onPause() {
        super.onPause()
        // Every stick is saved by view id, including hidden ones, which keep the value they were
        // given in initViews.
        stickViewList.forEach { viewModel.saveEqualizerLevel(it.id, it.currentValue) }
        saveVolumeSettings()
        // The state is stored as its string form; a null state is written as "null".
        viewModel.saveCheckBoxStatus(viewModel.state.value.toString())

    }

    // endregion

    override fun onResume() {
        super.onResume()
        // Assigning the repository's status re-triggers the state observer, which reapplies it
        // after returning to the screen.
        viewModel.state.value = viewModel.repository.getEqualizerStatus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The holder lets go of this view's listener, unless a newer view has already replaced it.
        if (MainActivity.appInstance === menuListener) MainActivity.appInstance = null
    }
}
