/*
 * Shows a splash screen that fades in two images and shows the version plus a pro switch
 * reflecting the preset store. After three seconds it opens the main activity as a fresh task. Pro
 * state from the billing manager is observed for as long as the activity lives.
 */
package com.music.equalizer.app.ui.splash

import android.content.Intent
import android.os.CountDownTimer
import androidx.core.view.isVisible
import app.activities.BaseSplashActivity
import app.billing.BillingManager
import app.core.animateAlpha
import app.ui.handlers.MainCheckedListener
import app.navigation.AppNavigator
import app.observers.ProStateObserver
import app.prefs.PresetStore
import com.music.equalizer.app.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import music.pro.volume.booster.equalizer.fx.databinding.ActivitySplashBinding

@AndroidEntryPoint
class SplashActivity : BaseSplashActivity<ActivitySplashBinding>() {

    @Inject
    lateinit var systemManager: AppNavigator

    @Inject
    lateinit var sharedManager: PresetStore

    @Inject
    lateinit var billingManager: BillingManager

    /** The navigation timer, cancelled when the splash is destroyed before it fires. */
    private var timer: CountDownTimer? = null

    override fun inflateBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }


    override fun initViews() {
        // The observer is bound to this activity's lifecycle and receives the activity itself.
        billingManager.proState.observe(this, ProStateObserver(this))
        setupProSwitch()
        binding.headPhoneImg.animateAlpha(0f, 0.4f, 1000)
        binding.equalizerImg.animateAlpha(0f, 1f, 1000)
        // Runs for 3000 ms with 1000 ms ticks. The ticks do nothing, so only onFinish matters.
        timer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                // Combining these flags clears the existing task, including this splash, so Back
                // from the main screen does not return here.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                this@SplashActivity.startActivity(intent)
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    private fun setupProSwitch() {
        binding.versionTxt.text = "v" + "1.0.8"

        binding.isProTxt.isVisible = sharedManager.isProVersion()

        binding.proVersionSwitchBtn.isChecked = sharedManager.isProVersion()

        // The listener is attached after isChecked is set, so setting the initial state does not
        // trigger it.
        binding.proVersionSwitchBtn.setOnCheckedChangeListener(MainCheckedListener(this))
    }
    companion object {
    private const val DEFAULT_FLAG = 0
}
}
