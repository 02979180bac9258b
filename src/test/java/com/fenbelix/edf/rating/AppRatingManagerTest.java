/*
 * Drives AppRatingManager with the app's preferences and a configuration whose rating switch the
 * test sets, checking when checkShouldShowRating answers true. One put-off prompt makes it due;
 * marking a version rated holds it back for under ninety days; a version change resets it; with
 * the switch off it stays false.
 */
package com.fenbelix.edf.rating;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import com.fenbelix.edf.data.remote.access.AccessTokenSecrets;
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType;
import com.fenbelix.edf.data.remote.access.AppConfiguration;
import com.fenbelix.edf.data.remote.access.AppCredentials;
import com.fenbelix.edf.data.remote.access.PhoneNumbers;
import com.fenbelix.edf.data.remote.access.Urls;
import com.fenbelix.edf.di.PreferencesModule;
import com.fenbelix.edf.testing.AppTestRunner;
import io.reactivex.Single;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** When the app asks for a rating: the rules that the confirmation screens' rating use cases rest on. */
@RunWith(AppTestRunner.class)
public class AppRatingManagerTest {
    /**
     * One day in milliseconds, used to move the clock passed to the manager instead of waiting.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    /** The configuration with the rating prompt switched on or off. */
    private static AccessTokenSecretsRepositoryType ratingDialog(boolean on) {
        // Only the configuration carries values; init never completes and the other parts return
        // null.
        return new AccessTokenSecretsRepositoryType() {
            @Override public Single<AccessTokenSecrets> init() { return Single.never(); }
            // The fourth argument is the rating switch that ratingDialog sets.
            @Override public AppConfiguration getAppConfiguration() { return new AppConfiguration(false, "", false, on, true); }
            @Override public PhoneNumbers getPhoneNumbers() { return null; }
            @Override public Urls getUrls() { return null; }
            @Override public AppCredentials getAppCredentials() { return null; }
        };
    }

    private static SharedPreferences preferences() {
        // Each call goes through the module to the same app, so both managers below work on the
        // preferences of that one app.
        return new PreferencesModule().provideSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void thePromptComesOnceOneWasPutOffAndThenWaitsNinetyDaysOrANewVersion() {
        AppRatingManager ratings = new AppRatingManager(preferences(), ratingDialog(true));
        long now = System.currentTimeMillis();
        // Before any put-off prompt is counted, no rating is asked for.
        assertFalse(ratings.checkShouldShowRating("1.0", now).blockingGet());
        ratings.incrementRatingCounter().blockingAwait();
        // One increment is enough to make the prompt due.
        assertTrue(ratings.checkShouldShowRating("1.0", now).blockingGet());
        ratings.markRatedVersion("1.0", now).blockingAwait();
        ratings.incrementRatingCounter().blockingAwait();
        // Marked rated at now, so 89 days later it is still held back even with a fresh increment.
        assertFalse(ratings.checkShouldShowRating("1.0", now + 89 * DAY).blockingGet());
        // At exactly 90 days the wait is over, so the boundary counts as past.
        assertTrue(ratings.checkShouldShowRating("1.0", now + 90 * DAY).blockingGet());
        ratings.resetOnVersionChange("1.1").blockingAwait();
        // A new version clears what was counted, so the prompt is not due again at once.
        assertFalse(ratings.checkShouldShowRating("1.1", now + 90 * DAY).blockingGet());
        AppRatingManager switchedOff = new AppRatingManager(preferences(), ratingDialog(false));
        switchedOff.incrementRatingCounter().blockingAwait();
        // With the switch off the answer stays false even after an increment.
        assertFalse(switchedOff.checkShouldShowRating("1.1", now + 90 * DAY).blockingGet());
    }
}
