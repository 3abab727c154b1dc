package com.ai.addxbase

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.os.PowerManager
import com.ai.addxbase.contentprovider.MyApp

/**
 * Screen wake locks of the app, on the application context: keeps the screen on while video
 * plays, lights it up for a doorbell ring, and turns it off while the phone is held to the ear
 * (proximity lock). Each lock is held at most once; stop/release calls on a lock not held do
 * nothing.
 */
class WakeLockManager private constructor() {

    private var keepScreenOnLock: PowerManager.WakeLock? = null
    private var proximityLock: PowerManager.WakeLock? = null
    @Suppress("DEPRECATION")
    private var keyguardLock: KeyguardManager.KeyguardLock? = null

    private val powerManager: PowerManager
        get() = MyApp.getInstance().getSystemService(Context.POWER_SERVICE) as PowerManager

    @Synchronized
    @Suppress("DEPRECATION")
    @SuppressLint("WakelockTimeout")
    fun keepScreenOn() {
        val lock = keepScreenOnLock ?: powerManager.newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE, "$TAG:keepScreenOn"
        ).also {
            it.setReferenceCounted(false)
            keepScreenOnLock = it
        }
        if (!lock.isHeld) {
            lock.acquire()
        }
    }

    @Synchronized
    fun stopKeepScreenOn() {
        keepScreenOnLock?.let {
            if (it.isHeld) {
                it.release()
            }
        }
    }

    /**
     * Turns the screen on (for a ring while the phone sleeps); the lock ends by itself.
     */
    @Suppress("DEPRECATION")
    fun lightScreenWakeup() {
        val lock = powerManager.newWakeLock(
            PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE,
            "$TAG:lightScreen"
        )
        lock.acquire(WAKE_UP_TIMEOUT_MS)
    }

    /**
     * false lifts the keyguard so a ringing screen shows without unlocking; true puts it back.
     */
    @Synchronized
    @Suppress("DEPRECATION")
    fun setScreenKeyBoard(enable: Boolean) {
        val lock = keyguardLock ?: (MyApp.getInstance()
            .getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager)
            .newKeyguardLock(TAG).also { keyguardLock = it }
        if (enable) {
            lock.reenableKeyguard()
        } else {
            lock.disableKeyguard()
        }
    }

    /**
     * Screen off while something is near the proximity sensor (phone at the ear).
     */
    @Synchronized
    @SuppressLint("WakelockTimeout")
    fun turnOffScreen() {
        val lock = proximityLock ?: powerManager.newWakeLock(
            PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "$TAG:proximity"
        ).also {
            it.setReferenceCounted(false)
            proximityLock = it
        }
        if (!lock.isHeld) {
            lock.acquire()
        }
    }

    @Synchronized
    fun stopTurnOffScreen() {
        proximityLock?.let {
            if (it.isHeld) {
                it.release()
            }
        }
    }

    /**
     * The screen lock under its other name; the same single manager.
     */
    object ScreenWakeLock {
        @JvmStatic
        fun getInstance(): WakeLockManager = WakeLockManager.getInstance()
    }

    companion object {
        private const val TAG = "WakeLockManager"
        private const val WAKE_UP_TIMEOUT_MS = 10_000L

        private val holder: WakeLockManager by lazy { WakeLockManager() }

        @JvmStatic
        fun getInstance(): WakeLockManager = holder

        @get:JvmName("instance")
        val instance: WakeLockManager
            get() = holder
    }
}
