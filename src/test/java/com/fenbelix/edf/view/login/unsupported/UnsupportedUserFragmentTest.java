/*
 * Tests log in a signed-up customer whose one account A1 has an unsupported pay type, then check
 * the UnsupportedUserFragment that follows. loginWith overrides the premises and accounts answers,
 * types the credentials and clicks login. text reads a view's text by id. Pay type "08" shows the
 * prepayment header, message and log-out button, and the button returns to MainActivity signed
 * out. Pay type "10" shows the generic header and the movingToEdf view in place of the message.
 */
package com.fenbelix.edf.view.login.unsupported;

import static com.fenbelix.edf.testing.Servers.launch;
import static com.fenbelix.edf.testing.Servers.shown;
import static com.fenbelix.edf.testing.Servers.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.login.LoginFragment;
import com.fenbelix.edf.view.login.LoginFragmentTest;
import com.fenbelix.edf.view.main.MainActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Accounts that the app does not serve, as the back end gives them at login: the customer is told and logged out. */
@RunWith(AppTestRunner.class)
public class UnsupportedUserFragmentTest {
    @Rule
    public final Servers servers = Customer.answer(new Servers());

    /** The unsupported-account screen that a login of a customer whose one account has pay type {@code payType} leads to. */
    private UnsupportedUserFragment loginWith(String payType, String... contracts) throws Exception {
        // Both answers carry the same payType, so the premises and the account agree on it. answer
        // returns the servers, so the two calls can be chained.
        servers.answer("GET premises?bpid=1001", Customer.premises(new String[] {"1", "A1", payType}))
                .answer("GET accounts?bpid=1001&accounts=A1", Customer.accounts("A1", "-12.34", payType, contracts));
        // The customer must already be signed up for the password login below to succeed.
        Customer.signedUp();
        MainActivity activity = launch(MainActivity.class);
        LoginFragment login = LoginFragmentTest.login(activity);
        LoginFragmentTest.type(login, Customer.EMAIL, Customer.PASSWORD);
        login.requireView().findViewById(R.id.loginButton).performClick();
        // Waits for the login to land on the unsupported-account screen in the main navigation
        // host.
        return shown(activity, R.id.mainNavigationFragment, UnsupportedUserFragment.class);
    }

    private static String text(UnsupportedUserFragment fragment, int id) {
        // Assumes id names a TextView in the fragment's view.
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void prepaymentCustomerIsToldAndLoggedOut() throws Exception {
        UnsupportedUserFragment unsupported = loginWith("08", Customer.contract("C1", "01", "E123"));
        assertEquals(unsupported.getString(R.string.unsupported_account_prepay_header), text(unsupported, R.id.unsupportedMainHeadingText));
        assertEquals(unsupported.getString(R.string.unsupported_account_prepay_message), text(unsupported, R.id.unsupportedUserMessage));
        // On the prepayment screen, the single button reads as a log-out button.
        assertEquals(unsupported.getString(R.string.unsupported_account_log_out_button_text), text(unsupported, R.id.logoutOrOkButton));
        unsupported.requireView().findViewById(R.id.logoutOrOkButton).performClick();
        // The click starts MainActivity again.
        assertEquals(MainActivity.class.getName(), started(unsupported.requireActivity()).getComponent().getClassName());
        // The click also signs the customer out.
        assertFalse(Customer.signedIn());
    }

    @Test
    public void payAsYouGoCustomerWithoutASmartMeterIsToldOfTheMove() throws Exception {
        UnsupportedUserFragment unsupported = loginWith("10", Customer.contract("C1", "01", "E123"));
        assertEquals(unsupported.getString(R.string.unsupported_account_generic_header), text(unsupported, R.id.unsupportedMainHeadingText));
        // For pay type "10", the movingToEdf view is visible and the generic message is hidden.
        assertEquals(View.VISIBLE, unsupported.requireView().findViewById(R.id.movingToEdf).getVisibility());
        assertEquals(View.GONE, unsupported.requireView().findViewById(R.id.unsupportedUserMessage).getVisibility());
    }
}
