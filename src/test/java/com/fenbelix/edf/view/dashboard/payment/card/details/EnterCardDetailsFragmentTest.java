/*
 * Pays £25.00 through the card-entry screen, with the payment fixture answering the back end and
 * the gateway class deciding whether charges pass. One test types a card and stores it, then reads
 * the transaction and card bodies that were posted. The other opens the card.io scanner and sees a
 * declined charge kept on the form. In both, the fixture's pay helper enters 2500 as the amount
 * and lands on the card screen.
 */
package com.fenbelix.edf.view.dashboard.payment.card.details;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.view.dashboard.bills.BillsFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.CompoundButton;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.dashboard.payment.PaymentFixture;
import com.fenbelix.edf.view.dashboard.payment.confirmation.PaymentConfirmationFragment;
import io.card.payment.CardIOActivity;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import standin.verifone.VerifoneGatewayStandIn;

/** Paying £25.00 with a new card: typed or scanned, charged at the gateway, reported to the back end and saved. */
@RunWith(AppTestRunner.class)
public class EnterCardDetailsFragmentTest {
    @Rule
    public final Servers servers = PaymentFixture.answer(new Servers(), PaymentFixture.cards());

    @Test
    public void aTypedCardIsChargedReportedToTheBackEndAndSaved() throws Exception {
        // The gateway's approval setting is switched on before paying; the other test leaves it
        // alone and expects a decline.
        VerifoneGatewayStandIn.setChargesApproved(true);
        EnterCardDetailsFragment card = PaymentFixture.pay(PaymentFixture.enterAmount(), "2500", EnterCardDetailsFragment.class);
        // Month 13 is no expiry date: the card can't be paid with, and the form goes on to take the real one.
        ((EditText) card.requireView().findViewById(R.id.expiryDate)).setText("13/30");
        ((EditText) card.requireView().findViewById(R.id.cardNumber)).setText("4444333322221111");
        ((EditText) card.requireView().findViewById(R.id.cvvView)).setText("123");
        assertFalse(card.requireView().findViewById(R.id.payButton).isEnabled());
        PaymentFixture.typeCard(card, "4444333322221111", "12/30", "123");
        ((CompoundButton) card.requireView().findViewById(R.id.switchStoreCard)).setChecked(true);
        card.requireView().findViewById(R.id.payButton).performClick();

        PaymentConfirmationFragment done = Servers.shown(card.requireActivity(), R.id.content_fragment, PaymentConfirmationFragment.class);
        assertEquals("Thanks, your payment of £25.00 has been made.", text(done, R.id.confirmationMessage));
        List<String> transactions = PaymentFixture.bodies(servers, "payments/transactions");
        // Two transaction posts follow one payment: the first reports status A with account A1 and
        // 25.00, the second status B with only the card's last four digits.
        assertEquals(2, transactions.size());
        assertTrue(transactions.get(0), transactions.get(0).contains("\"isTransactionSuccess\":\"A\",\"accounts\":[{\"account\":\"A1\",\"paymentAmount\":\"25.00\""));
        assertTrue(transactions.get(1), transactions.get(1).contains("\"isTransactionSuccess\":\"B\""));
        assertTrue(transactions.get(1), transactions.get(1).contains("\"cardNumber\":\"1111\""));
        String saved = PaymentFixture.bodies(servers, "cards").get(0);
        // The saved card likewise holds only the last four digits, for account A1 of customer
        // 1001, with a tokenID beginning STANDIN.
        assertTrue(saved, saved.contains("\"customerID\":\"1001\",\"accounts\":[\"A1\"],\"cardNumber\":\"1111\""));
        assertTrue(saved, saved.contains("\"tokenID\":\"STANDIN"));
    }

    @Test
    public void theCameraOpensCardIoAndACardThatTheGatewayDeclinesStaysOnTheFormWithTheError() throws Exception {
        EnterCardDetailsFragment card = PaymentFixture.pay(PaymentFixture.enterAmount(), "2500", EnterCardDetailsFragment.class);
        Activity activity = card.requireActivity();
        // Camera permission is granted before the photo button is pressed, and the test expects
        // the press to start the card.io activity at once.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        card.requireView().findViewById(R.id.photoButton).performClick();
        Intent scan = Servers.started(activity);
        assertEquals(CardIOActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getBooleanExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, false));

        // The scanner gives no result here, so the card is typed into the form instead.
        PaymentFixture.typeCard(card, "4444333322221111", "12/30", "123");
        card.requireView().findViewById(R.id.payButton).performClick();
        assertEquals("Sorry, something went wrong with your card. Please check your details and try again.", text(card, R.id.errorTextEnterCardDetails));
        // The transaction reports are awaited until both have been posted, the second carrying
        // status C for the declined charge.
        List<String> transactions = await(() -> {
            List<String> sent = PaymentFixture.bodies(servers, "payments/transactions");
            return sent.size() == 2 ? sent : null;
        });
        assertTrue(transactions.get(1), transactions.get(1).contains("\"isTransactionSuccess\":\"C\""));
    }
}
