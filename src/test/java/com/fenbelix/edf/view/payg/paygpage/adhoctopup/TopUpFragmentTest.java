/*
 * Exercises the pay-as-you-go top-up screen: topUp() reaches it from a fuel's manage screen and
 * payWithCard() pays from the saved cards list. The tests then check the requests recorded in
 * servers.sent and what the confirmation screen shows. A balance poll follows a payment:
 * paidWhileTheBalanceIsPending() sets answers that leave meters unread and returns after the first
 * poll, and polls() counts requests for request R2, so the tests can tell how often the app asked.
 * Card charges are approved through a static switch that each paying test turns on and
 * declineCharges() turns off after every test.
 */
package com.fenbelix.edf.view.payg.paygpage.adhoctopup;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.shown;
import static com.fenbelix.edf.view.payg.paygpage.PaygHubFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.edf.mobile.R;
import com.google.android.material.textfield.TextInputLayout;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.dashboard.payment.card.manage.ManageSavedCardsFragment;
import com.fenbelix.edf.view.payg.PaygCustomer;
import com.fenbelix.edf.view.payg.paygpage.confirmationscreens.PaygConfirmationFragment;
import com.fenbelix.edf.view.payg.paygpage.managefuel.ManageFuelFragment;
import com.fenbelix.edf.view.payg.paygpage.managefuel.ManageFuelFragmentTest;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import standin.verifone.VerifoneGatewayStandIn;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone of 360 by 740 dp
public class TopUpFragmentTest {
    @Rule
    public final Servers servers = PaygCustomer.answerTopUp(PaygCustomer.answer(new Servers()));

    @After
    public void declineCharges() {
        // The approval switch is static, so it outlives the test; without this reset, an approval
        // set by one test would carry into the next.
        VerifoneGatewayStandIn.setChargesApproved(false);
    }

    /** The top-up screen of {@code fuel}, opened from its manage screen. */
    static TopUpFragment topUp(Servers servers, String fuel) throws InterruptedException {
        ManageFuelFragment manage = ManageFuelFragmentTest.manage(servers, fuel);
        View topUpButton = manage.requireView().findViewById(R.id.primaryButtonFuelView);
        await(() -> topUpButton.getVisibility() == View.VISIBLE ? topUpButton : null).performClick();
        return shown((FragmentActivity) manage.requireActivity(), R.id.content_fragment, TopUpFragment.class);
    }

    /** Pays with the saved card at {@code index} and the CVV 123. */
    static void payWithCard(ManageSavedCardsFragment cards, int index) throws InterruptedException {
        RecyclerView list = cards.requireView().findViewById(R.id.cardRecyclerView);
        // For index 1 this waits for at least three rows before clicking the second one.
        await(() -> list.getChildCount() > index + 1 ? list : null).getChildAt(index).performClick();
        // Looks the row up again by adapter position instead of reusing the clicked child, and
        // waits until that row's CVV field is visible.
        View row = await(() -> {
            View card = list.getLayoutManager().findViewByPosition(index);
            return card != null && card.findViewById(R.id.cvvView).getVisibility() == View.VISIBLE ? card : null;
        });
        ((EditText) row.findViewById(R.id.cvvView)).setText("123");
        row.findViewById(R.id.payButton).performClick();
    }

    @Test
    public void gasTopUpIsPaidByCardAndItsUtrnApplied() throws Exception {
        VerifoneGatewayStandIn.setChargesApproved(true);
        TopUpFragment topUp = topUp(servers, "Gas");
        FragmentActivity activity = topUp.requireActivity();
        EditText amount = topUp.requireView().findViewById(R.id.topUpAmountEditText);
        // Inserting at the selection rather than calling setText lets the field's rewrite run
        // after each key; typing 3 then 7 gives the amount 37, which the generate request below
        // carries as 37.00.
        for (String key : new String[] {"3", "7"}) { // typed a key at a time, each where the field's rewrite left the cursor
            amount.getText().replace(amount.getSelectionStart(), amount.getSelectionEnd(), key);
        }
        topUp.requireView().findViewById(R.id.confirmTopUpButton).performClick();
        // Pays with the second saved card.
        payWithCard(shown(activity, R.id.content_fragment, ManageSavedCardsFragment.class), 1);

        PaygConfirmationFragment confirmation = shown(activity, R.id.content_fragment, PaygConfirmationFragment.class);
        RecyclerView fuels = confirmation.requireView().findViewById(R.id.fuelsRecyclerView);
        View gas = await(() -> fuels.getChildCount() > 0 ? fuels.getChildAt(0) : null);
        // clone() reads a copy of the body, since readUtf8 consumes the buffer. The generate
        // request must name gas account G1 and the typed 37 written as 37.00.
        assertTrue(servers.sent.stream().anyMatch(request -> request.getPath().equals("/api/payg/utrn/generate")
                && request.getBody().clone().readUtf8().contains("\"account\":\"G1\",\"amount\":\"37.00\"")));
        assertEquals("Top-up: 25.00", text(gas, R.id.confirmationFuelAmount)); // as the back end reads the transaction back
        assertEquals("UTRN: 1234-5678-9012-3456-7890", text(gas, R.id.confirmationFuelUtrn));
        // The apply request must carry TX1; this read takes no copy because nothing reads the body
        // after it.
        assertTrue(servers.sent.stream().anyMatch(request -> request.getPath().equals("/api/payg/utrn/apply")
                && request.getBody().readUtf8().contains("TX1")));
    }

