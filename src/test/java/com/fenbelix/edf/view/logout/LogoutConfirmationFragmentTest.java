/*
 * Tests open the logout confirmation from a loaded dashboard's drawer and then either confirm or
 * cancel. Confirming starts MainActivity, finishes the after-login activity, signs the customer
 * out and clears the push token, landing on onboarding. Cancelling returns to the dashboard with
 * the session and token kept. pushToken reads the device token through the app's
 * getOrCreatePinpointManager.
 */
package com.fenbelix.edf.view.logout;

import static com.fenbelix.edf.testing.Servers.launch;
import static com.fenbelix.edf.testing.Servers.next;
import static com.fenbelix.edf.testing.Servers.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.edf.mobile.R;
import com.fenbelix.edf.EdfApp;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivityTest;
import com.fenbelix.edf.view.dashboard.DashBoardFragment;
import com.fenbelix.edf.view.main.MainActivity;
import com.fenbelix.edf.view.onboarding.OnboardingFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Logging out from the dashboard's drawer, through its confirmation, which also stops push notifications to the device. */
@RunWith(AppTestRunner.class)
public class LogoutConfirmationFragmentTest {
    @Rule
    public final Servers servers = Customer.answer(new Servers());

    /**
     * Waits for the dashboard to load, then opens the confirmation from the drawer's logout
     * button.
     */
    private static LogoutConfirmationFragment confirmation(AfterLoginActivity activity) throws InterruptedException {
        // Once the dashboard has its premises, it has made Pinpoint's manager, whose device token the logout clears.
        AfterLoginActivityTest.loadedDashboard(activity).findViewById(R.id.logoutButton).performClick();
        return shown(activity, R.id.content_fragment, LogoutConfirmationFragment.class);
    }

    /** The push token that Pinpoint holds for this device ("" once the customer opted out). */
    private static String pushToken() {
        EdfApp app = (EdfApp) RuntimeEnvironment.getApplication();
        // Reads the token through the application object, so the value comes from the app's own
        // manager.
        return app.getOrCreatePinpointManager(app).getNotificationClient().getDeviceToken();
    }

    @Test
    public void customerLogsOutFromTheDrawerAndIsBackAtThePreLoginScreens() throws Exception {
        Customer.sawOnboarding();
        Servers.signIn(Customer.EMAIL, Customer.BPID);
        AfterLoginActivity activity = launch(AfterLoginActivity.class);
        LogoutConfirmationFragment confirmation = confirmation(activity);
        confirmation.requireView().findViewById(R.id.logoutButton).performClick();
        // next returns the activity that the logout started.
        Activity main = next(activity);
        assertTrue(main instanceof MainActivity);
        assertTrue(activity.isFinishing());
        assertFalse(Customer.signedIn());
        // An empty token means the device no longer holds a push token.
        assertEquals("", pushToken());
        // After logout, MainActivity opens on the onboarding screen.
        shown((MainActivity) main, R.id.mainNavigationFragment, OnboardingFragment.class);
    }

    @Test
    public void cancellingTheConfirmationKeepsTheCustomerSignedIn() throws Exception {
        Customer.sawOnboarding();
        Servers.signIn(Customer.EMAIL, Customer.BPID);
        AfterLoginActivity activity = launch(AfterLoginActivity.class);
        // Cancel removes the confirmation and returns to the dashboard.
        confirmation(activity).requireView().findViewById(R.id.cancelButton).performClick();
        shown(activity, R.id.content_fragment, DashBoardFragment.class);
        assertTrue(Customer.signedIn());
        // The token is still set after cancelling.
        assertNotEquals("", pushToken());
    }
}
