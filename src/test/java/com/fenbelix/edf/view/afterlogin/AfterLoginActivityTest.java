/*
 * Robolectric tests that drive AfterLoginActivity against scripted back-end answers and check
 * where the signed-in customer lands: the premise or account selectors, the unsupported screen, or
 * the dashboard and its tabs, drawer, home messages and back handling. Each test can first replace
 * some of the default customer's answers with servers.answer, then mark onboarding as seen, sign
 * in and launch the activity. It then polls with await until the expected fragment or view
 * appears, and finally checks the screen and the request paths recorded in servers.sent. The
 * public static helpers dashboard, tab and loadedDashboard are also used by BillsFixture to reach
 * the bills tab.
 */
package com.fenbelix.edf.view.afterlogin;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.launch;
import static com.fenbelix.edf.testing.Servers.shown;
import static com.fenbelix.edf.testing.Servers.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import com.amazonaws.mobileconnectors.pinpoint.targeting.endpointProfile.EndpointProfile;
import com.edf.mobile.R;
import com.fenbelix.edf.EdfApp;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.binding.PremiseItemBindingBase;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.login.unsupported.UnsupportedUserFragment;
import com.fenbelix.edf.view.premiseselector.PremiseSelectorFragment;
import com.fenbelix.edf.view.premiseselector.accounts.AccountSelectorFragment;
import com.fenbelix.edf.view.dashboard.DashBoardFragment;
import com.fenbelix.edf.view.dashboard.help.HelpFragment;
import com.fenbelix.edf.view.dashboard.home.HomeFragment;
import com.fenbelix.edf.view.dashboard.readings.ReadingsFragment;
import com.fenbelix.edf.view.payg.paygpage.PaygHubFragment;
import com.fenbelix.edf.view.secondarynav.preferences.PreferencesFragmentTest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.joda.time.LocalDate;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The signed-in area, joined as the program joins it: from the launch to the dashboard's home. */
@RunWith(AppTestRunner.class)
public class AfterLoginActivityTest {
    /**
     * JUnit makes a new test instance per test method, so each test starts from the default
     * customer's answers and an empty servers.sent. Any answer a test overrides must be registered
     * before signedIn launches the activity.
     */
    @Rule
    public final Servers servers = Customer.answer(new Servers());

    /** The dashboard, once shown in the after-login host. */
    public static DashBoardFragment dashboard(AfterLoginActivity activity) throws InterruptedException {
        // Waits, through Servers.shown, until the content_fragment container holds a
        // DashBoardFragment, and returns it.
        return Servers.shown(activity, R.id.content_fragment, DashBoardFragment.class);
    }

    /** The dashboard's view once its drawer shows the customer's name, which comes with the dashboard's premises. */
    public static View loadedDashboard(AfterLoginActivity activity) throws InterruptedException {
        View screen = dashboard(activity).requireView();
        TextView name = screen.findViewById(R.id.name);
        // The drawer name is filled in only after the dashboard's premises load, so callers that
        // touch the toolbar switcher must wait here first. Plain dashboard gives no such
        // guarantee.
        await(() -> name.length() > 0 ? name : null);
        return screen;
    }

    /** The tab of {@code type} once shown in the dashboard's own host. */
    public static <T extends Fragment> T tab(DashBoardFragment dashboard, Class<T> type) throws InterruptedException {
        return await(() -> {
            // The dashboard's nested NavHostFragment can still be null right after the dashboard
            // appears, so each poll looks it up again instead of keeping it.
            NavHostFragment host = (NavHostFragment) dashboard.getChildFragmentManager().findFragmentById(R.id.navigationFragment);
            // The nested host's primary navigation fragment is its current destination, which is
            // the selected bottom-navigation tab.
            Fragment fragment = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
            // isInstance is false for null, so fragment.getView() is reached only for a real
            // fragment. Requiring a view lets callers use requireView on the result straight away.
            return type.isInstance(fragment) && fragment.getView() != null ? type.cast(fragment) : null;
        });
    }

