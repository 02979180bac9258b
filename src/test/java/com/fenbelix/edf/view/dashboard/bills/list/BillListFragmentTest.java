/*
 * Drives the bill history screen the way a customer reaches it: open the bills tab, press the
 * previous-bills button, wait for the list fragment in the content container, then read its rows.
 * The rule answers the server calls with the bills fixture, and one test swaps the history answer
 * before the screen is opened.
 */
package com.fenbelix.edf.view.dashboard.bills.list;

import static com.fenbelix.edf.testing.Servers.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.dashboard.bills.BillsFixture;
import com.fenbelix.edf.view.dashboard.bills.BillsFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The bill history: every bill of the server's history, latest first. */
@RunWith(AppTestRunner.class)
public class BillListFragmentTest {
    @Rule
    public final Servers servers = BillsFixture.answer(new Servers());

    /**
     * Reads a row's text field by child index, which follows the attached child views rather than
     * an adapter position, so it holds only while every row is laid out.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** The previous bills' list, opened from the bills tab, once it shows {@code count} bills. */
    private static RecyclerView open(int count) throws InterruptedException {
        BillsFragment bills = BillsFixture.open();
        BillsFixture.shownView(bills, R.id.viewPreviousBillsButton).performClick();
        BillListFragment history = Servers.shown(bills.requireActivity(), R.id.content_fragment, BillListFragment.class);
        RecyclerView list = history.requireView().findViewById(R.id.bill_recycler);
        // The lambda yields the list only once exactly count rows are attached, and null before
        // that, so the caller gets a fully shown list.
        return await(() -> list.getChildCount() == count ? list : null);
    }

    @Test
    public void previousBillsListTheHistoryAndOfferTheInvoicesThatExist() throws Exception {
        RecyclerView list = open(3);

        assertEquals("15 Nov 2026", row(list, 0, R.id.bill_date));
        assertEquals("£42.50", row(list, 0, R.id.bill_amount));
        assertEquals("15 Aug 2026", row(list, 1, R.id.bill_date));
        assertEquals("£38.10", row(list, 1, R.id.bill_amount));
        assertEquals("15 May 2026", row(list, 2, R.id.bill_date));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.download_icon).getVisibility());
        // The oldest bill came without an invoice, so it offers nothing to download.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.download_icon).getVisibility());
    }

    @Test
    public void aBillWithAnEmptyInvoiceListIsListedWithNothingToDownload() throws Exception {
        // Must run before open, which triggers the history call; String.replace swaps every "null"
        // in the second bill's JSON for [], turning its missing invoice into an empty list.
        servers.answer("POST bills/history", BillsFixture.history(BillsFixture.bill("2026-11-15", "42.5", BillsFixture.LATEST_INVOICE),
                BillsFixture.bill("2026-08-15", "38.1", null).replace("null", "[]")));
        RecyclerView list = open(2);
        assertEquals("15 Aug 2026", row(list, 1, R.id.bill_date));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.download_icon).getVisibility());
    }
}
