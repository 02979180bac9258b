/*
 * Checks the Your meter tab for a pay-as-you-go customer whose energy-hub eligibility answer says
 * they are eligible, with onboarding status UR. The test signs in, launches the after-login screen
 * and switches to the tab through the dashboard's bottom navigation. It then follows the tab's
 * button to the contextual help it opens.
 */
package com.fenbelix.edf.view.payg.yourmeter;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.launch;
import static com.fenbelix.edf.testing.Servers.shown;
import static org.junit.Assert.assertEquals;

import android.view.View;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivityTest;
import com.fenbelix.edf.view.dashboard.DashBoardFragment;
import com.fenbelix.edf.view.dashboard.help.contextualhelp.ContextualHelpFragment;
import com.fenbelix.edf.view.payg.PaygCustomer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone of 360 by 740 dp
public class YourMeterFragmentTest {
    @Rule
    public final Servers servers = PaygCustomer.answer(new Servers()).answer("POST energy-hub/eligibility", eligibility(true, "UR"));

    /** The energy-hub eligibility call's answer for premise 1. */
    public static String eligibility(boolean eligible, String onBoardingStatus) {
        // Builds the eligibility JSON with an empty accounts list and isMultiMPAN false. The
        // eligible flag is spliced in as a bare JSON boolean, and onBoardingStatus as a quoted
        // string.
        return "{\"outcome\":\"success.smart.dataVis.eligibility.details-fetched\",\"result\":{\"accounts\":[],\"isMultiMPAN\":false,"
                + "\"isSmartDataVisEligible\":" + eligible + ",\"onBoardingStatus\":\"" + onBoardingStatus + "\"}}";
    }

    @Test
    public void yourMeterExplainsWhatASmartMeterIs() throws Exception {
        PaygCustomer.signIn(servers);
        AfterLoginActivity activity = launch(AfterLoginActivity.class);
        DashBoardFragment dashboard = AfterLoginActivityTest.dashboard(activity);
        BottomNavigationView tabs = dashboard.requireView().findViewById(R.id.bottomNavView);
        // The tab's menu item may not be in the menu at first, so the test waits for findItem to
        // return it before selecting it.
        await(() -> tabs.getMenu().findItem(R.id.yourMeterFragment));
        tabs.setSelectedItemId(R.id.yourMeterFragment);
        View meter = AfterLoginActivityTest.tab(dashboard, YourMeterFragment.class).requireView();
        View regular = meter.findViewById(R.id.your_meter_regular_view);
        // With the rule's eligible answer, the regular view must become visible and the
        // unavailable view must stay gone.
        await(() -> regular.getVisibility() == View.VISIBLE ? regular : null);
        assertEquals(View.GONE, meter.findViewById(R.id.your_meter_energy_hub_unavailable_view).getVisibility());
        meter.findViewById(R.id.your_meter_button).performClick();
        ContextualHelpFragment help = shown(activity, R.id.content_fragment, ContextualHelpFragment.class);
        // The button's choice of help travels to the help screen as this argument, so the test
        // checks the argument rather than the help's text.
        assertEquals("what is smart meter key", help.requireArguments().getString("contextual help type argument key"));
    }
}