    @Test
    public void signedInCustomerReachesTheDashboardHomeWithTheirPremisesAndAccounts() throws Exception {
        // With the default answers there is one premise with one account, A1, so no selector is
        // shown and the activity goes straight to the dashboard's home tab.
        Customer.sawOnboarding();
        Servers.signIn(Customer.EMAIL, Customer.BPID);
        AfterLoginActivity activity = launch(AfterLoginActivity.class);
        HomeFragment home = tab(dashboard(activity), HomeFragment.class);
        TextView greeting = home.requireView().findViewById(R.id.userGreeting);
        // The greeting is filled in asynchronously, so the test waits for its ending instead of
        // reading it once.
        await(() -> greeting.getText().toString().endsWith("Mx Jones") ? greeting : null);
        assertEquals("£12.34", ((TextView) home.requireView().findViewById(R.id.balance)).getText().toString());
        // The paths are matched exactly, query included, so the order of the query parameters
        // matters.
        assertTrue(servers.sent.stream().anyMatch(request -> request.getPath().equals("/api/premises?bpid=1001")));
        assertTrue(servers.sent.stream().anyMatch(request -> request.getPath().equals("/api/accounts?bpid=1001&accounts=A1")));
    }

    /** The signed-in customer's after-login activity, launched as the program starts. */
    private static AfterLoginActivity signedIn() throws InterruptedException {
        Customer.sawOnboarding();
        Servers.signIn(Customer.EMAIL, Customer.BPID);
        return launch(AfterLoginActivity.class);
    }

