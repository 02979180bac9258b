/*
 * Drives a £25.00 saved-card payment that the gateway approves, then checks the confirmation
 * screen and the rating prompt that follows it. The test sets the app-rating counter in shared
 * preferences to 1 and pays through PaymentFixture. It then reads the confirmation fragment's
 * title, message and balance, taps OK and accepts the prompt. Last, it checks the intent that was
 * started and the app version stored under the rated-version key.
 */
package com.fenbelix.edf.view.dashboard.payment.confirmation;

import static com.fenbelix.edf.view.dashboard.bills.BillsFixture.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import com.edf.mobile.R;
import com.fenbelix.edf.di.PreferencesModule;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.dashboard.payment.PaymentFixture;
import com.fenbelix.edf.view.dashboard.payment.card.manage.ManageSavedCardsFragment;
import com.fenbelix.edf.view.dashboard.payment.failure.PaymentFailureFragmentTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import standin.verifone.VerifoneGatewayStandIn;

/** A payment that the gateway approved: the amount paid, the new balance, and the prompt to rate the app. */
@RunWith(AppTestRunner.class)
public class PaymentConfirmationFragmentTest {
    /**
     * The rule wraps a fresh Servers in the payment answers plus a saved-card list of one VISA
     * card ending 1111, so each request the flow makes gets a local answer.
     */
    @Rule
    public final Servers servers = PaymentFixture.answer(new Servers(),
            PaymentFixture.cards(PaymentFixture.card("1111", "VISA", "2030-12-31", "TOKEN-VISA", "")));

    @Test
    public void anApprovedPaymentIsConfirmedWithTheNewBalanceAndAPromptToRateTheApp() throws Exception {
        // Charges are approved here, so the same steps that end on the failure page in
        // PaymentFailureFragmentTest end on the confirmation page instead.
        VerifoneGatewayStandIn.setChargesApproved(true);
        // An earlier confirmation was closed without a prompt.
        new PreferencesModule().provideSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("APP_RATING_COUNTER_KEY", 1).commit();
        // The amount is typed as "2500", and the message later reads back £25.00, so the entry is
        // in pence.
        ManageSavedCardsFragment saved = PaymentFixture.pay(PaymentFixture.enterAmount(), "2500", ManageSavedCardsFragment.class);
        // The test waits for two rows before paying with row 0 and security code 123.
        PaymentFixture.rows(saved, 2);
        PaymentFixture.payWithSavedCard(saved, 0, "123");

        // Waits until the navigation host in content_fragment shows the confirmation fragment.
        PaymentConfirmationFragment done = Servers.shown(saved.requireActivity(), R.id.content_fragment, PaymentConfirmationFragment.class);
        assertEquals("Payment successful", text(done, R.id.confirmationTitle));
        assertEquals("Thanks, your payment of £25.00 has been made.", text(done, R.id.confirmationMessage));
        assertEquals("£12.34", text(done, R.id.balance));

        done.requireView().findViewById(R.id.paymentConfirmationOk).performClick();
        // The failure test's helper waits for a showing alert dialog with exactly this message,
        // which the test expects after OK is tapped.
        AlertDialog prompt = PaymentFailureFragmentTest.shownDialog("Could you take a moment to rate the app? Your feedback helps us make it better.");
        assertEquals("Enjoying the app?", shadowOf(prompt).getTitle().toString());
        // The positive button is the one that rates now, so the test expects a store intent and a
        // stored version.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = Servers.started(done.requireActivity());
        assertEquals("market://details?id=com.edf.mobile", store.getDataString());
        // Version "1.0" under the rated-version key is what the test expects accepting the prompt
        // to write.
        assertEquals("1.0", new PreferencesModule().provideSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("APP_RATING_APP_VERSION_RATED_KEY", null));
    }
}
