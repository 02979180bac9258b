/*
 * Walks registration through the screens of MainActivity's navigation host, with every test's
 * search answer finding customer 2002. The private helpers form a chain: each calls the one before
 * it and then completes its own screen, from firstStep through search, emailStep, passwordStep and
 * terms to verify. A test can therefore open the deepest screen it needs in one call. Tests check
 * the requests in servers.sent, the sign-ups the sign-up server recorded and which screen shown()
 * finds in the host. Several tests add or override answers before launching, and the last one
 * signs in and reaches the terms from the dashboard menu instead.
 */
package com.fenbelix.edf.view.registration;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.launch;
import static com.fenbelix.edf.testing.Servers.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivityTest;
import com.fenbelix.edf.view.login.LoginFragment;
import com.fenbelix.edf.view.login.forgotpassword.ForgotPasswordFragment;
import com.fenbelix.edf.view.main.MainActivity;
import com.fenbelix.edf.view.onboarding.OnboardingFragment;
import com.fenbelix.edf.view.registration.alreadyregistered.AlreadyRegisteredFragment;
import com.fenbelix.edf.view.registration.first.RegistrationFirstStepFragment;
import com.fenbelix.edf.view.registration.paperfree.RegistrationPaperfreeFragment;
import com.fenbelix.edf.view.registration.second.RegistrationSecondStepFragment;
import com.fenbelix.edf.view.registration.terms.RegistrationTermsFragment;
import com.fenbelix.edf.view.registration.third.RegistrationThirdStepFragment;
import com.fenbelix.edf.view.registration.verify.RegistrationVerifyFragment;
import com.fenbelix.edf.view.widget.EdfErrorView;
import java.util.Map;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import standin.cognito.CognitoServerStandIn;

/** Registration, from onboarding's register button through the steps of MainActivity's graph. */
@RunWith(AppTestRunner.class)
public class RegistrationTest {
    /**
     * Twelve digits starting with 67; the first-step test shows that other twelve-digit or
     * thirteen-digit numbers are refused.
     */
    private static final String ACCOUNT = "671234567890";
    /**
     * Every registration screen is looked up in this navigation host; only the drawer test uses
     * the content container instead.
     */
    private static final int HOST = R.id.mainNavigationFragment;

    @Rule
    public final Servers servers = new Servers()
            .answer("POST users/search", "{\"outcome\":\"OK\",\"result\":{\"account\":\"" + ACCOUNT + "\",\"customerID\":\"2002\",\"postCode\":\"AB1 2CD\"}}");

