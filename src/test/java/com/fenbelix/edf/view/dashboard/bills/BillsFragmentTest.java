/*
 * Checks the bills tab against canned back-end answers. Each test may first replace one of
 * BillsFixture's default answers on the shared Servers rule, then opens the tab through
 * BillsFixture.open, reads its views' texts, and follows a tap to the fragment that takes the
 * activity's content container. An override has to be registered before the tab opens, because the
 * tab makes its calls as it opens.
 */
package com.fenbelix.edf.view.dashboard.bills;

import static com.fenbelix.edf.view.dashboard.bills.BillsFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.dashboard.help.contextualhelp.ContextualHelpFragment;
import com.fenbelix.edf.view.dashboard.payment.amount.EnterAmountFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The bills tab: the balance explained, the latest bill, the direct debit and the way to pay. */
@RunWith(AppTestRunner.class)
public class BillsFragmentTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets a fresh Servers
     * with BillsFixture's answers and no earlier test's overrides.
     */
    @Rule
    public final Servers servers = BillsFixture.answer(new Servers());

    @Test
    public void billsShowTheBalanceInCreditTheLatestBillAndTheDirectDebitAndPayOpensTheAmount() throws Exception {
        BillsFragment bills = BillsFixture.open();
        assertEquals("12.34", text(bills, R.id.balance));
        assertEquals("In credit", text(bills, R.id.balanceDebitTextView));
        assertEquals("Your account is in credit", text(bills, R.id.errorInfoView));
        assertEquals("15 October 2026 to 14 November 2026", text(bills, R.id.billingPeriod));
        assertEquals("£42.50", text(bills, R.id.latestBillAmount));
        assertEquals("Monthly Direct Debit", text(bills, R.id.paymentMethod));
        assertEquals("15th of every month", text(bills, R.id.paymentDue));
        assertEquals("85.00", text(bills, R.id.yourPaymentAmountValue));

        // Extra payment opens the amount screen, which starts at 0.00 here even though the account
        // is 12.34 in credit.
        BillsFixture.shownView(bills, R.id.extraPaymentButton).performClick();
        EnterAmountFragment amount = Servers.shown(bills.requireActivity(), R.id.content_fragment, EnterAmountFragment.class);
        assertEquals("0.00", text(amount, R.id.payment_amount));
    }

    @Test
    public void aDebitIsExplainedByItsHelpAndAFailedBillHistorySaysSo() throws Exception {
        // This replaces the default accounts answer with a balance of 25.00 on the same two
        // contracts. Per the assertions below, the tab then reads "In debit" instead of the
        // default "In credit".
        servers.answer("GET accounts?bpid=1001&accounts=A1", Customer.accounts("A1", "25.00", "01",
                Customer.contract("C1", "01", "E123"), Customer.contract("C2", "02", "G456")));
        // A body that is not JSON makes the history call fail, and the tab reports that in the
        // latest-bill error view rather than the bill amount.
        servers.answer("POST bills/history", "Service unavailable");
        BillsFragment bills = BillsFixture.open();
        assertEquals("In debit", text(bills, R.id.balanceDebitTextView));
        assertEquals("Something went wrong loading your bills history", text(bills, R.id.latestBillErrorView));

        // The view that only states the balance in the first test becomes a link to the matching
        // help once the account is in debit.
        BillsFixture.shownView(bills, R.id.errorInfoView).performClick();
        ContextualHelpFragment help = Servers.shown(bills.requireActivity(), R.id.content_fragment, ContextualHelpFragment.class);
        assertEquals("Why am I in debit?", text(help, R.id.title));
    }

    @Test
    public void aSingleBillWithoutAnInvoiceOffersNeitherItsPdfNorAHistory() throws Exception {
        // One bill of 42.5 with a null invoice. The amount is formatted as £42.50, the PDF button
        // is disabled because there is no invoice, and the previous-bills button is GONE because
        // the history holds a single bill.
        servers.answer("POST bills/history", BillsFixture.history(BillsFixture.bill("2026-11-15", "42.5", null)));
        BillsFragment bills = BillsFixture.open();
        assertEquals("£42.50", text(bills, R.id.latestBillAmount));
        assertFalse(BillsFixture.shownView(bills, R.id.viewLatestBillButton).isEnabled());
        assertEquals(View.GONE, bills.requireView().findViewById(R.id.viewPreviousBillsButton).getVisibility());
    }

    @Test
    public void aSettledDirectDebitAccountOffersHowItsDirectDebitWorks() throws Exception {
        // A balance of 0.00 with the default direct debit, so make payment opens the Direct Debit
        // help page.
        servers.answer("GET accounts?bpid=1001&accounts=A1", Customer.accounts("A1", "0.00", "01",
                Customer.contract("C1", "01", "E123"), Customer.contract("C2", "02", "G456")));
        BillsFragment bills = BillsFixture.open();
        BillsFixture.shownView(bills, R.id.makePaymentButton).performClick();
        ContextualHelpFragment help = Servers.shown(bills.requireActivity(), R.id.content_fragment, ContextualHelpFragment.class);
        assertEquals("How your Direct Debit works", text(help, R.id.title));
    }
}
