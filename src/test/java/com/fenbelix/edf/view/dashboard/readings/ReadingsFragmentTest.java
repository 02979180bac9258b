/*
 * Signs the default customer in with the two-meter search answer, opens the readings tab and
 * checks its rows, the smart-meter offer and the how-to-read help page. The accounts answer is
 * rewritten so that account A1 is smart-eligible with no booking. The smart-meter preferences call
 * answers 404 with no details. Under these conditions the test expects the offer container to
 * become visible.
 */
package com.fenbelix.edf.view.dashboard.readings;

import static com.fenbelix.edf.testing.Servers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.helppages.HelpAndWhatsNewFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class ReadingsFragmentTest {
    /**
     * Customer.answer registers the default customer's answers; this test overrides two of them.
     */
    @Rule
    public final Servers servers = Customer.answer(new Servers());

    /**
     * Casts the found view to TextView, so an id for another kind of view throws
     * ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void readingsTabShowsEachFuelWithItsMeterTheSmartMeterOfferAndHowToRead() throws Exception {
        // Account A1 may book a smart meter and has no smart-meter preference yet.
        servers.answer("GET accounts?bpid=" + Customer.BPID + "&accounts=A1", Customer.accounts().replace("\"dabMasterDetails\":[]",
                        "\"dabMasterDetails\":[{\"account\":\"A1\",\"isSmartEligible\":\"true\",\"productChangeIndicator\":\"\",\"hasSmartBooking\":\"N\"}]"))
                .answer("GET smart-meter/preferences?businessPartner=" + Customer.BPID,
                        "{\"outcome\":\"error.aws.readRecord-no details found\",\"status\":\"404\",\"result\":null}");
        // Meters.signedIn registers the search answer before launching, so the readings tab's
        // first search already gets it.
        AfterLoginActivity activity = Meters.signedIn(servers, Meters.search());
        ReadingsFragment readings = Meters.readingsTab(activity);

        // Waits until the list holds exactly two rows; the rows are expected in the search's
        // contract order, C1 electricity first and C2 gas second.
        ViewGroup list = Meters.list(readings, 2);
        assertEquals("Electricity", text(list.getChildAt(0), R.id.contractType));
        // Only the end of the serial text is checked: a space then the device number.
        assertTrue(text(list.getChildAt(0), R.id.meterSerialText).endsWith(" E123"));
        assertEquals("Gas", text(list.getChildAt(1), R.id.contractType));
        assertTrue(text(list.getChildAt(1), R.id.meterSerialText).endsWith(" G456"));
        View smartOffer = readings.requireView().findViewById(R.id.smartMeterEligibleMessageContainer);
        // The offer appears once the account and preference answers are in, so its visibility is
        // awaited rather than read once.
        await(() -> smartOffer.getVisibility() == View.VISIBLE ? smartOffer : null);

        readings.requireView().findViewById(R.id.buttonHowDoIRead).performClick();
        // The how-to-read button leads to the help page in the same navigation host.
        Servers.shown(activity, R.id.content_fragment, HelpAndWhatsNewFragment.class);
    }
}
