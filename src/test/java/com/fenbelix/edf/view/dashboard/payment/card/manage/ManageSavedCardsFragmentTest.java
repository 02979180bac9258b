/*
 * Reaches the saved cards by typing 2500 pence on the amount screen opened from the bills tab,
 * then works on the list through PaymentFixture's helpers. The card gateway declines by default,
 * so only the payment test approves charges. Swipe deletion is driven by calling the list's
 * ItemTouchHelper callback directly, found by reflection. The delete answer is changed between
 * swipes, and the request bodies the server recorded show which token was charged or deleted.
 */
package com.fenbelix.edf.view.dashboard.payment.card.manage;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.view.dashboard.bills.BillsFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.dashboard.bills.BillsFixture;
import com.fenbelix.edf.view.dashboard.bills.BillsFragment;
import com.fenbelix.edf.view.dashboard.bills.payments.ManagePaymentsFragment;
import com.fenbelix.edf.view.dashboard.payment.PaymentFixture;
import com.fenbelix.edf.view.dashboard.payment.confirmation.PaymentConfirmationFragment;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import standin.verifone.VerifoneGatewayStandIn;

/** The saved cards: paying £25.00 with one, deleting one, and the page shown when they fail to load. */
@RunWith(AppTestRunner.class)
public class ManageSavedCardsFragmentTest {
    /** A Visa card, a Mastercard that pays an auto top-up, and a card of a type the app does not know. */
    static final String CARDS = PaymentFixture.cards(
            PaymentFixture.card("1111", "VISA", "2030-12-31", "TOKEN-VISA", ""),
            PaymentFixture.card("2222", "MAST", "2029-06-30", "TOKEN-MAST", "X"),
            PaymentFixture.card("3333", "DINERS", "2030-01-31", "TOKEN-DINERS", ""));

    /**
     * PaymentFixture.answer also sets the card gateway to decline, so approval set by one test
     * does not carry over to the next.
     */
    @Rule
    public final Servers servers = PaymentFixture.answer(new Servers(), CARDS);

    private static String number(RecyclerView rows, int position) {
        return ((TextView) rows.getChildAt(position).findViewById(R.id.cardNumber)).getText().toString();
    }

    @Test
    public void theSavedCardsAreListedAndTheChosenOneIsChargedOnceItsCvvIsThreeDigits() throws Exception {
        // Approval is needed for the payment to reach the confirmation screen.
        VerifoneGatewayStandIn.setChargesApproved(true);
        // "2500" is pence, which the confirmation shows as £25.00.
        ManageSavedCardsFragment saved = PaymentFixture.pay(PaymentFixture.enterAmount(), "2500", ManageSavedCardsFragment.class);
        // The card of an unknown type is left out: two cards and the add-card row.
        RecyclerView rows = PaymentFixture.rows(saved, 3);
        assertTrue(number(rows, 0), number(rows, 0).contains("1111"));
        assertTrue(number(rows, 1), number(rows, 1).contains("2222"));

        rows.getChildAt(1).performClick();
        // Tapping the row shows its CVV field, so the test waits until that field is on screen.
        EditText cvv = await(() -> rows.getChildAt(1).findViewById(R.id.cvvView).isShown() ? (EditText) rows.getChildAt(1).findViewById(R.id.cvvView) : null);
        View pay = rows.getChildAt(1).findViewById(R.id.payButton);
        // Pay stays disabled for "32" (too short) and "3a1" (not all digits), and is enabled only
        // for "321".
        cvv.setText("32");
        assertFalse(pay.isEnabled());
        cvv.setText("3a1");
        assertFalse(pay.isEnabled());
        cvv.setText("321");
        assertTrue(pay.isEnabled());
        pay.performClick();
        PaymentConfirmationFragment done = Servers.shown(saved.requireActivity(), R.id.content_fragment, PaymentConfirmationFragment.class);
        assertEquals("Thanks, your payment of £25.00 has been made.", text(done, R.id.confirmationMessage));
        String opened = PaymentFixture.bodies(servers, "payments/transactions").get(0);
        // The charge carries the token of row 1, the Mastercard that was tapped.
        assertTrue(opened, opened.contains("\"tokenId\":\"TOKEN-MAST\",\"isTransactionSuccess\":\"A\""));
    }

