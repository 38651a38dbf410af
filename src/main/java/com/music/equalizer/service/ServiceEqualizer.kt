/*
 * Each start command makes sure the notification channel exists and promotes the service to the
 * foreground with an ongoing notification; onCreate injects it first.
 */
package com.music.equalizer.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import appcontext.ViewComponentBase
import dagger.hilt.android.internal.managers.ServiceComponentManager
import music.pro.volume.booster.equalizer.fx.R

/**
 * Foreground service that runs while the equalizer switch is on, so the effects keep playing with
 * the app in the background.
 */
class ServiceEqualizer : Service() {

    override fun onCreate() {
        super.onCreate()
        // Injected through the app's component, as Hilt would.
        (ServiceComponentManager(this).generatedComponent() as ViewComponentBase).injectService(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Channels exist only from Android 8; creating one that already exists changes nothing, so
        // repeating this on each start has no further effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance shows the notification without sound.
            val channel = NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_equalizer)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.on))
            .setOngoing(true)
            .build()
        // After startForegroundService, this must come soon, or the system stops the app.
        startForeground(NOTIFICATION_ID, notification)
        // If killed, the system recreates the service and calls this again with a null intent.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val CHANNEL_ID = "equalizer_service"
        /**
         * startForeground rejects id 0.
         */
        private const val NOTIFICATION_ID = 1
    }
}
