/*
 * Robolectric tests of the energy hub tab, driven against canned back-end answers. The shared
 * helper signs in, opens the dashboard, waits until eligibility has added the energy hub tab, and
 * selects it. The first test turns on the hub's notification and checks the preferences body that
 * is posted. It then checks the Smart+ address that opens, and that resuming the fragment asks for
 * eligibility again. The second test alters the eligibility answer and checks that the tab never
 * appears.
 */
package com.fenbelix.edf.view.dashboard.energyhub;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.launch;
import static com.fenbelix.edf.testing.Servers.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.lifecycle.Lifecycle;
import android.widget.TextView;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivityTest;
import com.fenbelix.edf.view.dashboard.DashBoardFragment;
import com.fenbelix.edf.view.payg.yourmeter.YourMeterFragmentTest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone of 360 by 740 dp
public class EnergyHubBaseFragmentTest {
    /**
     * Each test starts from the customer's default answers plus: eligibility granted, preferences
     * with the smart breakdown off, and a success reply to saving preferences. Answers are keyed
     * without the /api/ prefix that recorded request paths carry.
     */
    @Rule
    public final Servers servers = Customer.answer(new Servers())
            .answer("POST energy-hub/eligibility", YourMeterFragmentTest.eligibility(true, "UR"))
            .answer("GET notifications/preferences?customerReference=" + Customer.BPID, preferences(false))
            .answer("POST notifications/preferences", "{\"outcome\":\"success.mobile.saveInfo-success\",\"data\":\"Record updated successfully\",\"status\":\"\"}");

    /** The notification preferences call's answer: read reminders and bills on, the smart breakdown {@code breakdown}. */
    static String preferences(boolean breakdown) {
        // The breakdown flag is concatenated unquoted, so it becomes a JSON boolean; the contract
        // account A1 and the customer id are echoed back when the preferences are saved.
        return "{\"outcome\":\"success.mobile.getInfo-success\",\"status\":\"\",\"data\":{\"options\":{\"hasReadReminder\":true,"
                + "\"hasLBAlert\":false,\"hasSmartBreakdownReady\":" + breakdown + ",\"hasBillingStatus\":true},"
                + "\"contractAccount\":\"A1\",\"createdOn\":\"\",\"customerId\":\"" + Customer.BPID + "\"}}";
    }

    /**
     * The menu item is polled first because the tab is only added once eligibility is answered;
     * selecting it earlier would find no such item.
     */
    static EnergyHubBaseFragment energyHub(Servers servers) throws InterruptedException {
        Customer.sawOnboarding();
        Servers.signIn(Customer.EMAIL, Customer.BPID);
        AfterLoginActivity activity = launch(AfterLoginActivity.class);
        DashBoardFragment dashboard = AfterLoginActivityTest.dashboard(activity);
        BottomNavigationView tabs = dashboard.requireView().findViewById(R.id.bottomNavView);
        await(() -> tabs.getMenu().findItem(R.id.energyHubBaseFragment));
        tabs.setSelectedItemId(R.id.energyHubBaseFragment);
        return AfterLoginActivityTest.tab(dashboard, EnergyHubBaseFragment.class);
    }

    @Test
    public void energyHubTurnsOnItsNotificationAndOpensSmartPlus() throws Exception {
        EnergyHubBaseFragment hub = energyHub(servers);
        View screen = hub.requireView();
        View turnOn = screen.findViewById(R.id.turnOnNotification);
        // The turn-on button is shown only after the preferences have loaded with the breakdown
        // flag false.
        await(() -> turnOn.getVisibility() == View.VISIBLE ? turnOn : null);
        assertEquals("See how your energy use has changed in your energy hub.", ((TextView) screen.findViewById(R.id.detailTextMessage)).getText().toString());
        turnOn.performClick();
        // The preferences POST is looked up among the recorded requests; await keeps polling while
        // the lambda returns null.
        RecordedRequest saved = await(() -> servers.sent.stream()
                .filter(r -> r.getMethod().equals("POST") && r.getPath().equals("/api/notifications/preferences")).findFirst().orElse(null));
        // The saved body repeats the fetched options and flips only hasSmartBreakdownReady from
        // false to true.
        assertEquals("{\"customerId\":\"1001\",\"contractAccount\":\"A1\",\"options\":{\"hasReadReminder\":true,\"hasLBAlert\":false,"
                + "\"hasSmartBreakdownReady\":true,\"hasBillingStatus\":true}}", saved.getBody().readUtf8());

        screen.findViewById(R.id.goToEnergyHub).performClick();
        // The started intent's data is the Smart+ address. The customer token between the two
        // checked ends varies, so only the prefix and the suffix are asserted.
        String smartPlus = started(hub.requireActivity()).getDataString();
        assertTrue(smartPlus, smartPlus.startsWith("https://my.provider.example/myaccount/smart_plus-mobile-wrapper?bpid=1001&contracc=A1&customerjwt="));
        assertTrue(smartPlus, smartPlus.endsWith("&utm_campaign=energy_hub&utm_content=app_energy_hub_wrapper&utm_term=resi"));

        // Back from Smart+, the energy hub is reset and its eligibility asked for again.
        hub.getParentFragmentManager().beginTransaction().setMaxLifecycle(hub, Lifecycle.State.STARTED).commitNow();
        // Capping the fragment at STARTED and then raising it back to RESUMED pauses and resumes
        // it, as a return from the browser would.
        hub.getParentFragmentManager().beginTransaction().setMaxLifecycle(hub, Lifecycle.State.RESUMED).commitNow();
        // The test passes once exactly two eligibility requests are recorded: the first load's and
        // the one made on resume.
        await(() -> servers.sent.stream().filter(r -> r.getPath().equals("/api/energy-hub/eligibility")).count() == 2 ? hub : null);
    }

    @Test
    public void anEligibilityAnswerWithoutItsDetailsKeepsTheDefaultMenu() throws Exception {
        // The answer is the usual eligible one with its outcome swapped to the details-not-found
        // warning.
        servers.answer("POST energy-hub/eligibility", YourMeterFragmentTest.eligibility(true, "UR")
                .replace("success.smart.dataVis.eligibility.details-fetched", "warning.smart.dataVis.eligibility.details-not-found"));
        Customer.sawOnboarding();
        Servers.signIn(Customer.EMAIL, Customer.BPID);
        DashBoardFragment dashboard = AfterLoginActivityTest.dashboard(launch(AfterLoginActivity.class));
        BottomNavigationView tabs = dashboard.requireView().findViewById(R.id.bottomNavView);
        // The bills item serves as the sign that the menu has been built; findItem then returns
        // null for the energy hub item, because it was never added.
        await(() -> tabs.getMenu().findItem(R.id.billsFragment));
        assertEquals(null, tabs.getMenu().findItem(R.id.energyHubBaseFragment));
    }
}
