/*
 * Checks the pay-as-you-go top-up history screen: the list built from the history call, its fuel
 * filter and the details screen that a row opens. The servers rule answers the customer's calls
 * with PaygCustomer's data plus history(), which item() assembles from one JSON entry per top-up.
 * open() reaches the screen through the hub, and row() fetches rows once they are laid out, so
 * each test reads views only after awaiting the state it needs. A test can answer the history call
 * again before opening the screen to try other data.
 */
package com.fenbelix.edf.view.payg.paygpage.topuphistory;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.shown;
import static com.fenbelix.edf.view.payg.paygpage.PaygHubFragmentTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.payg.PaygCustomer;
import com.fenbelix.edf.view.payg.paygpage.PaygHubFragment;
import com.fenbelix.edf.view.payg.paygpage.PaygHubFragmentTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone of 360 by 740 dp
public class TopUpHistoryFragmentTest {
    @Rule
    public final Servers servers = PaygCustomer.answer(new Servers()).answer("POST top-ups/history", history());

    /** The history call's answer: electricity E1 topped up £20 online and £10 by auto top-up, gas G1 £25 in the app. */
    static String history() {
        return "{\"outcome\":\"success.payment.topuphistory.retrieved\",\"accounts\":[{\"account\":\"E1\",\"contract\":\"C1\",\"history\":["
                + item("11111222223333344444", "2026-12-01", "POR", "USC", "20.00", "01") + ","
                + item("55555666667777788888", "2026-11-20", "ATU", "USC", "10.00", "01") + "]},"
                + "{\"account\":\"G1\",\"contract\":\"C2\",\"history\":[" + item(null, "2026-11-15", "MAP", "UAF", "25.00", "02") + "]}]}";
    }

    /**
     * Builds one history entry as JSON. A null utrn is written as the JSON literal null rather
     * than as a quoted string. The one date fills the generation, applied and posting dates, while
     * the times are fixed. Key names are kept exactly as written, utrnGenrationTime included.
     */
    static String item(String utrn, String date, String channel, String status, String amount, String division) {
        return "{\"utrn\":" + (utrn == null ? "null" : "\"" + utrn + "\"") + ",\"utrnGenerationDate\":\"" + date + "\",\"utrnGenrationTime\":\"10:00:00\","
                + "\"utrnAppliedDate\":\"" + date + "\",\"utrnAppliedTime\":\"10:05:00\",\"topUpChannel\":\"" + channel + "\","
                + "\"paymentPostingDate\":\"" + date + "\",\"paymentPostingTime\":\"10:00:00\",\"utrnStatus\":\"" + status + "\","
                + "\"topUpAmount\":\"" + amount + "\",\"division\":\"" + division + "\"}";
    }

    /** The top-up history, opened from the PAYG hub's history button. */
    static TopUpHistoryFragment open(Servers servers) throws InterruptedException {
        PaygHubFragment hub = PaygHubFragmentTest.hub(servers);
        RecyclerView hubList = hub.requireView().findViewById(R.id.recyclerView);
        // The hub's rows may not be laid out yet, so the supplier scans the shown children for the
        // first one holding a secondary button and gives null until one is there; await hands that
        // button back to be clicked.
        await(() -> {
            for (int i = 0; i < hubList.getChildCount(); i++) {
                View button = hubList.getChildAt(i).findViewById(R.id.secondaryButton);
                if (button != null) return button;
            }
            return null;
        }).performClick();
        // Returns the TopUpHistoryFragment once the click has placed it in the content container.
        return shown(hub.requireActivity(), R.id.content_fragment, TopUpHistoryFragment.class);
    }

    @Test
    public void historyListsBothFuelsTopUpsAndOpensOnesDetails() throws Exception {
        TopUpHistoryFragment history = open(servers);
        FragmentActivity activity = history.requireActivity();
        View screen = history.requireView();
        RecyclerView list = screen.findViewById(R.id.topUpHistoryRecyclerView);
        // Each account's latest top-up: electricity's £20 online, gas's failed £25.
        await(() -> list.getAdapter().getItemCount() == 2 ? list : null);
        // Rows are read through row() because a RecyclerView only has views for the positions it
        // has laid out.
        assertEquals("01 December 2026", text(row(list, 0), R.id.top_up_date));
        assertEquals("Electricity top-up: £20", text(row(list, 0), R.id.top_up_fuel_and_amount));
        assertEquals("15 November 2026", text(row(list, 1), R.id.top_up_date));
        assertEquals("Gas top-up: £25", text(row(list, 1), R.id.top_up_fuel_and_amount));

        ((LinearLayout) screen.findViewById(R.id.fuelTypeToggle)).getChildAt(2).performClick(); // Gas
        // Filtering to gas leaves only G1's single top-up, so the list must drop to one row before
        // that row is clicked.
        await(() -> list.getAdapter().getItemCount() == 1 ? list : null);
        row(list, 0).performClick();
        View details = shown(activity, R.id.content_fragment, TopUpDetailsFragment.class).requireView();
        View error = details.findViewById(R.id.errorView);
        // The details screen's error view appears for this failed top-up; waiting for it means the
        // details are filled in before they are read.
        await(() -> error.isShown() ? error : null);
        assertEquals("Gas", text(details, R.id.fuelTypeText));
        // Every detail row uses the same rowValue id, so each value is looked up inside its own
        // row.
        assertEquals("£25", text(details.findViewById(R.id.amountRow), R.id.rowValue));
        assertEquals("15/11/2026", text(details.findViewById(R.id.dateRow), R.id.rowValue));
        // The MAP channel from the answer is shown as this label.
        assertEquals("Mobile app", text(details.findViewById(R.id.channelRow), R.id.rowValue));
        assertEquals(View.GONE, details.findViewById(R.id.utrnRow).getVisibility()); // a failed top-up without a UTRN
        assertEquals("Sorry, this top-up didn't go through. If money has left your account, please contact us.", text(details, R.id.errorView));
    }

    @Test
    public void anAccountWithoutTopUpsLeavesTheOtherAccountsHistory() throws Exception {
        // Answers the history call again before the screen opens, now with G1's history empty; the
        // test relies on this answer being the one the screen receives.
        servers.answer("POST top-ups/history", "{\"outcome\":\"success.payment.topuphistory.retrieved\",\"accounts\":[{\"account\":\"E1\","
                + "\"contract\":\"C1\",\"history\":[" + item("11111222223333344444", "2026-12-01", "POR", "USC", "20.00", "01") + "]},"
                + "{\"account\":\"G1\",\"contract\":\"C2\",\"history\":[]}]}");
        RecyclerView list = open(servers).requireView().findViewById(R.id.topUpHistoryRecyclerView);
        // An account with an empty history adds no row, so only E1's top-up remains.
        await(() -> list.getAdapter().getItemCount() == 1 ? list : null);
        assertEquals("Electricity top-up: £20", text(row(list, 0), R.id.top_up_fuel_and_amount));
    }

    /** The history's row at {@code position}, scrolled into view. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        // findViewByPosition gives null until a layout pass after the scroll has placed the row,
        // so await keeps polling until the row exists.
        list.scrollToPosition(position);
        return await(() -> list.getLayoutManager().findViewByPosition(position));
    }
}
