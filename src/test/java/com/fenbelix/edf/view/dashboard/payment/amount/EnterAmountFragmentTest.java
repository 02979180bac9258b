/*
 * Checks the payment amount screen: typed digits are read as pence, amounts out of range are
 * refused, and a valid one moves on to card details. PaymentFixture supplies the answers and the
 * screen. The second test overrides the premises, account and card search answers. It reaches the
 * screen from the bills tab with an outstanding balance and a card search that fails.
 */
package com.fenbelix.edf.view.dashboard.payment.amount;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.view.dashboard.bills.BillsFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.dashboard.bills.BillsFixture;
import com.fenbelix.edf.view.dashboard.bills.BillsFragment;
import com.fenbelix.edf.view.dashboard.payment.PaymentFixture;
import com.fenbelix.edf.view.dashboard.payment.card.details.EnterCardDetailsFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The amount to pay: typed in pence, refused under £1 and over £9,999, and paid with a new card when none is saved. */
@RunWith(AppTestRunner.class)
public class EnterAmountFragmentTest {
    @Rule
    public final Servers servers = PaymentFixture.answer(new Servers(), PaymentFixture.cards());

    @Test
    public void anAmountUnderAPoundOrOverTheLimitIsRefusedAndAnotherGoesOnToTheCardDetails() throws Exception {
        EnterAmountFragment amount = PaymentFixture.enterAmount();
        EditText input = BillsFixture.shownView(amount, R.id.payment_amount);
        // Typed digits are pence, so 50 shows as £0.50, under the £1 minimum.
        input.setText("50");
        assertEquals("£0.50", input.getText().toString());
        BillsFixture.shownView(amount, R.id.enter_amount_feedback);
        assertEquals(amount.getString(R.string.enter_amount_feedback_out_of_range), text(amount, R.id.enter_amount_feedback));
        assertFalse(amount.requireView().findViewById(R.id.enter_amount_button).isEnabled());
        // 100 pence is £1.00, which is in range, so the button enables and the feedback hides.
        input.setText("100");
        await(() -> amount.requireView().findViewById(R.id.enter_amount_button).isEnabled() ? amount : null);
        assertEquals(View.GONE, amount.requireView().findViewById(R.id.enter_amount_feedback).getVisibility());
        // 1000000 pence is £10,000.00, over the limit.
        input.setText("1000000");
        BillsFixture.shownView(amount, R.id.enter_amount_feedback);
        assertFalse(amount.requireView().findViewById(R.id.enter_amount_button).isEnabled());

        // 2500 pence is passed on as "25.00", without the pound sign.
        EnterCardDetailsFragment card = PaymentFixture.pay(amount, "2500", EnterCardDetailsFragment.class);
        assertEquals("25.00", card.requireArguments().getString("paymentAmount"));
        // A card search must have been sent on the way to card details.
        BillsFixture.sent(servers, "cards/search");
    }

    @Test
    public void aCashOrChequeAccountIsOfferedItsOutstandingBalanceAndToldWhenCardsFailToLoad() throws Exception {
        // The account comes with a 25.00 balance and pay type 06. The card search answers with
        // plain text instead of JSON.
        servers.answer("GET premises?bpid=1001", Customer.premises(new String[] {"1", "A1", "06"}))
                .answer("GET accounts?bpid=1001&accounts=A1", Customer.accounts("A1", "25.00", "06",
                        Customer.contract("C1", "01", "E123"), Customer.contract("C2", "02", "G456")))
                .answer("POST cards/search", "Service unavailable");
        BillsFragment bills = BillsFixture.open();
        text(bills, R.id.paymentMethod); // the account's pay type has loaded
        // This account shows no extra payment button, so the main pay button is used.
        assertEquals(View.GONE, bills.requireView().findViewById(R.id.extraPaymentButton).getVisibility());
        BillsFixture.shownView(bills, R.id.makePaymentButton).performClick();
        EnterAmountFragment amount = Servers.shown(bills.requireActivity(), R.id.content_fragment, EnterAmountFragment.class);
        assertEquals("Outstanding balance: 25.00", text(amount, R.id.outstandingBalance));
        // The field is prefilled with the outstanding balance.
        assertEquals("£25.00", text(amount, R.id.payment_amount));

        amount.requireView().findViewById(R.id.enter_amount_button).performClick();
        // The failed card search shows its error on the amount screen.
        assertEquals("Sorry, we couldn't load your saved cards. Please try again.", text(amount, R.id.enter_amount_error_text));
        assertTrue(amount.requireView().findViewById(R.id.enter_amount_button).isEnabled()); // to try again
    }
}
