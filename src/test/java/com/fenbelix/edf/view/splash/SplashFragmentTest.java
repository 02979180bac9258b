/*
 * Checks where MainActivity's splash sends the user in three cases. With nobody signed in, it
 * shows onboarding, starts no activity and sends no request. A signed-in customer with no
 * fingerprint goes to AfterLoginActivity after a premises request that carries their JWT. A
 * signed-in customer with fingerprint enabled and usable gets a biometric sign-in dialog, and
 * declining it leads to onboarding. The servers rule serves the premises answer for customer 1001
 * that the signed-in cases fetch.
 */
package com.fenbelix.edf.view.splash;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.launch;
import static com.fenbelix.edf.testing.Servers.shown;
import static com.fenbelix.edf.testing.Servers.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import com.edf.mobile.R;
import com.fenbelix.edf.core.QuietLogger;
import com.fenbelix.edf.di.PreferencesModule;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintProviderImpl;
import com.fenbelix.edf.view.main.MainActivity;
import com.fenbelix.edf.view.onboarding.OnboardingFragment;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/** The splash screen of MainActivity routes on the signed-in customer and their fingerprint setting. */
@RunWith(AppTestRunner.class)
public class SplashFragmentTest {
    /**
     * Canned answer for customer 1001: one customer whose premises list holds two entries built by
     * premise().
     */
    @Rule
    public final Servers servers = new Servers().answer("GET premises?bpid=1001", "{\"outcome\":\"OK\",\"result\":{\"customerID\":\"1001\","
            + "\"customerName\":\"Jo Bloggs\",\"customerType\":\"R\",\"firstName\":\"Jo\",\"lastName\":\"Bloggs\",\"salutation\":\"Mx\","
            + "\"title\":\"Mx\",\"unreadMessagesCount\":0,\"premises\":[" + premise("1", "A1") + "," + premise("2", "A2") + "]}}");

    /**
     * Builds one premise's JSON with the given premise number and account, a fixed postcode,
     * customer 1001 and one account with a single empty contract; premise("2", "A2") gives
     * premiseNumber "2" with account "A2".
     */
    private static String premise(String number, String account) {
        return "{\"premiseNumber\":\"" + number + "\",\"postcode\":\"AB1 2CD\",\"accounts\":[{\"account\":\"" + account
                + "\",\"customerID\":\"1001\",\"payType\":\"01\",\"fuelType\":\"E\",\"contract\":[{}]}]}";
    }

    @Test
    public void withNoOneSignedInTheSplashGoesToOnboarding() throws Exception {
        MainActivity activity = launch(MainActivity.class);
        shown(activity, R.id.mainNavigationFragment, OnboardingFragment.class);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // An empty request list shows the splash reached onboarding without calling the server.
        assertEquals(0, servers.sent.size());
    }

    @Test
    public void signedInCustomerWithoutFingerprintGoesToTheSignedInArea() throws Exception {
        Servers.signIn("sam@example.com", "1001");
        MainActivity activity = launch(MainActivity.class);
        assertEquals(AfterLoginActivity.class.getName(), started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The first recorded request must be the premises fetch for the signed-in customer; its
        // path carries the /api prefix in front of the answered route.
        RecordedRequest premises = servers.sent.get(0);
        assertEquals("/api/premises?bpid=1001", premises.getPath());
        // Passing the header as the failure message shows its actual value if it lacks a
        // customerJwt field beginning "ey".
        assertTrue(premises.getHeader("Authorization"), premises.getHeader("Authorization").contains("\"customerJwt\":\"ey"));
    }

    @Test
    public void signedInCustomerWithFingerprintIsAskedForIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package feature, detected hardware and one enrolled fingerprint are all set before
        // launch, so the app finds fingerprint sign-in usable.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        // Enables fingerprint sign-in through PreferencesModule's own providers over the
        // application's shared preferences, where the launched app looks for the setting.
        PreferencesModule preferences = new PreferencesModule();
        preferences.provideBiometricSettingsStore(preferences.provideSharedPreferences(app), new FingerprintProviderImpl(app, new QuietLogger()))
                .setFingerprintEnabled(true);
        Servers.signIn("sam@example.com", "1001");
        MainActivity activity = launch(MainActivity.class);
        // The lambda returns the latest dialog only once it is showing and null otherwise, the
        // condition await waits on.
        AlertDialog dialog = await(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && latest.isShowing() ? latest : null;
        });
        assertEquals(activity.getString(R.string.biometric_sign_in), shadowOf(dialog).getTitle().toString());
        // While the dialog is up, no activity has been started yet.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // Declining fingerprint sign-in with the negative button must drop back to onboarding.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shown(activity, R.id.mainNavigationFragment, OnboardingFragment.class);
    }
}
