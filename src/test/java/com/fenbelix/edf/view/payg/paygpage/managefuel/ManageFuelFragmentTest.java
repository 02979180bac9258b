/*
 * Opens a pay-as-you-go customer's fuel management screen the way a user does, from the hub's fuel
 * card, and checks what it shows. The servers rule answers every call with PaygCustomer's data,
 * and manage() is public so other tests can start from the same screen once its balance has
 * loaded.
 */
package com.fenbelix.edf.view.payg.paygpage.managefuel;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.view.payg.paygpage.PaygHubFragmentTest.card;
import static com.fenbelix.edf.view.payg.paygpage.PaygHubFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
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
public class ManageFuelFragmentTest {
    @Rule
    public final Servers servers = PaygCustomer.answer(new Servers());

    /** The manage screen of {@code fuel}, opened from the hub's card, once its balance is shown. */
    public static ManageFuelFragment manage(Servers servers, String fuel) throws InterruptedException {
        PaygHubFragment hub = PaygHubFragmentTest.hub(servers);
        card(hub, fuel).findViewById(R.id.primaryButtonFuelView).performClick();
        // Waits until the click has put a ManageFuelFragment into the activity's content
        // container, and returns that fragment.
        ManageFuelFragment manage = Servers.shown((FragmentActivity) hub.requireActivity(), R.id.content_fragment, ManageFuelFragment.class);
        View balance = manage.requireView().findViewById(R.id.paygFuelBalance);
        // The supplier gives null until the balance view turns visible, so callers can read the
        // balance without waiting again.
        await(() -> balance.getVisibility() == View.VISIBLE ? balance : null);
        return manage;
    }

    @Test
    public void manageElectricityShowsItsBalanceAndItsAutoTopUpOn() throws Exception {
        View screen = manage(servers, "Electricity").requireView();
        View autoTopUp = screen.findViewById(R.id.autoTopUpView);
        // The auto top-up section fills in apart from the balance, so the test waits for its card
        // details to show before reading any of its amounts.
        await(() -> autoTopUp.findViewById(R.id.topUpCardDetailsView).getVisibility() == View.VISIBLE ? autoTopUp : null);
        assertEquals("£15.50", text(screen, R.id.paygFuelBalance));
        assertEquals("£5", text(autoTopUp, R.id.topUpBalanceDropsToValueView));
        assertEquals("£20", text(autoTopUp, R.id.topUpBalanceByValueView));
        // Checks only that the card's digits appear somewhere in the number's text, not the text's
        // whole wording.
        assertTrue(text(autoTopUp, R.id.cardNumber).contains("4242"));
    }
}
