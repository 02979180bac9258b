/*
 * Opens the pay-as-you-go hub with an empty electricity meter and taps the electricity card's
 * balance message. Checks that a two-page help opens and that its first page's call-to-action
 * starts a VIEW intent for a video link. The hub and its fuel cards come from PaygHubFragmentTest.
 */
package com.fenbelix.edf.view.dashboard.help.contextualhelp;

import static com.fenbelix.edf.testing.Servers.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.payg.PaygCustomer;
import com.fenbelix.edf.view.payg.paygpage.PaygHubFragment;
import com.fenbelix.edf.view.payg.paygpage.PaygHubFragmentTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Multi-page contextual help as the pay-as-you-go hub opens it, from a fuel card's balance message,
 * with its video.
 * (The single-page help is opened from the bills tab in BillsFragmentTest.)
 */
@RunWith(AppTestRunner.class)
public class ContextualHelpFragmentTest {
    @Rule
    public final Servers servers = PaygCustomer.answer(new Servers());

    @Test
    public void anEmptyElectricityMeterOffersHowToReconnectItInPages() throws Exception {
        // Zeroes both the emergency credit and the meter balance of electricity. The replacements
        // match exact substrings of the default balances answer; if that text differed, they would
        // change nothing.
        servers.answer("GET adhoc-balances/1", PaygCustomer.balances().replace("\"elecEmergencyCreditBalance\":\"5.00\"",
                "\"elecEmergencyCreditBalance\":\"0.00\"").replace("\"elecMeterBalance\":\"15.50\"", "\"elecMeterBalance\":\"0.00\""));
        PaygHubFragment hub = PaygHubFragmentTest.hub(servers);
        PaygHubFragmentTest.card(hub, "Electricity").findViewById(R.id.paygFuelBalanceMessage).performClick();
        MultiPageContextualHelpFragment help = Servers.shown(hub.requireActivity(), R.id.content_fragment, MultiPageContextualHelpFragment.class);
        ViewPager pager = help.requireView().findViewById(R.id.pager);
        // The pager gets its adapter after the fragment shows, and its page views later still, so
        // each is awaited before use.
        await(() -> pager.getAdapter() != null ? pager : null);
        assertEquals(2, pager.getAdapter().getCount());
        await(() -> pager.getChildCount() > 0 ? pager : null).getChildAt(0).findViewById(R.id.ctaButton).performClick();
        Intent video = Servers.started(hub.requireActivity());
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://youtu.be/QuC2B35bGpo", video.getDataString());
    }
}
