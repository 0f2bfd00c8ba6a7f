/*
 * Lets a preference open DebugSettingsActivity through a hidden gesture: every click on it goes to
 * processClick, which counts clicks. On exactly the tenth click, and only if the music stream
 * volume is zero, it starts a ShakeDetector. A shake then opens the settings screen once. Any
 * click after the tenth stops a running detector, and launching also stops it, so the sensor is
 * released either way. The shared state is the click count, the launched flag and the current
 * detector.
 */
package com.weldatra.advodroid.util.debug

import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.media.AudioManager
import android.preference.Preference

import com.squareup.seismic.ShakeDetector

import timber.log.Timber

class DebugActionsTracker(private val context: Context, clickTarget: Preference) {

    companion object {
        @JvmStatic
        fun track(context: Context, clickTarget: Preference) {
            // The new instance is not stored anywhere; the click listener lambda captures it and
            // keeps it reachable.
            DebugActionsTracker(context, clickTarget)
        }
    }

    /**
     * Set once and never cleared, so a tracker starts the activity at most once, even if several
     * shakes are reported.
     */
    private var launched: Boolean = false
    private var clickCount: Int = 0
    private var shakeDetector: ShakeDetector? = null

    init {
        clickTarget.setOnPreferenceClickListener { _ ->
            processClick()
        }
    }

    fun launchDebugSettings() {
        if (launched) return
        launched = true
        unregisterShakeSensor()
        context.startActivity(Intent(context, DebugSettingsActivity::class.java))
    }

    fun lowVolumeSet(): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Only a volume of exactly zero counts; a volume of 1 does not arm the shake sensor.
        return currentVolume == 0
    }

    // The shake sensor is armed only on the 10th click while the music volume is muted
    fun processClick(): Boolean {
        clickCount++
        if (clickCount == 10 && lowVolumeSet()) {
            Timber.d("Click target reached, waiting for shake event...")
            registerShakeSensor()
        }
        // For example, on click 11 with the detector armed it is stopped. If the volume was not
        // zero at click 10, no detector exists, and muting later has no effect because the count
        // never equals 10 again.
        if (clickCount > 10 && shakeDetector != null) {
            Timber.d("Too many clicks, don't do anything further")
            unregisterShakeSensor()
        }
        // Returning true marks the preference click as handled.
        return true
    }

    fun registerShakeSensor() {
        val sd = ShakeDetector(ShakeDetector.Listener {
            launchDebugSettings()
        })
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sd.start(sensorManager)
        // Kept so that unregisterShakeSensor can stop this same detector.
        shakeDetector = sd
    }

    fun unregisterShakeSensor() {
        shakeDetector?.stop()
        shakeDetector = null
    }

}
