/*
 * Tests follow fingerprint sign-in through the UI, using the shadow fingerprint manager. sensor
 * marks the device as having the feature and hardware, with one enrolled finger. dialog polls
 * until the latest showing alert dialog has a given title. The first test logs in with a password,
 * accepts the fingerprint offer, fails one scan, passes the next, and confirms. It then relaunches
 * MainActivity and checks that a fingerprint scan alone starts AfterLoginActivity. The second test
 * declines the offer and checks that the next launch goes to AfterLoginActivity with no new
 * dialog.
 */
package com.fenbelix.edf.view.login.biometrics;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.launch;
import static com.fenbelix.edf.testing.Servers.shown;
import static com.fenbelix.edf.testing.Servers.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.login.LoginFragment;
import com.fenbelix.edf.view.login.LoginFragmentTest;
import com.fenbelix.edf.view.login.biometrics.confirmation.FingerprintConfirmationFragment;
import com.fenbelix.edf.view.main.MainActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Fingerprint sign-in: turned on after a password login, then used from the splash. */
@RunWith(AppTestRunner.class)
public class FingerprintTest {
    @Rule
    public final Servers servers = Customer.answer(new Servers());

    /** The device's fingerprint sensor with one enrolled finger (Robolectric's shadow stands in). */
    static ShadowFingerprintManager sensor() {
        Application app = RuntimeEnvironment.getApplication();
        // The feature flag, hardware detection and one enrolled finger are all set, so the sensor
        // reports as present with a finger enrolled.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        return fingerprints;
    }

    /** The dialog shown with {@code title}, once it is the latest one. */
    static AlertDialog dialog(String title) throws InterruptedException {
        return await(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            // Only the latest dialog is considered, so an earlier dialog with the same title does
            // not match. String.valueOf turns a null title into "null", which never equals a real
            // title.
            return latest != null && latest.isShowing() && title.equals(String.valueOf(shadowOf(latest).getTitle())) ? latest : null;
        });
    }

    @Test
    public void fingerprintTurnedOnAfterLoginSignsTheCustomerInFromTheSplash() throws Exception {
        ShadowFingerprintManager fingerprints = sensor();
        Customer.signedUp();
        MainActivity activity = launch(MainActivity.class);
        LoginFragment login = LoginFragmentTest.login(activity);
        LoginFragmentTest.type(login, Customer.EMAIL, Customer.PASSWORD);
        login.requireView().findViewById(R.id.loginButton).performClick();

        // Accepts the activation offer, which leads to the activation prompt.
        dialog(activity.getString(R.string.biometric_activate_title)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog prompt = dialog(activity.getString(R.string.biometric_activate));
        fingerprints.authenticationFails();
        // Idling the main looper lets the failure callback update the prompt before its message is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.biometric_failure), ((TextView) prompt.findViewById(R.id.messageView)).getText().toString());
        // A failed scan starts nothing and leaves the prompt open, so a later success can still
        // complete.
        assertNull(shadowOf(activity).getNextStartedActivity());
        fingerprints.authenticationSucceeds();
        // After a successful scan, the confirmation screen appears in the main navigation host
        // before continuing.
        FingerprintConfirmationFragment confirmation = shown(activity, R.id.mainNavigationFragment, FingerprintConfirmationFragment.class);
        confirmation.requireView().findViewById(R.id.continueButton).performClick();
        assertEquals(AfterLoginActivity.class.getName(), started(activity).getComponent().getClassName());

        // The second launch keeps the customer state from the first part, including fingerprint
        // being turned on.
        MainActivity again = launch(MainActivity.class);
        dialog(again.getString(R.string.biometric_sign_in));
        // Nothing starts while the sign-in prompt waits for a finger.
        assertNull(shadowOf(again).getNextStartedActivity());
        fingerprints.authenticationSucceeds();
        assertEquals(AfterLoginActivity.class.getName(), started(again).getComponent().getClassName());
    }

    @Test
    public void declinedFingerprintLeavesTheSplashToSignInWithoutIt() throws Exception {
        sensor();
        Customer.signedUp();
        MainActivity activity = launch(MainActivity.class);
        LoginFragment login = LoginFragmentTest.login(activity);
        LoginFragmentTest.type(login, Customer.EMAIL, Customer.PASSWORD);
        login.requireView().findViewById(R.id.loginButton).performClick();
        AlertDialog offer = dialog(activity.getString(R.string.biometric_activate_title));
        // Declining still completes the password login, which starts AfterLoginActivity.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(AfterLoginActivity.class.getName(), started(activity).getComponent().getClassName());

        MainActivity again = launch(MainActivity.class);
        assertEquals(AfterLoginActivity.class.getName(), started(again).getComponent().getClassName());
        // The latest dialog is still the declined offer, which shows that the relaunch opened no
        // fingerprint prompt.
        assertEquals(offer, ShadowAlertDialog.getLatestAlertDialog());
    }
}
