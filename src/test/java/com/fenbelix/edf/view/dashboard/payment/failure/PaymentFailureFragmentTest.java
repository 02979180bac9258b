/*
 * Drives the same saved-card payment while the gateway declines, then checks the failure page and
 * its chat by text message. Three public static helpers are shared with other tests.
 * installHandlerOf registers a device app for a view link, shownDialog polls for the showing alert
 * dialog with a given message, and chatByTextMessage picks the neutral choice in the chat dialog
 * and returns the intent that starts. The rule answers requests with one saved VISA card.
 */
package com.fenbelix.edf.view.dashboard.payment.failure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.dashboard.payment.PaymentFixture;
import com.fenbelix.edf.view.dashboard.payment.card.manage.ManageSavedCardsFragment;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A payment that the gateway declined: the failure page, and its text-message chat. */
@RunWith(AppTestRunner.class)
public class PaymentFailureFragmentTest {
    /**
     * Each test gets a fresh Servers with the payment answers and the single saved card.
     */
    @Rule
    public final Servers servers = PaymentFixture.answer(new Servers(),
            PaymentFixture.cards(PaymentFixture.card("1111", "VISA", "2030-12-31", "TOKEN-VISA", "")));

    /** A device app that opens {@code uri} (a text-message, dialler or WhatsApp link). */
    public static void installHandlerOf(String uri) {
        // Robolectric's package manager resolves a view intent for the parsed uri only after this
        // ResolveInfo is added; until then the lookup finds no activity for it.
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "device.app";
        handler.activityInfo.name = "device.app.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), handler);
    }

    /** The alert dialog shown with {@code message}, once it is shown. */
    public static AlertDialog shownDialog(String message) throws InterruptedException {
        // The lambda returns null to keep waiting: no dialog yet, a hidden dialog, or one with
        // another message all give null.
        return Servers.await(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // String.valueOf turns a missing message into "null", so the comparison never throws
            // on a dialog without one.
            return dialog != null && dialog.isShowing() && message.equals(String.valueOf(shadowOf(dialog).getMessage())) ? dialog : null;
        });
    }

    /** Chooses the text message in the chat dialog now shown, and gives the intent it starts. */
    public static Intent chatByTextMessage(android.app.Activity activity) throws InterruptedException {
        AlertDialog chat = shownDialog("Chat with us by text message.");
        // The neutral button is the text-message choice; the dialog must already be showing, which
        // shownDialog ensures.
        chat.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Servers.started gives the next intent the activity started.
        return Servers.started(activity);
    }

    @Test
    public void aDeclinedPaymentFailsAndOffersAChatByTextMessage() throws Exception {
        // The sms link gets a handler before the payment, so one exists for it when the chat is
        // opened.
        installHandlerOf("sms:07000000001");
        ManageSavedCardsFragment saved = PaymentFixture.pay(PaymentFixture.enterAmount(), "2500", ManageSavedCardsFragment.class);
        PaymentFixture.rows(saved, 2);
        PaymentFixture.payWithSavedCard(saved, 0, "123");

        PaymentFailureFragment failure = Servers.shown(saved.requireActivity(), R.id.content_fragment, PaymentFailureFragment.class);
        // Both bodies posted to payments/transactions are collected; the test expects two for the
        // declined payment.
        List<String> transactions = PaymentFixture.bodies(servers, "payments/transactions");
        assertEquals(2, transactions.size());
        // The chat button opens the dialog that chatByTextMessage waits for.
        failure.requireView().findViewById(R.id.chatButton).performClick();
        Intent sms = chatByTextMessage(failure.requireActivity());
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        // The started intent carries the same sms link that was installed at the start.
        assertEquals("sms:07000000001", sms.getDataString());
    }
}
