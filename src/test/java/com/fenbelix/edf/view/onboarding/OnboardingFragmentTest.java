/*
 * One test starts MainActivity with no customer state and checks its landing screen. The register
 * button has its label and opens the first registration step with recoverEmail false. After going
 * back, the login button opens the login screen. Each step waits through shown on the main
 * navigation host.
 */
package com.fenbelix.edf.view.onboarding;

import static com.fenbelix.edf.testing.Servers.launch;
import static com.fenbelix.edf.testing.Servers.shown;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.login.LoginFragment;
import com.fenbelix.edf.view.main.MainActivity;
import com.fenbelix.edf.view.registration.first.RegistrationFirstStepFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The pre-login landing: login and register each open their screen. */
@RunWith(AppTestRunner.class)
public class OnboardingFragmentTest {
    @Rule
    public final Servers servers = new Servers();

    @Test
    public void landingOpensLoginAndRegistration() throws Exception {
        MainActivity activity = launch(MainActivity.class);
        TextView register = shown(activity, R.id.mainNavigationFragment, OnboardingFragment.class).requireView().findViewById(R.id.registrationButton);
        assertEquals(activity.getString(R.string.onboarding_register_button), register.getText().toString());
        register.performClick();
        RegistrationFirstStepFragment registration = shown(activity, R.id.mainNavigationFragment, RegistrationFirstStepFragment.class);
        // getBoolean returns false both for a missing key and for false, so this passes whether or
        // not the argument was set.
        assertEquals(false, registration.requireArguments().getBoolean("recoverEmail"));
        // Back returns to the landing fragment, which is looked up again because it may be a new
        // instance.
        activity.onBackPressed();
        shown(activity, R.id.mainNavigationFragment, OnboardingFragment.class).requireView().findViewById(R.id.loginButton).performClick();
        shown(activity, R.id.mainNavigationFragment, LoginFragment.class);
    }
}
