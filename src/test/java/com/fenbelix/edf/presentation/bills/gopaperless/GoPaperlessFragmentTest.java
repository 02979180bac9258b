/*
 * Drives the bills tab's go-paperless banner in three Robolectric tests against served back-end
 * answers: accepting the offer, choosing never to see it again, and closing it. Each test opens
 * the bills tab through BillsFixture. The first two follow the banner's message into
 * GoPaperlessFragment with openFromTheBanner, and the third uses the banner's close button.
 * Outcomes are checked through the request sent to preferences, the text on screen, and flags kept
 * per account in the app's shared preferences.
 */
package com.fenbelix.edf.presentation.bills.gopaperless;

import static com.fenbelix.edf.testing.Servers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import com.edf.mobile.R;
import com.fenbelix.edf.di.PreferencesModule;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivityTest;
import com.fenbelix.edf.view.dashboard.bills.BillsFixture;
import com.fenbelix.edf.view.dashboard.bills.BillsFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Going paperless from the bills tab's banner, or asking never to see the banner again. */
@RunWith(AppTestRunner.class)
public class GoPaperlessFragmentTest {
    /** Account A1 as the default customer's, with its bills and its read reminders sent by post. */
    private static final String PAPER_BILLED = Customer.accounts().replace("\"isPaperBill\":\"\"", "\"isPaperBill\":\"X\"")
            .replace("\"readReminder\":\"\"", "\"readReminder\":\"01\"");

    /**
     * Adds the paper-billed copy of account A1 to the bills fixture's answers. A preferences
     * answer naming A1 gives the go-paperless request a reply.
     */
    @Rule
    public final Servers servers = BillsFixture.answer(new Servers())
            .answer("GET accounts?bpid=1001&accounts=A1", PAPER_BILLED)
            .answer("POST preferences", "{\"outcome\":\"s502\",\"result\":{\"customerID\":\"1001\",\"accounts\":[{\"outcome\":\"OK\",\"account\":\"A1\"}]}}");

    /**
     * Checks the banner's wording, taps it, and returns the fragment once GoPaperlessFragment is
     * the one in content_fragment.
     */
    private static GoPaperlessFragment openFromTheBanner(BillsFragment bills) throws InterruptedException {
        assertEquals("Go paperless and get your bills by email", ((TextView) BillsFixture.shownView(bills, R.id.goPaperlessMessageText)).getText().toString());
        bills.requireView().findViewById(R.id.goPaperlessMessageText).performClick();
        return Servers.shown(bills.requireActivity(), R.id.content_fragment, GoPaperlessFragment.class);
    }

    @Test
    public void goingPaperlessSavesEmailBillsForTheAccount() throws Exception {
        GoPaperlessFragment paperless = openFromTheBanner(BillsFixture.open());
        paperless.requireView().findViewById(R.id.goPaperlesModalCTA).performClick();

        String sent = BillsFixture.sent(servers, "preferences").getBody().readUtf8();
        // isPaperBill and isEmailBill go out as booleans, turned round from the served paper
        // billing. The reminder setting is echoed as the string served in PAPER_BILLED.
        assertTrue(sent, sent.contains("\"customerID\":\"1001\",\"updateProcess\":\"commprefs\","
                + "\"accounts\":[{\"account\":\"A1\",\"isPaperBill\":false,\"isEmailBill\":true,\"isReadReminder\":\"01\"}]")); // reminders stay by post
        TextView title = paperless.requireView().findViewById(R.id.goPaperlesModalTitle);
        // The lambda yields the title only once it reads the success text, so the check does not
        // depend on when the reply is applied.
        await(() -> title.getText().toString().equals("You've gone paperless") ? title : null);
        assertEquals("Your bills will now be sent by email.", ((TextView) paperless.requireView().findViewById(R.id.paperlessText4)).getText().toString());
    }

    @Test
    public void neverShowingTheBannerAgainIsConfirmedAndKeepsItAway() throws Exception {
        BillsFragment bills = BillsFixture.open();
        GoPaperlessFragment paperless = openFromTheBanner(bills);
        paperless.requireView().findViewById(R.id.dontShowThisAgainButton).performClick();

        // Looks for the newest Robolectric dialog that is still showing; any earlier dialog that
        // was dismissed gives null.
        Dialog confirmation = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals("We won't show this again", ((TextView) confirmation.findViewById(android.R.id.message)).getText().toString());
        // The confirmation is dismissed before the bills tab is reached again through the
        // dashboard.
        confirmation.dismiss();
        BillsFragment back = AfterLoginActivityTest.tab(AfterLoginActivityTest.dashboard((AfterLoginActivity) bills.requireActivity()), BillsFragment.class);
        // The flag is stored per account, with the account id A1 appended to the key. Because the
        // default is false, a missing key fails the check.
        assertTrue(new PreferencesModule().provideSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("GO_PAPERLESS_NEVER_SHOW_AGAIN_CLICKED_KEYA1", false));
        // The bills tab reached again no longer shows the banner.
        assertEquals(View.GONE, back.requireView().findViewById(R.id.goPaperlessMessage).getVisibility());
    }

    @Test
    public void closingTheBannerHidesItForTheAccount() throws Exception {
        BillsFragment bills = BillsFixture.open();
        BillsFixture.shownView(bills, R.id.paperlessCloseButton).performClick();
        // Waits for the banner to hide, then checks the closed flag. That flag is kept apart from
        // the never-show-again flag of the previous test.
        await(() -> bills.requireView().findViewById(R.id.goPaperlessMessage).getVisibility() == View.GONE ? bills : null);
        assertTrue(new PreferencesModule().provideSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("GO_PAPERLESS_CLOSED_KEYA1", false));
    }
}
