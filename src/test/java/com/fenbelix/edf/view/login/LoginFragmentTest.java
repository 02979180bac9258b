/*
 * Signs a customer in through the login screen, reached from the onboarding screen's login button,
 * against servers answered by the customer fixture. Each test marks the customer as signed up,
 * launches the main activity and types into the form. The outcome is read from the started
 * activity, the error text, the stored failure count or the requests the mock servers recorded.
 */
package com.fenbelix.edf.view.login;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.launch;
import static com.fenbelix.edf.testing.Servers.shown;
import static com.fenbelix.edf.testing.Servers.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import com.edf.mobile.R;
import com.fenbelix.edf.di.PreferencesModule;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.main.MainActivity;
import com.fenbelix.edf.view.onboarding.OnboardingFragment;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Sign-in with email and password, from the pre-login landing through the Cognito stand-in. */
@RunWith(AppTestRunner.class)
public class LoginFragmentTest {
    @Rule
    public final Servers servers = Customer.answer(new Servers());

    /** The login screen, opened from the pre-login landing as the customer opens it. */
    public static LoginFragment login(MainActivity activity) throws InterruptedException {
        // Both lookups wait for the named fragment in the main navigation host, so the click lands
        // only after onboarding is shown.
        shown(activity, R.id.mainNavigationFragment, OnboardingFragment.class).requireView().findViewById(R.id.loginButton).performClick();
        return shown(activity, R.id.mainNavigationFragment, LoginFragment.class);
    }

    /** Types the email and password into the login screen's fields. */
    public static void type(LoginFragment login, String email, String password) {
        ((TextView) login.requireView().findViewById(R.id.usernameInput)).setText(email);
        ((TextView) login.requireView().findViewById(R.id.passwordInput)).setText(password);
        // Idling the main looper runs the work the text changes queued, so the login button's
        // enabled state is settled when the caller reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void customerLogsInWithEmailAndPasswordAndReachesTheSignedInArea() throws Exception {
        Customer.signedUp();
        MainActivity activity = launch(MainActivity.class);
        LoginFragment login = login(activity);
        // Spaces around the email must not stop the sign-in, so they are added on purpose.
        type(login, " " + Customer.EMAIL + " ", Customer.PASSWORD);
        login.requireView().findViewById(R.id.loginButton).performClick();
        assertEquals(AfterLoginActivity.class.getName(), started(activity).getComponent().getClassName());
        // The bpid 1001 in the path belongs to the signed-in customer; get() throws, failing the
        // test, if no premises request was sent.
        RecordedRequest premises = servers.sent.stream().filter(r -> r.getPath().equals("/api/premises?bpid=1001")).findFirst().get();
        assertTrue(premises.getHeader("Authorization"), premises.getHeader("Authorization").contains("\"customerJwt\":\"ey"));
    }

    @Test
    public void premisesThatFailToLoadAfterSignInSaySoAndLeaveTheFormUsable() throws Exception {
        Customer.signedUp();
        // The premises lookup answers 500 with an empty body, so sign-in goes through but the next
        // step fails.
        servers.answer("GET premises?bpid=" + Customer.BPID, 500, "");
        MainActivity activity = launch(MainActivity.class);
        LoginFragment login = login(activity);
        type(login, Customer.EMAIL, Customer.PASSWORD);
        login.requireView().findViewById(R.id.loginButton).performClick();
        TextView warning = login.requireView().findViewById(R.id.errorText);
        await(() -> warning.getVisibility() == View.VISIBLE && warning.length() > 0 ? warning : null);
        assertEquals(activity.getString(R.string.offline_error_message), warning.getText().toString());
        View email = login.requireView().findViewById(R.id.usernameTextInput);
        // The email field is awaited as enabled again, which shows the form was unlocked after the
        // failure.
        await(() -> email.isEnabled() ? email : null);
    }

    @Test
    public void blankFieldsAreRefusedAndAWrongPasswordCountsAFailedAttempt() throws Exception {
        Customer.signedUp();
        MainActivity activity = launch(MainActivity.class);
        LoginFragment login = login(activity);
        View button = login.requireView().findViewById(R.id.loginButton);
        type(login, Customer.EMAIL, "");
        assertFalse(button.isEnabled());
        // A password of only spaces counts as blank and keeps the button off.
        type(login, Customer.EMAIL, "   ");
        assertFalse(button.isEnabled());
        type(login, Customer.EMAIL, "Wrong123!");
        assertTrue(button.isEnabled());
        button.performClick();
        TextView warning = login.requireView().findViewById(R.id.errorText);
        await(() -> warning.getVisibility() == View.VISIBLE && warning.length() > 0 ? warning : null);
        assertEquals(activity.getString(R.string.network_generic_error_message), warning.getText().toString());
        // The failed attempt is counted in the app's shared preferences, read through the same
        // module the app provides them with.
        assertEquals(1, new PreferencesModule().provideSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt("login_failed_attempt_count", 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // No request reached the mock servers, so the wrong password was refused before any
        // back-end call.
        assertTrue(servers.sent.isEmpty());
    }
}
