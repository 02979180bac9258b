/*
 * Robolectric tests of gas's low balance alert. The first test raises the threshold to £20, checks
 * the warning that the balance is already below it, and checks the confirmation and the body that
 * was sent. It then follows the offer to turn on notifications. The second turns the alert off
 * through the dialog. Both read the sent body through autoTopUpSent, because alert changes go to
 * the same auto top-up endpoint.
 */
package com.fenbelix.edf.view.payg.paygpage.lba;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.shown;
import static com.fenbelix.edf.view.payg.paygpage.PaygHubFragmentTest.text;
import static com.fenbelix.edf.view.payg.paygpage.autotopup.AutoTopupFragmentTest.autoTopUpSent;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentActivity;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.payg.PaygCustomer;
import com.fenbelix.edf.view.payg.paygpage.TurnOffLowBalanceAlertConfirmationFragment;
import com.fenbelix.edf.view.payg.paygpage.lba.confirmation.LowBalanceAlertConfirmationFragment;
import com.fenbelix.edf.view.payg.paygpage.managefuel.ManageFuelFragment;
import com.fenbelix.edf.view.payg.paygpage.managefuel.ManageFuelFragmentTest;
import com.fenbelix.edf.view.secondarynav.preferences.notificationsprefs.NotificationsPreferencesFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone of 360 by 740 dp
public class LowBalanceAlertFragmentTest {
    /**
     * Alert changes are answered as if gas now alerts at £20 with the alert on; the turn-off test
     * keeps this same answer.
     */
    @Rule
    public final Servers servers = PaygCustomer.answer(new Servers()).answer("POST top-ups/auto", updated("20", "X"));

    /** The back end's answer to an alert change: gas (G1) now alerting at {@code threshold}, its alert flag {@code alert}, no auto top-up. */
    static String updated(String threshold, String alert) {
        // The threshold and the alert flag are concatenated into an otherwise fixed gas account
        // record with auto top-up off.
        return "{\"outcome\":\"success.payment.updatepaygparameters-updated\",\"result\":{\"accounts\":[{\"account\":\"G1\","
                + "\"lowBalanceThreshold\":\"" + threshold + "\",\"hasLowBalanceAlert\":\"" + alert + "\",\"hasAutoTopUpSet\":\" \","
                + "\"autoTopUpAmount\":\"000\",\"minTopUpAmount\":\"5\",\"maxTopUpAmount\":\"250\",\"ValidFromDate\":\"\",\"ValidToDate\":\"\"}]}}";
    }

    @Test
    public void gasAlertIsChangedToTwentyPoundsThenNotificationsAreOffered() throws Exception {
        ManageFuelFragment manage = ManageFuelFragmentTest.manage(servers, "Gas");
        FragmentActivity activity = manage.requireActivity();
        View edit = manage.requireView().findViewById(R.id.lbaEditButton);
        // The edit button appears only after the manage screen has loaded gas's alert state.
        await(() -> edit.isShown() ? edit : null).performClick();

        View screen = shown(activity, R.id.content_fragment, LowBalanceAlertFragment.class).requireView();
        ((LinearLayout) screen.findViewById(R.id.lowBalanceAlertAmountToggle)).getChildAt(2).performClick(); // £20
        // £20 is above gas's £4.20, so the screen warns that the alert would go off at once.
        View warning = screen.findViewById(R.id.errorView);
        // The wait returns the screen once the warning is shown, and the warning's text is then
        // read from it.
        assertEquals("We can alert you when your balance drops below £20. If your balance is already below this, top up to activate your alert.",
                text(await(() -> warning.isShown() ? screen : null), R.id.errorView));
        View confirm = screen.findViewById(R.id.confirmLowBalanceAlertButton);
        // Confirm is polled until enabled after the amount is picked.
        await(() -> confirm.isEnabled() ? confirm : null).performClick();

        View confirmation = shown(activity, R.id.content_fragment, LowBalanceAlertConfirmationFragment.class).requireView();
        // The title asks for activation because the new £20 threshold is above the current
        // balance.
        assertEquals("You need to activate your low balance alert", text(confirmation, R.id.lbaConfirmationTitle));
        // Auto top-up stays a single space, meaning off, while the alert is "X" at threshold 20.
        assertEquals("{\"customerID\":\"1001\",\"accounts\":[{\"account\":\"G1\",\"lowBalanceThreshold\":\"20\",\"hasLowBalanceAlert\":\"X\","
                + "\"hasAutoTopUpSet\":\" \"}]}", autoTopUpSent(servers));
        View notifications = confirmation.findViewById(R.id.enablePushNotificationButton);
        // Following the notifications offer must open the notification preferences screen.
        await(() -> notifications.isShown() ? notifications : null).performClick();
        shown(activity, R.id.content_fragment, NotificationsPreferencesFragment.class);
    }

    @Test
    public void gasAlertIsTurnedOff() throws Exception {
        ManageFuelFragment manage = ManageFuelFragmentTest.manage(servers, "Gas");
        View turnOff = manage.requireView().findViewById(R.id.lbaTurnOffButtonView);
        await(() -> turnOff.isShown() ? turnOff : null).performClick();
        // The dialog is polled, because it may not exist straight after the click.
        await(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        View screen = shown(manage.requireActivity(), R.id.content_fragment, TurnOffLowBalanceAlertConfirmationFragment.class).requireView();
        assertEquals("You've turned off your low balance alert", text(screen, R.id.turn_off_low_balance_alert_confirmation_title));
        // The alert flag goes to a space while the threshold stays at 10.
        assertEquals("{\"customerID\":\"1001\",\"accounts\":[{\"account\":\"G1\",\"lowBalanceThreshold\":\"10\",\"hasLowBalanceAlert\":\" \","
                + "\"hasAutoTopUpSet\":\" \"}]}", autoTopUpSent(servers));
    }
}