    /** An electricity top-up of £20, paid, whose first balance poll has answered that two meters are not read yet. */
    private FragmentActivity paidWhileTheBalanceIsPending() throws InterruptedException {
        VerifoneGatewayStandIn.setChargesApproved(true);
        // Two entries for E1 that carry only the request id and no readings; the test treats them
        // as two meters not read yet.
        String pending = "{\"elecContractaccount\":\"E1\",\"requestId\":\"R2\"}";
        // Creating the balance request returns R2, and each poll of R2 then returns the pending
        // pair.
        servers.answer("POST adhoc-balances", "{\"outcome\":\"success.mdms.wf-created\",\"result\":{\"elecRequestStatus\":\"\",\"requestId\":\"R2\"}}")
                .answer("POST adhoc-balances/R2", "{\"outcome\":\"success.amb.read-successful\",\"result\":[" + pending + "," + pending + "]}");
        TopUpFragment topUp = topUp(servers, "Electricity");
        ((EditText) topUp.requireView().findViewById(R.id.topUpAmountEditText)).setText("20");
        topUp.requireView().findViewById(R.id.confirmTopUpButton).performClick();
        FragmentActivity activity = topUp.requireActivity();
        payWithCard(shown(activity, R.id.content_fragment, ManageSavedCardsFragment.class), 1);
        // Returns as soon as exactly one R2 poll has been recorded, so callers start from a known
        // count.
        return await(() -> polls() == 1 ? activity : null);
    }

    @Test
    public void afterATopUpTheMetersNotReadYetAreAskedForAgainOnceAPoll() throws Exception {
        FragmentActivity activity = paidWhileTheBalanceIsPending();
        // Replaces the R2 answer with complete balances, so the next poll is answered with
        // readings.
        servers.answer("POST adhoc-balances/R2", PaygCustomer.balances());
        await(() -> polls() > 1 ? activity : null);
        Thread.sleep(1000); // a second retry of the first poll would have asked by now
        shadowOf(Looper.getMainLooper()).idle(); // retries ask from the main thread
        // Two polls: the pending first one and the complete second one; a third would mean the app
        // kept asking after every meter was read.
        assertEquals(2, polls());
    }

    @Test
    public void aConfirmationClosedWhileItsBalanceIsPendingAsksNoMore() throws Exception {
        FragmentActivity activity = paidWhileTheBalanceIsPending();
        // the screen shown after it asks for a balance of its own
        servers.answer("POST adhoc-balances", "{\"outcome\":\"success.mdms.wf-created\",\"result\":{\"elecRequestStatus\":\"\",\"requestId\":\"R3\"}}");
        PaygConfirmationFragment confirmation = shown(activity, R.id.content_fragment, PaygConfirmationFragment.class);
        confirmation.requireView().findViewById(R.id.okButton).performClick();
        // Waits until the confirmation is being removed or has lost its view, so the sleep below
        // measures time after it closed.
        await(() -> confirmation.isRemoving() || confirmation.getView() == null ? confirmation : null);
        Thread.sleep(4000); // the retry would have asked after 3 s
        shadowOf(Looper.getMainLooper()).idle();
        // Still one poll: closing the confirmation stopped the pending retry of R2.
        assertEquals(1, polls());
    }

    private long polls() {
        // Counts every recorded request on R2's poll path, retries included.
        return servers.sent.stream().filter(request -> request.getPath().equals("/api/adhoc-balances/R2")).count();
    }

    @Test
    public void anAmountOutsideOneToTwoHundredFiftyIsRefused() throws Exception {
        TopUpFragment topUp = topUp(servers, "Electricity");
        View screen = topUp.requireView();
        EditText amount = screen.findViewById(R.id.topUpAmountEditText);
        View confirm = screen.findViewById(R.id.confirmTopUpButton);
        // 251 is one above £250 and 0 one below £1; each must disable confirm and set the range
        // message on the input layout.
        for (String bad : new String[] {"251", "0"}) {
            amount.setText(bad);
            await(() -> !confirm.isEnabled() ? confirm : null);
            assertEquals("Please enter an amount from £1 to £250",
                    String.valueOf(((TextInputLayout) screen.findViewById(R.id.topUpAmountInput)).getError()));
        }
        amount.setText("250");
        await(() -> confirm.isEnabled() ? confirm : null); // the largest top-up allowed
    }
}