    static View view(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) view(fragment, id)).getText().toString();
    }

    /**
     * Setting the text directly still fires the field's text watchers, so validation runs as if
     * the text were typed.
     */
    static void type(Fragment fragment, int id, String text) {
        ((TextView) view(fragment, id)).setText(text);
    }

    /** Taps the view once it is enabled. */
    static void tap(Fragment fragment, int id) throws InterruptedException {
        View button = view(fragment, id);
        // The wait matters because performClick runs the click listener even on a disabled view,
        // so clicking at once could skip the screen's own enabling rules.
        await(() -> button.isEnabled() ? button : null).performClick();
    }

    /** The first step, opened from onboarding. */
    private static RegistrationFirstStepFragment firstStep(MainActivity activity) throws InterruptedException {
        view(shown(activity, HOST, OnboardingFragment.class), R.id.registrationButton).performClick();
        return shown(activity, HOST, RegistrationFirstStepFragment.class);
    }

    /** Fills in the first step and searches. */
    private static void search(RegistrationFirstStepFragment step, String account, String postcode, String name) throws InterruptedException {
        // Fills account, postcode and surname, then taps once the button enables; the
        // forgotten-email tests pass an empty surname.
        type(step, R.id.accountNumber, account);
        type(step, R.id.postCode, postcode);
        type(step, R.id.name, name);
        tap(step, R.id.registrationFirstStepButton);
    }

    /** The email step of the customer found by account number, postcode and surname. */
    private static RegistrationSecondStepFragment emailStep(MainActivity activity) throws InterruptedException {
        // These values match the rule's search answer, which returns customer 2002.
        search(firstStep(activity), ACCOUNT, "AB1 2CD", "Jones");
        return shown(activity, HOST, RegistrationSecondStepFragment.class);
    }

    /** The password step, after the email. */
    private static RegistrationThirdStepFragment passwordStep(MainActivity activity, String email) throws InterruptedException {
        RegistrationSecondStepFragment emailStep = emailStep(activity);
        // The same address goes in both fields, because the step refuses a pair that differ.
        type(emailStep, R.id.email, email);
        type(emailStep, R.id.repeatedEmail, email);
        tap(emailStep, R.id.registrationSecondStepButton);
        return shown(activity, HOST, RegistrationThirdStepFragment.class);
    }

    /** The terms, after a strong password and paper-free billing. */
    private static RegistrationTermsFragment terms(MainActivity activity, String email) throws InterruptedException {
        RegistrationThirdStepFragment passwordStep = passwordStep(activity, email);
        // Secret123 passes every password rule, unlike the weak passwords in the password test.
        type(passwordStep, R.id.password, "Secret123");
        tap(passwordStep, R.id.registrationThirdStepButton);
        // Taps through the paper-free screen to reach the terms.
        tap(shown(activity, HOST, RegistrationPaperfreeFragment.class), R.id.registrationPaperfreeButton);
        return shown(activity, HOST, RegistrationTermsFragment.class);
    }

    /** The verify screen, once the terms are accepted. */
    private static RegistrationVerifyFragment verify(MainActivity activity, String email) throws InterruptedException {
        RegistrationTermsFragment terms = terms(activity, email);
        // Ticks the checkbox first, because the accept button stays disabled until it is ticked.
        view(terms, R.id.registrationTermsCheckbox).performClick();
        tap(terms, R.id.registrationTermsButton);
        return shown(activity, HOST, RegistrationVerifyFragment.class);
    }

    @Test
    public void customerFoundByAccountPostcodeAndNameGoesOnToTheEmailStep() throws Exception {
        emailStep(launch(MainActivity.class));
        // The search is the first request and the user lookup the second; the search body carries
        // the name field as lastName.
        RecordedRequest search = servers.sent.get(0);
        assertEquals("/api/users/search", search.getPath());
        assertEquals("{\"account\":\"" + ACCOUNT + "\",\"postcode\":\"AB1 2CD\",\"lastName\":\"Jones\"}", search.getBody().readUtf8());
        // The lookup uses customerID 2002 from the search answer, not the typed account number.
        assertEquals("/api/users/2002", servers.sent.get(1).getPath());
    }

    @Test
    public void anEmailTheServerAcceptsLeadsToAPasswordThatMustPassEveryRule() throws Exception {
        // Turned on before launch, together with a passing answer for this address's validate
        // call.
        servers.zeroBounce = true;
        servers.answer("GET email/validate?email=new%40example.com", "{\"outcome\":\"success.emailValidation.pass\"}");
        RegistrationThirdStepFragment passwordStep = passwordStep(launch(MainActivity.class), "new@example.com");
        // The third request, after the search and the user lookup; the @ in the address is
        // percent-encoded as %40.
        assertEquals("/api/email/validate?email=new%40example.com", servers.sent.get(2).getPath());
        View next = view(passwordStep, R.id.registrationThirdStepButton);
        // Each lacks something Secret123 has: secret123 has no capital, SECRET123 no small letter
        // and Secretabc no digit; Secre12 has seven characters and Secret1234567890x seventeen,
        // against nine for Secret123.
        for (String weak : new String[] {"secret123", "SECRET123", "Secretabc", "Secre12", "Secret1234567890x"}) {
            type(passwordStep, R.id.password, weak);
            // Runs the work the text change queued on the main thread before the button is
            // checked.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertFalse(weak, next.isEnabled());
        }
        type(passwordStep, R.id.password, "Secret123");
        await(() -> next.isEnabled() ? next : null);
    }

    @Test
    public void paperFreeBillingLeadsToTheTermsOfTheRegistration() throws Exception {
        RegistrationTermsFragment terms = terms(launch(MainActivity.class), "paper@example.com");
        assertEquals(View.VISIBLE, view(terms, R.id.registrationTermsButton).getVisibility());
        assertEquals(View.VISIBLE, view(terms, R.id.registrationTermsCheckbox).getVisibility());
        View accept = view(terms, R.id.registrationTermsButton);
        assertFalse(accept.isEnabled());
        // Raw touches are used instead of performClick so the disabled state is honoured as a
        // finger tap would be: one ACTION_DOWN and one ACTION_UP at point (1, 1).
        accept.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        accept.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Nothing was signed up for the address, so the disabled button ignored the tap.
        assertTrue(CognitoServerStandIn.signedUp("paper@example.com").isEmpty());
        view(terms, R.id.registrationTermsCheckbox).performClick();
        await(() -> accept.isEnabled() ? accept : null);
        // The terms are loaded into the WebView as data with a base URL, and the shadow keeps the
        // last such load.
        String page = shadowOf((WebView) view(terms, R.id.registrationTermsText)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("Terms and conditions"));
    }

    @Test
    public void acceptingTheTermsSignsTheCustomerUpWithTheirAccountAndShowsWhereToVerify() throws Exception {
        RegistrationVerifyFragment verify = verify(launch(MainActivity.class), "terms@example.com");
        // The verify screen shows the address the customer registered with.
        assertEquals("terms@example.com", verify.getBinding().messageText.getText().toString());
        Map<String, String> attributes = CognitoServerStandIn.signedUp("terms@example.com");
        // The sign-up's custom attributes carry customer 2002 from the search and the RESI type,
        // each as a small JSON object.
        assertEquals("{\"BPID\":\"2002\"}", attributes.get("custom:CustomerID"));
        assertEquals("{\"Energy\":\"RESI\"}", attributes.get("custom:CustomerType"));
    }

    @Test
    public void theVerificationEmailCanBeSentAgainAndClosingLeadsToLogin() throws Exception {
        MainActivity activity = launch(MainActivity.class);
        RegistrationVerifyFragment verify = verify(activity, "verify@example.com");
        verify.getBinding().footerThirdText.performClick();
        // Waits for the latest dialog, the one opened by the resend tap.
        Dialog dialog = await(() -> ShadowDialog.getLatestDialog());
        assertEquals(activity.getString(R.string.registration_verify_email_sent),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.dismiss();
        shadowOf(activity).clickMenuItem(R.id.action_close);
        shown(activity, HOST, LoginFragment.class);
    }

    @Test
    public void forgottenEmailShowsTheAddressOfTheRegisteredAccount() throws Exception {
        // The user lookup now returns an email, which the app treats as account 2002 being already
        // registered.
        servers.answer("GET users/2002", "{\"bpid\":\"2002\",\"email\":\"sam@example.com\"}");
        MainActivity activity = launch(MainActivity.class);
        view(shown(activity, HOST, OnboardingFragment.class), R.id.loginButton).performClick();
        view(shown(activity, HOST, LoginFragment.class), R.id.forgotEmail).performClick();
        RegistrationFirstStepFragment step = shown(activity, HOST, RegistrationFirstStepFragment.class);
        // In forgotten-email mode the first step hides multiToggle.
        assertEquals(View.GONE, view(step, R.id.multiToggle).getVisibility());
        // Searches with an empty surname, which this mode accepts, since tap() waits for the
        // button to enable.
        search(step, ACCOUNT, "AB1 2CD", "");
        AlreadyRegisteredFragment found = shown(activity, HOST, AlreadyRegisteredFragment.class);
        assertEquals("sam@example.com", text(found, R.id.emailText));
        // Reached from forgotten email, the screen offers no password reset, unlike the
        // already-registered test where reset is tapped.
        assertEquals(View.GONE, view(found, R.id.resetPasswordButton).getVisibility());
    }

    @Test
    public void theFirstStepChecksAccountNumberAndPostcodeAndSaysWhenTheyDoNotMatch() throws Exception {
        // The search now fails with 401, the answer for an account and postcode that do not match.
        servers.answer("POST users/search", 401, "{}");
        MainActivity activity = launch(MainActivity.class);
        RegistrationFirstStepFragment step = firstStep(activity);
        View next = view(step, R.id.registrationFirstStepButton);
        type(step, R.id.name, "Jones");
        type(step, R.id.postCode, "AB1 2CD");
        // 123456789012 has twelve digits but does not start with 67 as ACCOUNT does; 6712345678901
        // starts with 67 but has thirteen digits. Each shows the account error and keeps next
        // disabled.
        for (String wrong : new String[] {"123456789012", "6712345678901"}) {
            type(step, R.id.accountNumber, wrong);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(activity.getString(R.string.registration_first_step_text_down_first_field_error), text(step, R.id.accountNumberFeedback));
            assertFalse(wrong, next.isEnabled());
        }
        type(step, R.id.accountNumber, ACCOUNT);
        // An incomplete postcode together with the right account number shows the postcode error.
        type(step, R.id.postCode, "AB1 2");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.registration_first_step_text_down_second_field_error), text(step, R.id.postCodeFeedback));
        assertFalse(next.isEnabled());
        // Lower case without the space is accepted and enables the button.
        type(step, R.id.postCode, "ab12cd");
        tap(step, R.id.registrationFirstStepButton);
        EdfErrorView error = step.getBinding().errorView;
        String refused = activity.getString(R.string.registration_error_account_postcode);
        // The wait passes only when the error view has the refusal text and is faded fully in at
        // alpha 1.
        await(() -> refused.equals(error.getText().toString()) && error.getAlpha() == 1f ? refused : null);
        // Only the refused search was sent; no user lookup follows the 401.
        assertEquals(1, servers.sent.size());
        // Editing the account number fades the error out to alpha 0 without a new search.
        type(step, R.id.accountNumber, "671234567899");
        await(() -> error.getAlpha() == 0f ? error : null);
    }

    @Test
    public void anAccountAlreadyRegisteredOffersLoginOrAPasswordReset() throws Exception {
        servers.answer("GET users/2002", "{\"bpid\":\"2002\",\"email\":\"sam@example.com\"}");
        MainActivity activity = launch(MainActivity.class);
        search(firstStep(activity), ACCOUNT, "AB1 2CD", "Jones");
        AlreadyRegisteredFragment registered = shown(activity, HOST, AlreadyRegisteredFragment.class);
        // The login button is shown next to the reset button.
        assertEquals(View.VISIBLE, view(registered, R.id.loginButton).getVisibility());
        view(registered, R.id.resetPasswordButton).performClick();
        shown(activity, HOST, ForgotPasswordFragment.class);
        activity.onBackPressed(); // back on this screen, which stays until a button is tapped again
        shown(activity, HOST, AlreadyRegisteredFragment.class);
    }

    @Test
    public void aForgottenEmailIsOnlyFoundForARegisteredAccountAndTheErrorOffersTheChat() throws Exception {
        MainActivity activity = launch(MainActivity.class);
        view(shown(activity, HOST, OnboardingFragment.class), R.id.loginButton).performClick();
        view(shown(activity, HOST, LoginFragment.class), R.id.forgotEmail).performClick();
        RegistrationFirstStepFragment step = shown(activity, HOST, RegistrationFirstStepFragment.class);
        // Unlike the forgotten-email test above, this test sets no answer for the user lookup, and
        // the search ends with the no-user message.
        search(step, ACCOUNT, "AB1 2CD", "");
        String notFound = activity.getString(R.string.forgot_email_no_user_error_message);
        await(() -> notFound.equals(step.getBinding().errorView.getText().toString()) ? notFound : null);
        // The error view itself takes the click and opens the chat dialog with the SMS-only
        // message.
        step.getBinding().errorView.performClick();
        AlertDialog chat = await(() -> ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(activity.getString(R.string.help_chat_dialog_message_sms_only), shadowOf(chat).getMessage().toString());
    }

    @Test
    public void theEmailStepWantsTwoSameValidAddressesThatTheServerAccepts() throws Exception {
        servers.zeroBounce = true;
        servers.answer("GET email/validate?email=bounce%40example.com", "{\"outcome\":\"fail.emailValidation.invalid\"}");
        MainActivity activity = launch(MainActivity.class);
        RegistrationSecondStepFragment step = emailStep(activity);
        assertEquals(View.GONE, view(step, R.id.errorText).getVisibility());
        View next = view(step, R.id.registrationSecondStepButton);
        // The first pair lacks a top-level domain and the second differs between the two fields;
        // both keep next disabled.
        String[][] refused = {{"bounce@example", "bounce@example"}, {"bounce@example.com", "bounced@example.com"}};
        for (String[] emails : refused) {
            type(step, R.id.email, emails[0]);
            type(step, R.id.repeatedEmail, emails[1]);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertFalse(emails[1], next.isEnabled());
        }
        // The last pair in the loop was the mismatched one, so the repeated field still shows the
        // match feedback.
        assertEquals(activity.getString(R.string.registration_second_step_match_feedback), text(step, R.id.repeatedEmailFeedback));
        type(step, R.id.repeatedEmail, "bounce@example.com");
        tap(step, R.id.registrationSecondStepButton);
        View error = view(step, R.id.errorText);
        // The server's fail answer brings up the invalid-email error, and the fragment stays
        // resumed, so the step does not move on.
        await(() -> error.getVisibility() == View.VISIBLE ? error : null);
        assertEquals(activity.getString(R.string.invalid_email), text(step, R.id.errorText));
        assertTrue(step.isResumed());
    }

    @Test
    public void registeringWithoutANetworkSaysSoAndStaysOnTheTerms() throws Exception {
        MainActivity activity = launch(MainActivity.class);
        RegistrationTermsFragment terms = terms(activity, "offline@example.com");
        view(terms, R.id.registrationTermsCheckbox).performClick();
        // Removes the active network after the checkbox is ticked and before the tap, so the
        // sign-up attempt runs with no connection.
        shadowOf(activity.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        tap(terms, R.id.registrationTermsButton);
        String generic = activity.getString(R.string.registration_error_generic);
        await(() -> generic.equals(text(terms, R.id.errorView)) ? generic : null);
        // No sign-up was recorded, and the accept button stays enabled for another try.
        assertTrue(CognitoServerStandIn.signedUp("offline@example.com").isEmpty());
        assertTrue(view(terms, R.id.registrationTermsButton).isEnabled());
    }

    @Test
    public void theDrawerShowsTheTermsToReadOnly() throws Exception {
        // Adds the signed-in customer's answers to this rule's servers, on top of the search
        // answer.
        Customer.answer(servers);
        Customer.sawOnboarding();
        Servers.signIn(Customer.EMAIL, Customer.BPID);
        AfterLoginActivity activity = launch(AfterLoginActivity.class);
        AfterLoginActivityTest.dashboard(activity).requireView().findViewById(R.id.menu_tnc_button).performClick();
        RegistrationTermsFragment terms = shown(activity, R.id.content_fragment, RegistrationTermsFragment.class);
        // Opened from the drawer, the terms are read-only: no accept button and no checkbox, and
        // the toolbar shows the terms title.
        assertEquals(View.GONE, view(terms, R.id.registrationTermsButton).getVisibility());
        assertEquals(View.GONE, view(terms, R.id.registrationTermsCheckbox).getVisibility());
        assertEquals(activity.getString(R.string.titleTerms), ((Toolbar) view(terms, R.id.toolbar)).getTitle().toString());
        String page = shadowOf((WebView) view(terms, R.id.registrationTermsText)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("Terms and conditions"));
    }
}
