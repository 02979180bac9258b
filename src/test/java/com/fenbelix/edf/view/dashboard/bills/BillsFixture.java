package com.fenbelix.edf.view.dashboard.bills;

import static com.fenbelix.edf.testing.Servers.await;

import android.view.View;
import androidx.fragment.app.Fragment;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivityTest;
import com.fenbelix.edf.view.dashboard.DashBoardFragment;
import com.fenbelix.edf.view.dashboard.home.HomeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The bills area of the default customer (account A1, budget direct debit, £12.34 in credit): the
 * back end's bill history and bills-and-payments answers, and the way to the bills tab.
 */
public final class BillsFixture {
    /**
     * The bill history hands these URLs back in the invoice request as fileUrl, and
     * ViewBillFragmentTest names the kept file by the MD5 of this exact text, so changing it
     * changes the expected file name.
     */
    public static final String LATEST_INVOICE = "https://example.com/bills/2026-11.pdf";
    public static final String EARLIER_INVOICE = "https://example.com/bills/2026-08.pdf";

    private BillsFixture() {}

    /** One bill of the history: its date (yyyy-MM-dd), balance and invoice URL (null: no invoice). */
    public static String bill(String date, String amount, String invoiceUrl) {
        // The amount goes in unquoted as a JSON number, so it must be a plain numeral such as
        // "42.5", never "£42.50". A null URL gives "invoice":null, not an empty list. The bill
        // date doubles as the due date.
        return "{\"billDate\":\"" + date + "\",\"dueDate\":\"" + date + "\",\"accountBalanceAmount\":" + amount + ",\"dueAmount\":" + amount
                + ",\"invoice\":" + (invoiceUrl == null ? "null" : "[{\"invoiceURL\":\"" + invoiceUrl + "\"}]") + "}";
    }

    /** The bill history call's answer for account A1, latest bill first. */
    public static String history(String... bills) {
        // With no bills, the list is an empty JSON array.
        return "{\"outcome\":\"OK\",\"result\":{\"customerID\":\"" + Customer.BPID + "\",\"accounts\":[{\"outcome\":\"OK\",\"account\":\"A1\","
                + "\"billingHistoryDetails\":[" + String.join(",", bills) + "]}]}}";
    }

    /** Three bills: 15 Nov 2026 (£42.50), 15 Aug 2026 (£38.10) and 15 May 2026 (£20.00, without an invoice). */
    public static String history() {
        // The amounts have no trailing zero ("42.5"); the screens still show "£42.50", so the
        // tests check the app's own formatting.
        return history(bill("2026-11-15", "42.5", LATEST_INVOICE), bill("2026-08-15", "38.1", EARLIER_INVOICE),
                bill("2026-05-15", "20.0", null));
    }

    /** The bills-and-payments call's answer: the last bill, £42.50 for 15 October to 14 November 2026. */
    public static String payments() {
        // The tests expect the bills tab to show the billing period "15 October 2026 to 14
        // November 2026" and the payment amount "85.00" from this answer.
        return "{\"outcome\":\"OK\",\"result\":{\"customerID\":\"" + Customer.BPID + "\",\"message\":\"\",\"premiseNumber\":\"1\","
                + "\"accounts\":[{\"account\":\"A1\",\"accountBalance\":\"-12.34\",\"lastBillAmount\":\"42.50\","
                + "\"lastBillStartDate\":\"2026-10-15\",\"lastBillEndDate\":\"2026-11-14\",\"hasNoBills\":false,"
                + "\"installmentPlanAmount\":\"85.00\"}],\"comingUp\":[],\"pastActivity\":[]}}";
    }

    /** The back end of the default customer with the bill history and the bills-and-payments answer. */
    public static Servers answer(Servers servers) {
        // A test that registers another answer for one of these requests afterwards overrides it,
        // leaving the rest of this back end in place.
        return Customer.answer(servers).answer("POST bills/history", history()).answer("POST bills/payments", payments());
    }

    /** The signed-in customer's bills tab, from the launch through the dashboard's bottom navigation. */
    public static BillsFragment open() throws InterruptedException {
        // Both are set before the launch, so the activity starts with the customer signed in and
        // past onboarding.
        Customer.sawOnboarding();
        Servers.signIn(Customer.EMAIL, Customer.BPID);
        AfterLoginActivity activity = Servers.launch(AfterLoginActivity.class);
        DashBoardFragment dashboard = AfterLoginActivityTest.dashboard(activity);
        // Waiting for the home tab first means the bottom navigation is set up before the bills
        // item is selected.
        AfterLoginActivityTest.tab(dashboard, HomeFragment.class);
        ((BottomNavigationView) dashboard.requireView().findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.billsFragment);
        return AfterLoginActivityTest.tab(dashboard, BillsFragment.class);
    }

    /** The view {@code id} of {@code fragment}, once it is shown. */
    public static <T extends View> T shownView(Fragment fragment, int id) throws InterruptedException {
        // await keeps polling while this returns null, so a view that exists but is not yet shown
        // keeps the wait going.
        return await(() -> {
            T view = fragment.requireView().findViewById(id);
            return view != null && view.isShown() ? view : null;
        });
    }

    /** The request the back end was sent for {@code path} (below /api/), once it is sent. */
    public static RecordedRequest sent(Servers servers, String path) throws InterruptedException {
        // The path must match exactly, query included. Only the first matching request is
        // returned; later repeats are not looked at.
        return await(() -> servers.sent.stream().filter(request -> request.getPath().equals("/api/" + path)).findFirst().orElse(null));
    }

    /** The text of the view {@code id} of {@code fragment}, once it is shown with a text. */
    public static String text(Fragment fragment, int id) throws InterruptedException {
        android.widget.TextView view = shownView(fragment, id);
        // A view can be shown before its data arrives, so an empty text keeps the wait going.
        return await(() -> view.getText().length() > 0 ? view.getText().toString() : null);
    }
}
