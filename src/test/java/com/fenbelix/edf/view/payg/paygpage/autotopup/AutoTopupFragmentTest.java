/*
 * Robolectric tests of PAYG auto top-up, using canned auto top-up answers. The first test sets
 * gas's threshold and amount, pays with a saved card, and checks the confirmation and the body
 * that was sent. The second turns off electricity's auto top-up through the dialog and checks that
 * the alert is kept. autoTopUpSent is shared with the low balance alert tests.
 */
package com.fenbelix.edf.view.payg.paygpage.autotopup;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.shown;
import static com.fenbelix.edf.view.payg.paygpage.PaygHubFragmentTest.text;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.dashboard.payment.card.manage.ManageSavedCardsFragment;
import com.fenbelix.edf.view.payg.PaygCustomer;
import com.fenbelix.edf.view.payg.paygpage.TurnOffAutoTopUpConfirmationFragment;
import com.fenbelix.edf.view.payg.paygpage.confirmationscreens.PaygAutoTopUpConfirmationFragment;
import com.fenbelix.edf.view.payg.paygpage.managefuel.ManageFuelFragment;
import com.fenbelix.edf.view.payg.paygpage.managefuel.ManageFuelFragmentTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone of 360 by 740 dp
public class AutoTopupFragmentTest {
    @Rule
    public final Servers servers = PaygCustomer.answerAutoTopUp(PaygCustomer.answer(new Servers()));

    /** The body of the auto top-up call that the app sent. */
    public static String autoTopUpSent(Servers servers) throws InterruptedException {
        // The first recorded request to the auto top-up path is awaited and its body read. Reading
        // drains the buffer, so each request's body can be read this way only once.
        return await(() -> servers.sent.stream().filter(request -> request.getPath().equals("/api/top-ups/auto")).findFirst().orElse(null))
                .getBody().readUtf8();
    }

    @Test
    public void gasAutoTopUpIsSetWithItsThresholdAmountAndCard() throws Exception {
        ManageFuelFragment manage = ManageFuelFragmentTest.manage(servers, "Gas");
        FragmentActivity activity = manage.requireActivity();
        View setUp = manage.requireView().findViewById(R.id.topUpPrimaryBlueButton);
        // The set-up button appears only once the manage screen has loaded the fuel's state.
        await(() -> setUp.getVisibility() == View.VISIBLE ? setUp : null).performClick();

        View screen = shown(activity, R.id.content_fragment, AutoTopupFragment.class).requireView();
        ((LinearLayout) screen.findViewById(R.id.lowBalanceThresholdPaygToogle)).getChildAt(1).performClick(); // £10
        ((LinearLayout) screen.findViewById(R.id.autoTopUpAmountPaygToogle)).getChildAt(1).performClick(); // £20
        View confirm = screen.findViewById(R.id.confirmAutoTopUpButton);
        // The confirm button is polled because it becomes enabled only after both a threshold and
        // an amount are chosen.
        await(() -> confirm.isEnabled() ? confirm : null).performClick();

        RecyclerView cards = shown(activity, R.id.content_fragment, ManageSavedCardsFragment.class).requireView().findViewById(R.id.cardRecyclerView);
        // At least three rows must exist before the row at position 1 is tapped.
        await(() -> cards.getChildCount() > 2 ? cards : null).getChildAt(1).performClick();
        View pay = await(() -> {
            View row = cards.getLayoutManager().findViewByPosition(1);
            // Tapping a row shows its pay button; the row is looked up again by position until the
            // button is visible.
            return row != null && row.findViewById(R.id.payButton).getVisibility() == View.VISIBLE ? row.findViewById(R.id.payButton) : null;
        });
        pay.performClick();

        View confirmation = shown(activity, R.id.content_fragment, PaygAutoTopUpConfirmationFragment.class).requireView();
        RecyclerView fuels = confirmation.findViewById(R.id.atuFuelsRecyclerView);
        View gas = await(() -> fuels.getChildCount() > 0 ? fuels.getChildAt(0) : null);
        // The confirmation repeats the £10 and £20 chosen on the toggles.
        assertEquals("£10", text(gas, R.id.topUpBalanceDropsValue));
        assertEquals("£20", text(gas, R.id.topUpByValue));
        // Gas's £4.20 is already below the new threshold, so the meter needs topping up to activate it.
        assertEquals("Top up your gas meter to activate your auto top-up", text(confirmation, R.id.autoTopUpConfirmationTitle));
        // Flags are sent as "X" for on and a single space for off; the token id comes from the
        // chosen saved card.
        assertEquals("{\"customerID\":\"1001\",\"accounts\":[{\"account\":\"G1\",\"lowBalanceThreshold\":\"10\",\"hasLowBalanceAlert\":\" \","
                + "\"hasAutoTopUpSet\":\"X\",\"autoTopUpAmount\":\"20\",\"tokenId\":\"T5100\"}]}", autoTopUpSent(servers));
    }

    @Test
    public void electricityAutoTopUpIsTurnedOffKeepingItsAlert() throws Exception {
        ManageFuelFragment manage = ManageFuelFragmentTest.manage(servers, "Electricity");
        View turnOff = manage.requireView().findViewById(R.id.turnOffAutoTopUpButtonView);
        // The turn-off button is polled until shown; the confirming dialog's positive button is
        // then pressed.
        await(() -> turnOff.isShown() ? turnOff : null).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        View screen = shown(manage.requireActivity(), R.id.content_fragment, TurnOffAutoTopUpConfirmationFragment.class).requireView();
        assertEquals("You've turned off auto top-up", text(screen, R.id.payg_turnoff_confirmation_title));
        assertEquals("We'll still alert you when your balance drops below £5.", text(screen, R.id.payg_turnoff_confirmation_update));
        // Only hasAutoTopUpSet goes to a space; the alert flag stays "X" and the threshold stays
        // 5, which the confirmation text repeats.
        assertEquals("{\"customerID\":\"1001\",\"accounts\":[{\"account\":\"E1\",\"lowBalanceThreshold\":\"5\",\"hasLowBalanceAlert\":\"X\","
                + "\"hasAutoTopUpSet\":\" \"}]}", autoTopUpSent(servers));
    }
}