    /** Row {@code position} of the list once it holds {@code count} rows, scrolled into view. */
    private static View row(RecyclerView list, int count, int position) throws InterruptedException {
        // Waits for an adapter holding exactly count rows. With a different final count the wait
        // never succeeds, which keeps partly filled lists from passing.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count ? list : null);
        // findViewHolderForAdapterPosition finds only rows that are laid out, so the row is
        // scrolled into view first and then polled for.
        list.scrollToPosition(position);
        return await(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Exact match on the full path below /api/, so "customer-activity" matches only a request with
     * no query string.
     */
    private boolean sent(String path) {
        return servers.sent.stream().anyMatch(request -> request.getPath().equals("/api/" + path));
    }

    @Test
    public void severalPremisesAreListedAndTheChosenOneOpensItsDashboard() throws Exception {
        // Two premises, with A1 and A2, make the premise selector appear. Only account A2 gets its
        // own accounts and next-best-action answers, because that is the premise the test picks.
        servers.answer("GET premises?bpid=1001", Customer.premises(new String[] {"1", "A1", "01"}, new String[] {"2", "A2", "01"}))
                .answer("GET accounts?bpid=1001&accounts=A2", Customer.accounts("A2", "-5.00", "01", Customer.contract("C3", "01", "E789")))
                .answer("GET next-best-action?businessPartner=1001&channels=A2", Customer.nextBestAction());
        AfterLoginActivity activity = signedIn();
        PremiseSelectorFragment selector = shown(activity, R.id.content_fragment, PremiseSelectorFragment.class);
        // The selector's binding is cast to PremiseItemBindingBase to reach its premiseList.
        RecyclerView list = ((PremiseItemBindingBase) selector.binding).premiseList;
        assertEquals("1 High Street, High Street, AB1 2CD", text(row(list, 2, 0), R.id.premiseAddress));
        View second = row(list, 2, 1);
        assertEquals("2 High Street, High Street, AB1 2CD", text(second, R.id.premiseAddress));
        // Picking the second premise should load account A2 and then report customer activity,
        // which the two checks below confirm.
        second.performClick();
        tab(dashboard(activity), HomeFragment.class);
        assertTrue(sent("accounts?bpid=1001&accounts=A2"));
        assertTrue(sent("customer-activity"));
    }

    /** One premise with direct-debit accounts A1 and A2, prepay account A3 and A4, which has no contracts. */
    private void oneTwoThreeAccounts() {
        // Each array holds an account, a payment code and a fuel letter. A4 is marked with no
        // contract, and the tests that use this setup expect only three rows (A1, A2, A3), so A4
        // is not listed.
        servers.answer("GET premises?bpid=1001", Customer.premiseWithAccounts(new String[] {"A1", "01", "E"}, new String[] {"A2", "01", "G"},
                new String[] {"A3", "08", "E"}, new String[] {"A4", "01", "G", "no contract"}));
    }

    @Test
    public void aPremiseWithSeveralAccountsListsThemAndTheChosenOneOpensItsDashboard() throws Exception {
        oneTwoThreeAccounts();
        servers.answer("GET accounts?bpid=1001&accounts=A2", Customer.accounts("A2", "-5.00", "01", Customer.contract("C3", "02", "G789")))
                .answer("GET next-best-action?businessPartner=1001&channels=A2", Customer.nextBestAction());
        AfterLoginActivity activity = signedIn();
        AccountSelectorFragment selector = shown(activity, R.id.content_fragment, AccountSelectorFragment.class);
        RecyclerView list = selector.requireView().findViewById(R.id.recyclerView);
        assertEquals("A1", text(row(list, 3, 0), R.id.accountNumber));
        assertEquals("A3", text(row(list, 3, 2), R.id.accountNumber));
        View second = row(list, 3, 1);
        assertEquals("A2", text(second, R.id.accountNumber));
        second.performClick();
        HomeFragment home = tab(dashboard(activity), HomeFragment.class);
        assertTrue(sent("accounts?bpid=1001&accounts=A2"));
        TextView balance = home.requireView().findViewById(R.id.balance);
        // The back end's "-5.00" for A2 shows as "£5.00": the sign is not shown. The balance is
        // filled in later, so the test waits for any text first.
        assertEquals("£5.00", await(() -> balance.length() > 0 ? balance : null).getText().toString());
    }

    @Test
    public void anUnsupportedAccountGoesToTheUnsupportedScreen() throws Exception {
        oneTwoThreeAccounts();
        AfterLoginActivity activity = signedIn();
        AccountSelectorFragment selector = shown(activity, R.id.content_fragment, AccountSelectorFragment.class);
        // Row 2 is A3, whose payment code is 08. Choosing it opens the unsupported screen, and the
        // check below shows that A3's accounts are never requested.
        row(((RecyclerView) selector.requireView().findViewById(R.id.recyclerView)), 3, 2).performClick();
        shown(activity, R.id.content_fragment, UnsupportedUserFragment.class);
        assertFalse(sent("accounts?bpid=1001&accounts=A3"));
    }

    /** The after-login host's current destination once it is {@code id}. */
    private static NavController at(AfterLoginActivity activity, int id) throws InterruptedException {
        // Polls the activity's top-level NavController until its current destination has the given
        // id, and returns the controller so the caller can pop back.
        NavController controller = Navigation.findNavController(activity, R.id.content_fragment);
        return await(() -> controller.getCurrentDestination().getId() == id ? controller : null);
    }

    @Test
    public void theDashboardsTabsAndDrawerEntriesOpenTheirScreens() throws Exception {
        AfterLoginActivity activity = signedIn();
        DashBoardFragment dashboard = dashboard(activity);
        tab(dashboard, HomeFragment.class);
        BottomNavigationView tabs = dashboard.requireView().findViewById(R.id.bottomNavView);
        // Without eligibility or pay-as-you-go answers, the dashboard has these four tabs in this
        // order.
        assertEquals(Arrays.asList(R.id.homeFragment, R.id.billsFragment, R.id.readingsFragment, R.id.helpFragment), menu(tabs));
        tabs.setSelectedItemId(R.id.readingsFragment);
        tab(dashboard, ReadingsFragment.class);
        tabs.setSelectedItemId(R.id.helpFragment);
        tab(dashboard, HelpFragment.class);

        // Pairs of a drawer button id and the destination it should open. Each is clicked in turn
        // and popped, so the next click starts from the dashboard again.
        int[][] drawer = {{R.id.menu_tariff_details_button, R.id.yourTariffFragment}, {R.id.menu_preforences_button, R.id.preferencesFragment},
                {R.id.menu_details_button, R.id.accountDetailsFragment}, {R.id.menu_tnc_button, R.id.registrationTermsFragment},
                {R.id.menu_feedback_button, R.id.feedbackFragment}, {R.id.logoutButton, R.id.logoutConfirmationFragment}};
        for (int[] entry : drawer) {
            // Looked up again after each pop, waiting until the dashboard is shown once more,
            // because popping back replaces what the container holds.
            DashBoardFragment shown = dashboard(activity);
            shown.requireView().findViewById(entry[0]).performClick();
            at(activity, entry[1]).popBackStack();
        }
        dashboard(activity).requireView().findViewById(R.id.menu_policies_button).performClick();
        // The policies entry starts an ACTION_VIEW intent whose data is the policies_url string
        // resource.
        Intent policies = started(activity);
        assertEquals(Intent.ACTION_VIEW, policies.getAction());
        assertEquals(activity.getString(R.string.policies_url), policies.getDataString());
        dashboard(activity).requireView().findViewById(R.id.smartMeterBookingView).performClick();
        Uri booking = started(activity).getData();
        // Only scheme, host and path are compared, so extra query parameters do not matter. The
        // contracc parameter must carry the current account, A1.
        assertEquals("https://example.com/dab", booking.getScheme() + "://" + booking.getHost() + booking.getPath());
        assertEquals("A1", booking.getQueryParameter("contracc"));
    }

    private static List<Integer> menu(BottomNavigationView tabs) {
        List<Integer> ids = new ArrayList<>();
        // Reads the menu item ids in display order, so the assertions check the order of the tabs
        // as well as which tabs appear.
        for (int i = 0; i < tabs.getMenu().size(); i++) ids.add(tabs.getMenu().getItem(i).getItemId());
        return ids;
    }

    @Test
    public void anEnergyHubAccountGetsTheEnergyHubTabAndItsAttributesGoToPinpoint() throws Exception {
        // An eligibility answer with isSmartDataVisEligible true adds the energy hub tab, placed
        // before help.
        servers.answer("POST energy-hub/eligibility", "{\"outcome\":\"success.smart.dataVis.eligibility.details-fetched\",\"result\":{"
                + "\"accounts\":[],\"isMultiMPAN\":false,\"isSmartDataVisEligible\":true,\"onBoardingStatus\":\"\"}}");
        AfterLoginActivity activity = signedIn();
        DashBoardFragment dashboard = dashboard(activity);
        BottomNavigationView tabs = dashboard.requireView().findViewById(R.id.bottomNavView);
        // The menu is rebuilt after the eligibility answer arrives, so the test waits for the
        // fifth item.
        await(() -> tabs.getMenu().size() == 5 ? tabs : null);
        assertEquals(Arrays.asList(R.id.homeFragment, R.id.billsFragment, R.id.readingsFragment, R.id.energyHubBaseFragment, R.id.helpFragment),
                menu(tabs));
        EdfApp app = (EdfApp) activity.getApplication();
        EndpointProfile endpoint = app.getOrCreatePinpointManager(app).getTargetingClient().currentEndpoint();
        // Attributes on the analytics endpoint are lists of strings and are set only after the
        // account loads. The wait on contractAccount also covers customerId, which is read without
        // waiting.
        assertEquals(Collections.singletonList("A1"), await(() -> endpoint.getAttribute("contractAccount")));
        assertEquals(Collections.singletonList("1001"), endpoint.getAttribute("customerId"));
    }

    @Test
    public void aPayAsYouGoCustomerGetsThePayAsYouGoTabs() throws Exception {
        // Registers the answers from the preferences test that make the default customer a smart
        // pay-as-you-go customer.
        PreferencesFragmentTest.smartPayAsYouGo(servers);
        DashBoardFragment dashboard = dashboard(signedIn());
        BottomNavigationView tabs = dashboard.requireView().findViewById(R.id.bottomNavView);
        // The default menu also has four items, so the size alone would match before the rebuild.
        // Checking that item 1 is the pay-as-you-go hub waits for the new menu.
        await(() -> tabs.getMenu().size() == 4 && tabs.getMenu().getItem(1).getItemId() == R.id.paygHubFragment ? tabs : null);
        assertEquals(Arrays.asList(R.id.homeFragment, R.id.paygHubFragment, R.id.readingsFragment, R.id.helpFragment), menu(tabs));
        tabs.setSelectedItemId(R.id.paygHubFragment);
        tab(dashboard, PaygHubFragment.class);
    }

    @Test
    public void switchingAccountOpensTheAccountSelectorAndBackOnTheDashboardAsksAgainBeforeLeaving() throws Exception {
        AfterLoginActivity activity = signedIn();
        // The switcher has nothing to open until the dashboard has loaded the premises.
        loadedDashboard(activity).findViewById(R.id.edfToolbar).findViewById(R.id.imageView).performClick();
        AccountSelectorFragment selector = shown(activity, R.id.content_fragment, AccountSelectorFragment.class);
        assertEquals("A1", text(row(selector.requireView().findViewById(R.id.recyclerView), 1, 0), R.id.accountNumber));
        // Back from the account selector returns to the dashboard's home tab.
        activity.onBackPressed();
        tab(dashboard(activity), HomeFragment.class);
        // On the dashboard, the first back press only shows a toast and keeps the activity open. A
        // second press finishes it.
        activity.onBackPressed();
        assertEquals("Please click back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** The next-best-action answer for account A1 with a regular read window around today for each division given. */
    private static String readingDue(String... divisions) {
        // Builds one contract per division, named "C" plus the division, with a reading window
        // from two days ago to five days ahead, so today always falls inside it. For example,
        // readingDue("01", "02") gives contracts C01 and C02 for account A1.
        StringBuilder contracts = new StringBuilder();
        for (String division : divisions) {
            // The comma goes only between contracts, never before the first.
            if (contracts.length() > 0) contracts.append(',');
            contracts.append("{\"contract\":\"C").append(division).append("\",\"fuelType\":\"\",\"division\":\"").append(division)
                    .append("\",\"smrStartDate\":\"").append(LocalDate.now().minusDays(2)).append("\",\"smrEndDate\":\"")
                    .append(LocalDate.now().plusDays(5)).append("\",\"openingReadStartDate\":\"\",\"openingReadEndDate\":\"\","
                            + "\"closingReadStartDate\":\"\",\"closingReadEndDate\":\"\"}");
        }
        return "{\"outcome\":\"OK\",\"result\":{\"accounts\":[{\"account\":\"A1\",\"contracts\":[" + contracts + "]}]}}";
    }

    /** The home tab's view once its message shows. */
    private static View homeMessage(AfterLoginActivity activity) throws InterruptedException {
        View home = tab(dashboard(activity), HomeFragment.class).requireView();
        TextView message = home.findViewById(R.id.userMessage);
        // The home tab's message is filled in after its data loads. Waiting for non-empty text
        // returns the whole home view so that its buttons can be checked together.
        return await(() -> message.getText().length() > 0 ? home : null);
    }

    @Test
    public void homeAsksForTheReadingsThatAreDueAndOpensTheReadings() throws Exception {
        // Two divisions with a reading due make the home tab ask for a dual-fuel reading.
        servers.answer("GET next-best-action?businessPartner=1001&channels=A1", readingDue("01", "02"));
        AfterLoginActivity activity = signedIn();
        View home = homeMessage(activity);
        assertEquals(activity.getString(R.string.submit_dual_fuel_message), text(home, R.id.userMessage));
        assertEquals(activity.getString(R.string.submit_reading_button), text(home, R.id.primaryButton));
        assertEquals(activity.getString(R.string.why_its_important), text(home, R.id.secondaryButton));
        home.findViewById(R.id.secondaryButton).performClick();
        // "Why it's important" opens the help-and-what's-new screen. Popping back returns to the
        // dashboard for the next step.
        at(activity, R.id.helpAndWhatsNewFragment).popBackStack();
        // The home tab is looked up and waited for again after the pop, instead of reusing the
        // earlier view.
        homeMessage(activity).findViewById(R.id.primaryButton).performClick();
        tab(dashboard(activity), ReadingsFragment.class);
    }

    @Test
    public void homeShowsADebitBalanceToACashOrChequeCustomer() throws Exception {
        // Payment code 06 with a balance of "40.00" shows the balance panel with the debit button
        // and hides the primary action.
        servers.answer("GET premises?bpid=1001", Customer.premises(new String[] {"1", "A1", "06"}))
                .answer("GET accounts?bpid=1001&accounts=A1", Customer.accounts("A1", "40.00", "06", Customer.contract("C1", "01", "E123")));
        View home = homeMessage(signedIn());
        assertEquals(home.getContext().getString(R.string.everything_up_to_date_message), text(home, R.id.userMessage));
        assertEquals(View.GONE, home.findViewById(R.id.primaryButton).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.balanceView).getVisibility());
        assertEquals("£40.00", text(home, R.id.balance));
        assertEquals(home.getContext().getString(R.string.bills_home_payments_debit_button_title), text(home, R.id.balanceDebitButton));
    }

    @Test
    public void homeHidesAMissingBalance() throws Exception {
        // An empty balance from the back end leaves the balance text empty and hides the debit
        // button, while the greeting still shows.
        servers.answer("GET accounts?bpid=1001&accounts=A1", Customer.accounts("A1", "", "01", Customer.contract("C1", "01", "E123")));
        View home = homeMessage(signedIn());
        assertTrue(text(home, R.id.userGreeting).endsWith("Mx Jones"));
        assertEquals("", text(home, R.id.balance));
        assertEquals(View.GONE, home.findViewById(R.id.balanceDebitButton).getVisibility());
    }

    @Test
    public void backOnTheFirstScreenOfTheSignedInAreaLeavesTheApp() throws Exception {
        // With two premises the premise selector is the first screen. There, a single back press
        // finishes the activity, with no toast and no second press.
        servers.answer("GET premises?bpid=1001", Customer.premises(new String[] {"1", "A1", "01"}, new String[] {"2", "A2", "01"}));
        AfterLoginActivity activity = signedIn();
        shown(activity, R.id.content_fragment, PremiseSelectorFragment.class);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
