/*
 * Walks the signed-in account details screen: seeing the contact details, then changing the
 * password, the mobile number and the email. signedIn marks onboarding as seen, signs the default
 * customer in and launches AfterLoginActivity. accountDetails then opens the screen from the
 * dashboard's drawer and waits for the email row to fill. Each flow reaches its form in
 * content_fragment, types into it and waits for save to enable. It then checks the dialog through
 * dialogMessage, or the next fragment.
 */
package com.fenbelix.edf.view.accountdetails;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.launch;
import static com.fenbelix.edf.testing.Servers.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.edf.mobile.R;
import com.google.android.material.textfield.TextInputLayout;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivityTest;
import com.fenbelix.edf.view.changeemail.ChangeEmailFragment;
import com.fenbelix.edf.view.changeemail.ChangeEmailSuccessFragment;
import com.fenbelix.edf.view.widget.AccountDetailsView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** The account details screen, opened from the dashboard's drawer, and the changes it leads to. */
@RunWith(AppTestRunner.class)
public class AccountDetailsFragmentTest {
    /**
     * Replaces the account's single phone entry with two. The mobileIndicator "1" number is
     * expected under the home row and the "3" number under the mobile row, as
     * accountDetailsShowTheContactDetails checks.
     */
    @Rule
    public final Servers servers = Customer.answer(new Servers()).answer("GET accounts?bpid=1001&accounts=A1", Customer.accounts().replace(
            "[{\"telephone\":\"07000000000\",\"mobileIndicator\":\"1\"}]",
            "[{\"telephone\":\"01632960123\",\"mobileIndicator\":\"1\"},{\"telephone\":\"07000000000\",\"mobileIndicator\":\"3\"}]"));

    /** The account details of the signed-in default customer, opened from the drawer, once they show. */
    private static AccountDetailsFragment accountDetails(AfterLoginActivity activity) throws InterruptedException {
        // The drawer's details button leads to AccountDetailsFragment in content_fragment.
        AfterLoginActivityTest.dashboard(activity).requireView().findViewById(R.id.menu_details_button).performClick();
        AccountDetailsFragment details = shown(activity, R.id.content_fragment, AccountDetailsFragment.class);
        AccountDetailsView email = details.requireView().findViewById(R.id.emailView);
        // The details are not treated as shown until the email row has a value.
        await(() -> email.getValue().length() > 0 ? email : null);
        return details;
    }

    private static AfterLoginActivity signedIn() throws InterruptedException {
        // Both are set before launch, so AfterLoginActivity starts with them already in place.
        Customer.sawOnboarding();
        Servers.signIn(Customer.EMAIL, Customer.BPID);
        return launch(AfterLoginActivity.class);
    }

    private static String value(View screen, int id) {
        // Reads a row's value as text for the String comparisons.
        return ((AccountDetailsView) screen.findViewById(id)).getValue().toString();
    }

    @Test
    public void accountDetailsShowTheContactDetails() throws Exception {
        View details = accountDetails(signedIn()).requireView();
        assertEquals(Customer.EMAIL, value(details, R.id.emailView));
        assertEquals("01632960123", value(details, R.id.homePhoneNumberView));
        assertEquals("07000000000", value(details, R.id.mobilePhoneNumberView));
        // The address is a single text with its lines joined by newlines.
        assertEquals("1 High Street\nTown\nAB1 2CD", ((TextView) details.findViewById(R.id.addressValueText)).getText().toString());
    }

