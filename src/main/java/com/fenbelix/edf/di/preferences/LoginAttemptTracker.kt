/*
 * Locks login out for 2^n seconds after n failed attempts, keeping n and the day of the last
 * failure in SharedPreferences. Construction loads both and drops a count left over from an
 * earlier calendar day. Callers record each failure with recordFailedAttempt and pass a subject to
 * checkLockout, which receives Unit once no lockout remains. The seconds left on a running timer
 * stay in memory, so stopping the timer and later checking again resumes the countdown instead of
 * restarting it.
 */
package com.fenbelix.edf.di.preferences

import android.content.SharedPreferences
import android.os.CountDownTimer
import io.reactivex.subjects.PublishSubject
import org.joda.time.DateTime
import kotlin.math.pow
import javax.inject.Inject

/**
 * This is basically an implementation of exponential backoff, but it'll lock the user out of the app.
 * The lockout length is calculated by power of 2 and the number of failed
 * attempts i.e. 2 failed attempts is a 4 second lockout, 3 failed attempts is an 8 second lockout.
 *
 * If the user still goes onto fail a login attempt the next day, then the failed attempts are reset to 1.
 */
class LoginAttemptTracker @Inject constructor(private val preferences: SharedPreferences) {

    var failedAttempts = 0
        private set

    private var lockoutSeconds = 0
    private var lockoutTimer: CountDownTimer? = null
    private var lastFailedDay: DateTime? = null
    private lateinit var callback: PublishSubject<Unit>

    private val backoffBase = 2.0

    /**
     * The day must be loaded before resetOnNewDay compares it. A count dropped here is written to
     * preferences only by a later save.
     */
    init {
        loadFailedAttempts()
        loadLastFailedDay()
        resetOnNewDay()
    }

    fun checkLockout(publisher: PublishSubject<Unit>) {
        callback = publisher
        // stopLockoutTimer leaves the remaining seconds here, so a later call resumes from them.
        if (lockoutSeconds != 0) {
            resumeLockoutCountdown()
        } else if (failedAttempts != 0) {
            startLockout()
        } else {
            publisher.onNext(Unit)
        }
    }

    fun recordFailedAttempt() {
        // A failure on a new day zeroes the count first, so it becomes 1 below.
        lastFailedDay?.let { resetOnNewDay() } ?: run { recordLastFailedDay() }
        saveLastFailedDay()
        failedAttempts++
        saveFailedAttempts()
    }

    fun stopLockoutTimer() {
        lockoutTimer?.cancel()
    }

    fun reset() {
        clearLastFailedDay()
        resetFailedAttempts()
        saveFailedAttempts()
    }

    /**
     * Unlike stopLockoutTimer, this zeroes the remaining seconds without notifying the subject, so
     * the next checkLockout starts again from the failure count.
     */
    fun clearLockout() {
        lockoutTimer?.cancel()
        lockoutSeconds = 0
    }

    private fun startLockout() {
        stopLockoutTimer()
        lockoutSeconds = calculateLockoutSeconds()
        // With 3 failures this is 2^3 = 8 s, an 8000 ms timer that ticks each second.
        lockoutTimer = object : CountDownTimer((lockoutSeconds * 1000).toLong(), 1000) {
            override fun onFinish() {
                lockoutSeconds = 0
                callback.onNext(Unit)
            }

            override fun onTick(millisUntilFinished: Long) {
                lockoutSeconds--
            }
        }.also {
            it.start()
        }
    }

    private fun resumeLockoutCountdown() {
        stopLockoutTimer()
        lockoutTimer = object : CountDownTimer((lockoutSeconds * 1000).toLong(), 1000) {
            override fun onFinish() {
                lockoutSeconds = 0
                callback.onNext(Unit)
            }

            override fun onTick(millisUntilFinished: Long) {
                lockoutSeconds--
            }
        }.also {
            it.start()
        }
    }

    private fun resetOnNewDay() {
        lastFailedDay
            ?.takeIf { !it.withTimeAtStartOfDay().isEqual(DateTime.now().withTimeAtStartOfDay()) }
            ?.run {
                recordLastFailedDay()
                resetFailedAttempts()
            }
    }

    private fun loadFailedAttempts() {
        failedAttempts = preferences.getInt("login_failed_attempt_count", 0)
    }

    private fun loadLastFailedDay() {
        preferences.getString("login_failed_attempt_day", null)
            ?.let {
                lastFailedDay = DateTime.parse(it)
            } ?: run {
            // This is set in memory only and is saved with the next recorded failure.
            recordLastFailedDay()
        }
    }

    private fun resetFailedAttempts() {
        failedAttempts = 0
    }

    private fun clearLastFailedDay() {
        lastFailedDay = null
    }

    private fun recordLastFailedDay() {
        lastFailedDay = DateTime.now()
    }

    private fun saveLastFailedDay() =
        preferences.edit().putString("login_failed_attempt_day", lastFailedDay.toString()).apply()

    private fun saveFailedAttempts() =
        preferences.edit().putInt("login_failed_attempt_count", failedAttempts).apply()

    private fun calculateLockoutSeconds() = backoffBase.pow(failedAttempts).toInt()

}
