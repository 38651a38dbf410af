/*
 * Fragment that inflates FragmentMainBinding as its view; its initViews does no further setup.
 */
package com.music.equalizer.app.ui.main

import app.ui.handlers.InjectableFragment
import music.pro.volume.booster.equalizer.fx.databinding.FragmentMainBinding

class MainFragment: InjectableFragment<FragmentMainBinding>() {

    override fun createBinding() = FragmentMainBinding.inflate(layoutInflater)

    override fun initViews() {

    }

}
