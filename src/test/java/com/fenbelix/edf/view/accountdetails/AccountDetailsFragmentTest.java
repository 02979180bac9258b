package com.fenbelix.edf.view.accountdetails;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.launch;
import static com.fenbelix.edf.testing.Servers.shown;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivityTest;
import com.fenbelix.edf.view.widget.AccountDetailsView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The account details screen, opened from the dashboard's drawer, and the changes it leads to. */
@RunWith(AppTestRunner.class)
public class AccountDetailsFragmentTest {
    @Rule
    public final Servers servers = Customer.answer(new Servers());

    /** The account details of the signed-in default customer, opened from the drawer, once they show. */
    private static AccountDetailsFragment accountDetails(AfterLoginActivity activity) throws InterruptedException {
        AfterLoginActivityTest.dashboard(activity).requireView().findViewById(R.id.menu_details_button).performClick();
        AccountDetailsFragment details = shown(activity, R.id.content_fragment, AccountDetailsFragment.class);
        AccountDetailsView email = details.requireView().findViewById(R.id.emailView);
        await(() -> email.getValue().length() > 0 ? email : null);
        return details;
    }

    private static AfterLoginActivity signedIn() throws InterruptedException {
        Customer.sawOnboarding();
        Servers.signIn(Customer.EMAIL, Customer.BPID);
        return launch(AfterLoginActivity.class);
    }

    private static String value(View screen, int id) {
        return ((AccountDetailsView) screen.findViewById(id)).getValue().toString();
    }

    @Test
    public void accountDetailsShowTheContactDetails() throws Exception {
        View details = accountDetails(signedIn()).requireView();
        assertEquals(Customer.EMAIL, value(details, R.id.emailView));
        assertEquals("07000000000", value(details, R.id.mobilePhoneNumberView));
        assertEquals("1 High Street, Town, AB1 2CD", ((TextView) details.findViewById(R.id.addressValueText)).getText().toString());
    }
}
