/*
 * Sets fixed reflection, delay, decay and room-level parameters on the injected reverb and then
 * turns it on when the view is built.
 */
package com.music.equalizer.app.ui.main.reverb

import app.databinding.ReverbFragmentBinding
import app.effects.BaseEffectFragment
import audio.ReverbState
import javax.inject.Inject
import music.pro.volume.booster.equalizer.fx.R

class ReverbFragment : BaseEffectFragment<ReverbFragmentBinding>() {

    @Inject
    lateinit var rm :ReverbState

    override fun inflateBinding(): ReverbFragmentBinding {
        val v = layoutInflater.inflate(R.layout.fragment_reverb , null , false)
        val bnd = ReverbFragmentBinding.bind(v)
        return bnd
    }

    override fun initViews() {

        // These values overwrite any earlier reverb settings each time initViews runs. The effect
        // is enabled only after they are all applied.
        rm.reverb.setReflectionsLevel(1000)
        rm.reverb.reflectionsDelay = 1000
        rm.reverb.setDecayTime(1000)
        rm.reverb.setRoomLevel(5000)
        rm.reverb.enabled = true

    }

}
