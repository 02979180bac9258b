/*
 * Robolectric test of the PAYG hub, reached through the dashboard's PAYG tab for the canned PAYG
 * customer. hub signs in and selects the tab once it exists. card polls the hub's list for a
 * fuel's card whose balance is visible. text reads a TextView's text and is shared with the other
 * PAYG tests. The test checks each fuel's balance, emergency credit and update time.
 */
package com.fenbelix.edf.view.payg.paygpage;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.launch;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivityTest;
import com.fenbelix.edf.view.dashboard.DashBoardFragment;
import com.fenbelix.edf.view.payg.PaygCustomer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone of 360 by 740 dp, on which both fuels' cards show
public class PaygHubFragmentTest {
    @Rule
    public final Servers servers = PaygCustomer.answer(new Servers());

    /** The PAYG customer's hub, reached from the launch through the dashboard's PAYG tab. */
    public static PaygHubFragment hub(Servers servers) throws InterruptedException {
        // PaygCustomer.signIn needs the servers rule, unlike the non-PAYG tests, which sign in
        // through Servers.signIn alone.
        PaygCustomer.signIn(servers);
        AfterLoginActivity activity = launch(AfterLoginActivity.class);
        DashBoardFragment dashboard = AfterLoginActivityTest.dashboard(activity);
        BottomNavigationView tabs = dashboard.requireView().findViewById(R.id.bottomNavView);
        // The PAYG tab is added only after the account data is loaded, so the menu item is polled
        // before being selected.
        await(() -> tabs.getMenu().findItem(R.id.paygHubFragment));
        tabs.setSelectedItemId(R.id.paygHubFragment);
        return AfterLoginActivityTest.tab(dashboard, PaygHubFragment.class);
    }

    /** The hub's card of {@code fuel} ("Electricity" or "Gas"), once its balance is shown. */
    public static View card(PaygHubFragment hub, String fuel) throws InterruptedException {
        RecyclerView list = hub.requireView().findViewById(R.id.recyclerView);
        return await(() -> {
            // Only attached children of the RecyclerView are scanned; returning null makes await
            // poll again until the card is bound and its balance becomes visible.
            for (int i = 0; i < list.getChildCount(); i++) {
                View card = list.getChildAt(i);
                TextView title = card.findViewById(R.id.paygFuelTitle);
                // The null check skips rows without a fuel title, such as rows of another view
                // type.
                if (title != null && title.getText().toString().equals(fuel) && card.findViewById(R.id.paygFuelBalance).getVisibility() == View.VISIBLE) return card;
            }
            return null;
        });
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void hubShowsEachFuelsBalanceAndEmergencyCredit() throws Exception {
        PaygHubFragment hub = hub(servers);
        View electricity = card(hub, "Electricity");
        View gas = card(hub, "Gas");
        // The amounts and the time come from PaygCustomer's canned answers and are formatted by
        // the hub as money and as a dated time.
        assertEquals("£15.50", text(electricity, R.id.paygFuelBalance));
        assertEquals("Emergency credit: £5.00", text(electricity, R.id.paygFuelEmergencyCredit));
        assertEquals("Updated on: 01 Dec 2020 at 09:30am", text(electricity, R.id.paygFuelUpdatedTime));
        assertEquals("£4.20", text(gas, R.id.paygFuelBalance));
        assertEquals("Emergency credit: £2.50", text(gas, R.id.paygFuelEmergencyCredit));
    }
}
