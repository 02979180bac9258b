/*
 * Checks that LoginAttemptTracker keeps its failure count in SharedPreferences, so a new instance
 * sees it. It also checks that three failures lock login out for about 2^3 = 8 seconds, and that
 * reset and clearLockout end the lockout. Time passes only by idling Robolectric's main looper, so
 * the test does not really wait.
 */
package com.fenbelix.edf.di.preferences;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;
import java.time.Duration;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.fenbelix.edf.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class LoginAttemptTrackerTest {

    private final SharedPreferences preferences =
            RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);

    @Test
    public void failedLoginsLockOutForTwoToThePowerOfTheFailuresAndSurviveARestart() {
        LoginAttemptTracker first = new LoginAttemptTracker(preferences);
        first.recordFailedAttempt();
        first.recordFailedAttempt();
        first.recordFailedAttempt();
        // A second instance over the same preferences must read back the three failures.
        LoginAttemptTracker restarted = new LoginAttemptTracker(preferences);
        assertEquals(3, restarted.getFailedAttempts());

        PublishSubject<Unit> unlocked = PublishSubject.create();
        TestObserver<Unit> observer = unlocked.test();
        restarted.checkLockout(unlocked);
        // After 7 seconds the 8-second lockout has not ended; 2 more seconds pass its end, and
        // unlocked emits once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        observer.assertNoValues();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        observer.assertValueCount(1);

        restarted.reset();
        assertEquals(0, new LoginAttemptTracker(preferences).getFailedAttempts());
        restarted.clearLockout();
        PublishSubject<Unit> free = PublishSubject.create();
        TestObserver<Unit> freeObserver = free.test();
        // With the lockout cleared, checkLockout emits at once without any looper idling.
        restarted.checkLockout(free);
        freeObserver.assertValueCount(1);
    }
}