    @Test
    public void aSwipedCardIsDeletedUnlessItPaysAnAutoTopUpOrTheBackEndRefuses() throws Exception {
        ManageSavedCardsFragment saved = PaymentFixture.pay(PaymentFixture.enterAmount(), "2500", ManageSavedCardsFragment.class);
        RecyclerView rows = PaymentFixture.rows(saved, 3);
        // The callback is invoked directly with a view holder and a direction, which avoids
        // simulating a drag.
        ItemTouchHelper.Callback swipe = swipeCallback(rows);

        // Row 1 is the Mastercard flagged "X" for auto top-up. The refusal is decided locally:
        // only the two swipes on row 0 appear among the delete bodies below.
        swipe.onSwiped(rows.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        assertEquals("You can't delete this card because you use it for auto top-up.", text(saved, R.id.manageCardsErrorText));
        // A body that is not JSON makes the next delete fail. The error text then appears and all
        // three rows stay.
        servers.answer("POST cards/delete", "Service unavailable");
        swipe.onSwiped(rows.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        await(() -> "Something went wrong. Please try again later.".equals(((TextView) saved.requireView().findViewById(R.id.manageCardsErrorText)).getText().toString()) ? saved : null);
        assertEquals(3, rows.getChildCount());
        servers.answer("POST cards/delete", "{\"outcome\":\"success.card.deleted\"}");
        // With the success answer back, the Visa is removed and the Mastercard moves up to row 0.
        swipe.onSwiped(rows.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        PaymentFixture.rows(saved, 2);
        assertTrue(number(rows, 0), number(rows, 0).contains("2222"));
        List<String> deleted = PaymentFixture.bodies(servers, "cards/delete");
        assertEquals(2, deleted.size());
        // The second delete body names the Visa by customer 1001, account A1, its last digits and
        // its token.
        assertTrue(deleted.get(1), deleted.get(1).contains("\"customerID\":\"1001\",\"account\":\"A1\",\"cardNumber\":\"1111\""));
        assertTrue(deleted.get(1), deleted.get(1).contains("\"tokenID\":\"TOKEN-VISA\""));
    }

    @Test
    public void savedCardsThatFailToLoadShowTheErrorPage() throws Exception {
        // A failing cards search, reached through manage payments, leads to the saved-card error
        // page instead of the list.
        servers.answer("POST cards/search", "Service unavailable");
        BillsFragment bills = BillsFixture.open();
        BillsFixture.shownView(bills, R.id.managePaymentsButton).performClick();
        ManagePaymentsFragment payments = Servers.shown(bills.requireActivity(), R.id.content_fragment, ManagePaymentsFragment.class);
        BillsFixture.shownView(payments, R.id.manage_cards_button).performClick();
        SavedCardLoadingErrorFragment error = Servers.shown(bills.requireActivity(), R.id.content_fragment, SavedCardLoadingErrorFragment.class);
        assertEquals("Sorry, we couldn't load your saved cards. Please try again.", text(error, R.id.savedCardLoadingErrorMessage));
    }

    /** The swipe-to-delete callback that the saved cards screen attached to its list. */
    private static ItemTouchHelper.Callback swipeCallback(RecyclerView rows) throws Exception {
        // ItemTouchHelper attaches to a RecyclerView as an item decoration, so it is found among
        // the decorations. Its private mCallback field holds the screen's callback.
        for (int i = 0; i < rows.getItemDecorationCount(); i++) {
            if (rows.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                return (ItemTouchHelper.Callback) callback.get(rows.getItemDecorationAt(i));
            }
        }
        // Reached only if the list has no ItemTouchHelper attached.
        throw new AssertionError("no swipe on the saved cards");
    }
}
