package com.fenbelix.edf.view.dashboard.payment;

import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.dashboard.bills.BillsFixture;
import com.fenbelix.edf.view.dashboard.bills.BillsFragment;
import com.fenbelix.edf.view.dashboard.payment.amount.EnterAmountFragment;
import com.fenbelix.edf.view.dashboard.payment.card.details.EnterCardDetailsFragment;
import java.util.List;
import java.util.stream.Collectors;
import standin.verifone.VerifoneGatewayStandIn;

/**
 * Card payments of the default customer: the back end's saved cards, payment transactions and card
 * saves, the way from the bills tab to the amount screen, and the card gateway's stand-in, which
 * declines unless a test approves.
 */
public final class PaymentFixture {
    /**
     * Holds static helpers only; never instantiated.
     */
    private PaymentFixture() {}

    /** A saved card of the cards search: its last digits, type code, expiry (yyyy-MM-dd), token and auto top-up flag. */
    public static String card(String digits, String type, String expiry, String token, String autoTopUp) {
        // Every field is a quoted string, the auto top-up flag included. Each card is linked to
        // account A1 only.
        return "{\"cardDigits\":\"" + digits + "\",\"cardType\":\"" + type + "\",\"cardExpiry\":\"" + expiry + "\",\"validFrom\":\"\","
                + "\"cardToken\":\"" + token + "\",\"isAutoTopUp\":\"" + autoTopUp + "\",\"accounts\":[\"A1\"]}";
    }

    /** The cards search's answer. */
    public static String cards(String... cards) {
        // With no cards, the result is "[]": the customer has no saved cards.
        return "{\"outcome\":\"OK\",\"result\":[" + String.join(",", cards) + "]}";
    }

    /** The back end of the default customer's bills, with the saved cards {@code cards}, and payment and card calls that succeed. */
    public static Servers answer(Servers servers, String cards) {
        // The approval flag is static and outlives a test, so it is reset to declining before
        // every fixture.
        VerifoneGatewayStandIn.setChargesApproved(false);
        return BillsFixture.answer(servers)
                .answer("POST cards/search", cards)
                .answer("POST payments/transactions", "{\"outcome\":\"success.payment.posting-complete\",\"result\":"
                        + "{\"documentNumbers\":[{\"invoicePayment\":\"900001\"}]}}")
                .answer("POST cards", "{\"outcome\":\"success.card.saved\"}")
                .answer("POST cards/delete", "{\"outcome\":\"success.card.deleted\"}");
    }

    /** The amount screen, opened by the bills tab's extra payment, once it shows the balance it loaded (it formats typing from then on). */
    public static EnterAmountFragment enterAmount() throws InterruptedException {
        BillsFragment bills = BillsFixture.open();
        BillsFixture.shownView(bills, R.id.extraPaymentButton).performClick();
        EnterAmountFragment amount = Servers.shown(bills.requireActivity(), R.id.content_fragment, EnterAmountFragment.class);
        // Reading the field waits until the loaded balance is shown; only after that does typing
        // get formatted.
        BillsFixture.text(amount, R.id.payment_amount);
        return amount;
    }

    /** Types {@code digits} (pence) as the amount to pay, pays it and gives the next screen, of {@code type}. */
    public static <T extends Fragment> T pay(EnterAmountFragment amount, String digits, Class<T> type) throws InterruptedException {
        EditText input = BillsFixture.shownView(amount, R.id.payment_amount);
        // Pence as typed: "2500" is £25.00.
        input.setText(digits);
        amount.requireView().findViewById(R.id.enter_amount_button).performClick();
        return Servers.shown((FragmentActivity) amount.requireActivity(), R.id.content_fragment, type);
    }

    /** What the back end was sent for {@code path} (below /api/), every body in order. */
    public static List<String> bodies(Servers servers, String path) {
        return servers.sent.stream().filter(request -> request.getPath().equals("/api/" + path))
                .map(request -> request.getBody().clone().readUtf8()).collect(Collectors.toList());
    }

    /** Types a card (number, expiry MM/YY, CVV) into the card details screen and waits until it may pay. */
    public static void typeCard(EnterCardDetailsFragment card, String number, String expiry, String cvv) throws InterruptedException {
        View view = card.requireView();
        ((EditText) view.findViewById(R.id.cardNumber)).setText(number);
        ((EditText) view.findViewById(R.id.expiryDate)).setText(expiry);
        ((EditText) view.findViewById(R.id.cvvView)).setText(cvv);
        // The pay button enables only once the typed card is accepted, so paying before this wait
        // would be ignored.
        Servers.await(() -> view.findViewById(R.id.payButton).isEnabled() ? view : null);
    }

    /** The saved cards' rows (the cards, then the add-card row) once {@code count} are shown. */
    public static RecyclerView rows(Fragment savedCards, int count) throws InterruptedException {
        RecyclerView rows = savedCards.requireView().findViewById(R.id.cardRecyclerView);
        // The count includes the add-card row: two saved cards give 3.
        return Servers.await(() -> rows.getChildCount() == count ? rows : null);
    }

    /** Selects the saved card at {@code position}, types its CVV and pays with it. */
    public static void payWithSavedCard(Fragment savedCards, int position, String cvv) throws InterruptedException {
        RecyclerView rows = savedCards.requireView().findViewById(R.id.cardRecyclerView);
        rows.getChildAt(position).performClick();
        // The CVV field is looked up in the clicked row and used only once it is shown.
        EditText cvvInput = Servers.await(() -> {
            EditText input = rows.getChildAt(position).findViewById(R.id.cvvView);
            return input.isShown() ? input : null;
        });
        cvvInput.setText(cvv);
        rows.getChildAt(position).findViewById(R.id.payButton).performClick();
    }
}
