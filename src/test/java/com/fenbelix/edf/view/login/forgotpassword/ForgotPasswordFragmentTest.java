/*
 * One test walks the forgotten-password flow from the login screen. It checks email validation on
 * the send button and its feedback text, sends the reset, checks the email-sent screen, and then
 * resends. Password resets are read from the list returned by CognitoServerStandIn.passwordResets.
 * The list's size before sending is recorded, so only requests made by this test are compared.
 */
package com.fenbelix.edf.view.login.forgotpassword;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.launch;
import static com.fenbelix.edf.testing.Servers.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.login.LoginFragmentTest;
import com.fenbelix.edf.view.login.forgotpassword.emailsent.EmailSentFragment;
import com.fenbelix.edf.view.main.MainActivity;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import standin.cognito.CognitoServerStandIn;

/** A forgotten password: the reset email asked for from the login screen, the email-sent screen and its resend. */
@RunWith(AppTestRunner.class)
public class ForgotPasswordFragmentTest {
    @Rule
    public final Servers servers = new Servers();

    @Test
    public void customerAsksForTheResetEmailSeesItSentAndResendsIt() throws Exception {
        Customer.signedUp();
        MainActivity activity = launch(MainActivity.class);
        // The login screen's forgot-password link navigates to ForgotPasswordFragment.
        LoginFragmentTest.login(activity).requireView().findViewById(R.id.forgotPassword).performClick();
        ForgotPasswordFragment forgot = shown(activity, R.id.mainNavigationFragment, ForgotPasswordFragment.class);
        TextView email = forgot.requireView().findViewById(R.id.emailInput);
        View send = forgot.requireView().findViewById(R.id.emailButton);
        TextView feedback = forgot.requireView().findViewById(R.id.emailFeedback);

        // This address is rejected: the send button stays disabled and the registration feedback
        // text is shown.
        email.setText("sam@example");
        // Idling the main looper lets validation posted by the text change run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(send.isEnabled());
        assertEquals(View.VISIBLE, feedback.getVisibility());
        assertEquals(activity.getString(R.string.registration_second_step_email_feedback), feedback.getText().toString());
        // A valid address with a trailing space is accepted.
        email.setText(Customer.EMAIL + " ");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(send.isEnabled());
        assertEquals(View.GONE, feedback.getVisibility());
        List<String> resets = CognitoServerStandIn.passwordResets();
        // Recording the size here leaves out resets made before this point.
        int before = resets.size();
        send.performClick();

        EmailSentFragment sent = shown(activity, R.id.mainNavigationFragment, EmailSentFragment.class);
        // Exactly one reset was sent, for the address without its trailing space.
        assertEquals(Arrays.asList(Customer.EMAIL), resets.subList(before, resets.size()));
        // The email-sent screen shows the address as typed, including the trailing space.
        assertEquals(Customer.EMAIL + " ", ((TextView) sent.requireView().findViewById(R.id.sentEmail)).getText().toString());
        // This footer link resends the email, showing a progress dialog while the request runs.
        sent.requireView().findViewById(R.id.textFooterThird).performClick();
        Dialog dialog = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals(activity.getString(R.string.email_sent_progress_bar_title),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The resend adds a second reset for the same address.
        assertEquals(Arrays.asList(Customer.EMAIL, Customer.EMAIL), resets.subList(before, resets.size()));
    }
}