    /** The message of the dialog shown last, once one shows. */
    private static String dialogMessage() throws InterruptedException {
        AlertDialog dialog = await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            // Any other kind of dialog, or one no longer showing, gives null.
            return latest instanceof AlertDialog && latest.isShowing() ? (AlertDialog) latest : null;
        });
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void theCustomerChangesTheirPasswordOnceItIsStrongEnough() throws Exception {
        AfterLoginActivity activity = signedIn();
        ((AccountDetailsView) accountDetails(activity).requireView().findViewById(R.id.verifyButton)).findViewById(R.id.changeButton).performClick();
        View form = shown(activity, R.id.content_fragment, ChangePasswordFragment.class).requireView();
        View save = form.findViewById(R.id.saveButton);
        type(form, R.id.oldPasswordValue, "Secret123!");
        // A weak new password must leave save disabled.
        type(form, R.id.newPasswordValue, "weak");
        await(() -> true);
        assertFalse(save.isEnabled());
        type(form, R.id.newPasswordValue, "Stronger456");
        // Save enables only for the stronger password, and it is clicked as soon as the wait
        // returns it.
        await(() -> save.isEnabled() ? save : null).performClick();
        assertEquals(activity.getString(R.string.change_password_success), dialogMessage());
    }

    @Test
    public void theCustomerChangesTheirMobileNumberOnceItIsAMobileOne() throws Exception {
        // The preferences answer is set before sign-in, so it is in place when save is pressed.
        servers.answer("POST preferences", "{\"outcome\":\"s502\"}");
        AfterLoginActivity activity = signedIn();
        // homeToolbarLink on the details screen leads to the phone numbers form.
        accountDetails(activity).requireView().findViewById(R.id.homeToolbarLink).performClick();
        View form = shown(activity, R.id.content_fragment, ChangePhoneNumbersFragment.class).requireView();
        EditText mobile = form.findViewById(R.id.mobileValue);
        // Waits for the form to prefill the mobile number from the account data.
        await(() -> mobile.getText().length() > 0 ? mobile : null);
        assertEquals("07000000000", mobile.getText().toString());
        View save = form.findViewById(R.id.saveButton);
        // A number in the home number's format is refused for the mobile row. The format error
        // appears on its container and save stays disabled.
        mobile.setText("01632960000");
        TextInputLayout mobileContainer = form.findViewById(R.id.mobileContainer);
        await(() -> mobileContainer.getError() != null ? mobileContainer : null);
        assertEquals(activity.getString(R.string.change_phone_numbers_mobile_phone_format_error), mobileContainer.getError().toString());
        assertFalse(save.isEnabled());
        mobile.setText("07111222333");
        // A mobile-style number clears the error and enables save.
        await(() -> save.isEnabled() ? save : null).performClick();
        assertEquals(activity.getString(R.string.change_phone_numbers_success), dialogMessage());
        // Finds the request the save made to /api/preferences, which must carry the new number.
        String body = await(() -> servers.sent.stream().filter(r -> r.getPath().equals("/api/preferences")).findFirst().orElse(null))
                .getBody().readUtf8();
        assertTrue(body, body.contains("07111222333"));
    }

    @Test
    public void theCustomerChangesTheirEmailAndResendsItsVerification() throws Exception {
        servers.zeroBounce = true;
        // The first validation answer refuses the new address, so the first save shows the error
        // view.
        servers.answer("GET email/validate?email=new%40example.com", "{\"outcome\":\"fail.emailValidation.invalid\"}");
        AfterLoginActivity activity = signedIn();
        ((AccountDetailsView) accountDetails(activity).requireView().findViewById(R.id.emailView)).findViewById(R.id.changeButton).performClick();
        View form = shown(activity, R.id.content_fragment, ChangeEmailFragment.class).requireView();
        type(form, R.id.emailField, "new@example.com");
        type(form, R.id.repeatedEmail, "new@example.com");
        View save = form.findViewById(R.id.saveButton);
        await(() -> save.isEnabled() ? save : null).performClick();
        View error = form.findViewById(R.id.errorView);
        await(() -> error.getVisibility() == View.VISIBLE ? error : null);
        assertTrue(save.isEnabled()); // a refused address can be corrected and saved again
        // The answer is changed to a pass before saving again, which leads on to
        // ChangeEmailSuccessFragment.
        servers.answer("GET email/validate?email=new%40example.com", "{\"outcome\":\"success.emailValidation.pass\"}");
        save.performClick();
        View success = shown(activity, R.id.content_fragment, ChangeEmailSuccessFragment.class).requireView();
        // The success screen repeats the new address in its emailField.
        assertEquals("new@example.com", ((TextView) success.findViewById(R.id.emailField)).getText().toString());
        // Resending the verification ends in a dialog with the email-sent message.
        success.findViewById(R.id.btnResendEmail).performClick();
        assertEquals(activity.getString(R.string.edit_email_success_email_sent), dialogMessage());
    }
}
