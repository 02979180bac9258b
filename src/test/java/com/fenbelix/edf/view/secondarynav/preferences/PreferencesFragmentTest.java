/*
 * Drives the preferences menu of the signed-in dashboard and the screens it opens, with each test
 * adding back-end answers to the shared servers rule before signing in. Helpers open the menu once
 * it holds a given number of rows, open one entry, and read back the body of a request the app
 * sent. This lets the assertions check what reached the back end, not only what the screen shows.
 * In these tests the menu has two rows for the standard customer, three with a smart electricity
 * meter or fingerprint hardware, and four for the pay-as-you-go customer with two smart meters.
 */
package com.fenbelix.edf.view.secondarynav.preferences;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.launch;
import static com.fenbelix.edf.testing.Servers.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.edf.mobile.R;
import com.fenbelix.edf.core.QuietLogger;
import com.fenbelix.edf.di.PreferencesModule;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivityTest;
import com.fenbelix.edf.view.login.biometrics.confirmation.FingerprintConfirmationFragment;
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintProviderImpl;
import com.fenbelix.edf.view.secondarynav.preferences.biometricsprefs.FingerprintSettingsFragment;
import com.fenbelix.edf.view.secondarynav.preferences.contactprefs.ContactPreferencesFragment;
import com.fenbelix.edf.view.secondarynav.preferences.notificationsprefs.NotificationsPreferencesFragment;
import com.fenbelix.edf.view.secondarynav.preferences.paygmeteerprefs.PaygMeterPreferencesFragment;
import com.fenbelix.edf.view.secondarynav.preferences.smartmeterprefs.SmartMeterPreferencesFragment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/** The preferences menu, opened from the dashboard's drawer, and the preference screens it leads to. */
@RunWith(AppTestRunner.class)
public class PreferencesFragmentTest {
    /**
     * Tests register their extra answers on this before signedIn, since the dashboard fetches
     * premises and accounts as it launches.
     */
    @Rule
    public final Servers servers = Customer.answer(new Servers());

    /** A customer whose electricity meter (contract C1) is a smart meter of the second generation. */
    private void smartElectricity() {
        // Answers the A1 accounts call with electricity contract C1 carrying the isAdvanceMeter
        // value of a smart meter and a plain gas contract C2, which is what adds the smart meter
        // entry as the first menu row.
        servers.answer("GET accounts?bpid=1001&accounts=A1", Customer.accounts("A1", "-12.34", "01",
                Customer.contract("C1", "01", "E123").replace("\"isAdvanceMeter\":\"\"", "\"isAdvanceMeter\":\"0120\""),
                Customer.contract("C2", "02", "G456")));
    }

    /**
     * Both set-up calls must come before launch, so the activity opens on the dashboard already
     * signed in.
     */
    private static AfterLoginActivity signedIn() throws InterruptedException {
        Customer.sawOnboarding();
        Servers.signIn(Customer.EMAIL, Customer.BPID);
        return launch(AfterLoginActivity.class);
    }

    /** The preferences menu, opened from the drawer, once it lists {@code count} entries. */
    private static RecyclerView preferences(AfterLoginActivity activity, int count) throws InterruptedException {
        // Clicks the drawer's preferences button on the dashboard fragment, then waits for the
        // menu fragment in the content container.
        AfterLoginActivityTest.dashboard(activity).requireView().findViewById(R.id.menu_preforences_button).performClick();
        PreferencesFragment menu = shown(activity, R.id.content_fragment, PreferencesFragment.class);
        RecyclerView list = menu.requireView().findViewById(R.id.preferencesRecyclerView);
        // Waits on the laid-out child count rather than the adapter's, so rows can be clicked by
        // index; the await keeps polling until exactly count rows exist.
        return await(() -> list.getChildCount() == count ? list : null);
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.preferencesItemText)).getText().toString();
    }

    @Test
    public void thePreferencesMenuListsItsEntriesAndEachOpensItsScreen() throws Exception {
        smartElectricity();
        AfterLoginActivity activity = signedIn();
        RecyclerView list = preferences(activity, 3);
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) entries.add(text(list.getChildAt(i)));
        assertEquals(Arrays.asList(activity.getString(R.string.preferences_smart_meter), activity.getString(R.string.preferences_contact),
                activity.getString(R.string.preferences_notification)), entries);
        // Listed in the same order as the rows, so clicking row i must land on destinations[i].
        int[] destinations = {R.id.smartMeterPreferencesFragment, R.id.contactPreferencesFragment, R.id.notificationsPreferencesFragment};
        NavController controller = Navigation.findNavController(activity, R.id.content_fragment);
        for (int i = 0; i < destinations.length; i++) {
            int destination = destinations[i];
            // The menu is looked up afresh on each pass because popping back can give it a new
            // view, leaving the list found earlier off screen.
            RecyclerView current = shown(activity, R.id.content_fragment, PreferencesFragment.class).requireView()
                    .findViewById(R.id.preferencesRecyclerView);
            await(() -> current.getChildCount() == 3 ? current : null).getChildAt(i).performClick();
            // Waits for navigation to reach the expected screen, then pops back to the menu for
            // the next row.
            await(() -> controller.getCurrentDestination().getId() == destination ? controller : null).popBackStack();
        }
    }

    /** Opens the preferences entry at {@code index} of a menu of {@code count} and gives the screen of {@code type} it shows. */
    private static <T extends Fragment> View open(AfterLoginActivity activity, int count, int index, Class<T> type) throws InterruptedException {
        preferences(activity, count).getChildAt(index).performClick();
        return shown(activity, R.id.content_fragment, type).requireView();
    }

    /** The body of the first request the back end got for {@code path}, once it has come. */
    private String body(String path) throws InterruptedException {
        // Matches the full path after the /api/ prefix exactly, so any query string must be part
        // of path; the first matching request's body is read as UTF-8.
        return await(() -> servers.sent.stream().filter(r -> r.getPath().equals("/api/" + path)).findFirst().orElse(null)).getBody().readUtf8();
    }

    @Test
    public void contactPreferencesSaveTheBillTypeAndReadReminderToTheServer() throws Exception {
        // The accounts answer is patched so the read reminder starts as "02", and the save call
        // gets an answer of its own.
        servers.answer("GET accounts?bpid=1001&accounts=A1", Customer.accounts().replace("\"readReminder\":\"\"", "\"readReminder\":\"02\""))
                .answer("POST preferences", "{\"outcome\":\"s502\"}");
        AfterLoginActivity activity = signedIn();
        View screen = open(activity, 2, 0, ContactPreferencesFragment.class);
        ViewGroup bills = screen.findViewById(R.id.billsToggle);
        ViewGroup reminders = screen.findViewById(R.id.meterToggle);
        // Both toggles fill in once the accounts answer arrives, each with two options, the second
        // being by post.
        await(() -> bills.getChildCount() == 2 && reminders.getChildCount() == 2 ? bills : null);
        assertEquals(activity.getString(R.string.contact_preferences_by_post), ((TextView) bills.getChildAt(1)).getText().toString());
        assertEquals(activity.getString(R.string.contact_preferences_by_post), ((TextView) reminders.getChildAt(1)).getText().toString());
        // Switching both choices to post changes the preferences, which the test expects to enable
        // the save button.
        bills.getChildAt(1).performClick();
        reminders.getChildAt(1).performClick();
        View save = screen.findViewById(R.id.saveChanges);
        await(() -> save.isEnabled() ? save : null).performClick();
        String body = body("preferences");
        // The bill choice is sent as paper true and email false for account A1, and the reminder
        // by post as "01", changed from the "02" it was loaded with.
        assertTrue(body, body.contains("\"isPaperBill\":true") && body.contains("\"isEmailBill\":false") && body.contains("\"A1\"")
                && body.contains("\"isReadReminder\":\"01\""));
        // After the save the menu is expected back in the content container.
        shown(activity, R.id.content_fragment, PreferencesFragment.class);
    }

    @Test
    public void smartMeterPreferencesShowTheReadFrequencyAndSaveTheNewOne() throws Exception {
        // C1 is both smart and has read consent "01", which the screen is expected to show as
        // Every day; the gas contract C2 is not smart.
        servers.answer("GET accounts?bpid=1001&accounts=A1", Customer.accounts("A1", "-12.34", "01",
                Customer.contract("C1", "01", "E123").replace("\"isAdvanceMeter\":\"\"", "\"isAdvanceMeter\":\"0120\"")
                        .replace("\"hasMeterReadConsent\":\"\"", "\"hasMeterReadConsent\":\"01\""),
                Customer.contract("C2", "02", "G456")))
                .answer("POST smart-meter/preferences", "{\"outcome\":\"s348\"}");
        AfterLoginActivity activity = signedIn();
        View screen = open(activity, 3, 0, SmartMeterPreferencesFragment.class);
        TextView electricity = screen.findViewById(R.id.defaultElec);
        await(() -> "Every day".equals(electricity.getText().toString()) ? electricity : null);
        // Only the smart electricity contract gets a change section, so the gas one stays gone.
        assertEquals(View.GONE, screen.findViewById(R.id.change_view_gas).getVisibility());
        screen.findViewById(R.id.changeButtonElec).performClick();
        RecyclerView options = screen.findViewById(R.id.elecRecyclerView);
        // The first of three frequency options, which the next assertion shows as Every 30
        // minutes.
        await(() -> options.getChildCount() == 3 ? options : null).getChildAt(0).performClick();
        assertEquals("Every 30 minutes", electricity.getText().toString());
        View save = screen.findViewById(R.id.smartMeterFrequencySaveButton);
        await(() -> save.isEnabled() ? save : null).performClick();
        // Saving raises a confirmation dialog, and the request is expected only after its positive
        // button is pressed.
        android.app.AlertDialog consent = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String body = body("smart-meter/preferences");
        // The chosen frequency is sent as consent "03" for C1 alone, with nothing for gas contract
        // C2.
        assertTrue(body, body.contains("\"contract\":\"C1\"") && body.contains("\"consent\":\"03\"") && !body.contains("C2"));
    }

    /** A pay-as-you-go customer with a smart electricity account A1 and a smart gas account A2, who agreed to marketing by email. */
    public static void smartPayAsYouGo(Servers servers) {
        String smets2 = "\"isAdvanceMeter\":\"0120\"";
        // Two single-account answers with pay type "10" and the smart marker, one per fuel, later
        // merged into one.
        String electricity = Customer.accounts("A1", "-5.00", "10", Customer.contract("C1", "01", "E123").replace("\"isAdvanceMeter\":\"\"", smets2));
        String gas = Customer.accounts("A2", "-6.00", "10", Customer.contract("C2", "02", "G456").replace("\"isAdvanceMeter\":\"\"", smets2));
        // Cuts out the gas account object: 12 is the length of "accounts":[, so the slice starts
        // just after the bracket and stops before the array's closing bracket.
        String gasAccount = gas.substring(gas.indexOf("\"accounts\":[") + 12, gas.indexOf("],\"customerAddress\""));
        // Splices that object into the electricity answer's accounts array, then adds the
        // marketing fields after each empty consent field, so one answer carries both accounts
        // with their consents.
        String both = electricity.replace("],\"customerAddress\"", "," + gasAccount + "],\"customerAddress\"")
                .replace("\"consent\":\"\"", "\"consent\":\"\",\"marketingEmail\":\"0002\",\"marketingMail\":\"0003\",\"marketingTelephone\":\"0003\"");
        // The premises answer lists A1 and A2 as pay type "10", and the accounts query string
        // below must match exactly what the app builds from them.
        servers.answer("GET premises?bpid=1001", Customer.premiseWithAccounts(new String[] {"A1", "10", "E"}, new String[] {"A2", "10", "G"}))
                .answer("GET accounts?bpid=1001&accounts=A1s498A2", both)
                .answer("POST preferences", "{\"outcome\":\"s502\"}");
    }

    @Test
    public void payAsYouGoMarketingConsentsForEachFuelAreSavedToTheServer() throws Exception {
        smartPayAsYouGo(servers);
        AfterLoginActivity activity = signedIn();
        // Four rows for this customer, the second and third being the per-fuel contact screens.
        RecyclerView list = preferences(activity, 4);
        assertEquals(activity.getString(R.string.preferences_payg_electricity_contact), text(list.getChildAt(1)));
        assertEquals(activity.getString(R.string.preferences_payg_gas_contact), text(list.getChildAt(2)));
        // Opens the gas screen, so the saved body should name A2 and not A1.
        list.getChildAt(2).performClick();
        View screen = shown(activity, R.id.content_fragment, PaygMeterPreferencesFragment.class).requireView();
        CompoundButton emailSms = screen.findViewById(R.id.switchEmailSms);
        // Waits until the loaded marketing values reach the switches before reading the others.
        await(() -> emailSms.isChecked() ? emailSms : null);
        assertTrue(((CompoundButton) screen.findViewById(R.id.switchAllowMessages)).isChecked());
        assertFalse(((CompoundButton) screen.findViewById(R.id.switchTelephone)).isChecked());
        ((CompoundButton) screen.findViewById(R.id.switchTelephone)).performClick();
        View save = screen.findViewById(R.id.saveChanges);
        await(() -> save.isEnabled() ? save : null).performClick();
        String body = body("preferences");
        assertTrue(body, body.contains("\"A2\"") && !body.contains("\"A1\""));
        // Turning telephone on is sent as "0002", the value the email switch was loaded checked
        // from, while mail keeps the "0003" it was loaded with.
        assertTrue(body, body.contains("\"marketingTelephone\":\"0002\"") && body.contains("\"marketingEmail\":\"0002\"")
                && body.contains("\"marketingMail\":\"0003\""));
    }

    @Test
    public void notificationPreferencesTurnTheMasterSwitchOnAndSaveTheCategoriesThroughTheServer() throws Exception {
        // Every category is off in the fetch's answer, so the master switch starts off and the
        // sections start hidden.
        servers.answer("GET notifications/preferences?customerReference=1001", "{\"outcome\":\"success.mobile.getInfo-success\",\"status\":\"OK\","
                + "\"data\":{\"options\":{\"hasReadReminder\":false,\"hasLBAlert\":false,\"hasSmartBreakdownReady\":false,"
                + "\"hasBillingStatus\":false},\"contractAccount\":\"A1\",\"customerId\":\"1001\"}}")
                .answer("POST notifications/preferences", "{\"outcome\":\"success.mobile.saveInfo-success\",\"data\":\"Record updated successfully\","
                        + "\"status\":\"OK\"}");
        AfterLoginActivity activity = signedIn();
        View screen = open(activity, 2, 1, NotificationsPreferencesFragment.class);
        CompoundButton master = screen.findViewById(R.id.masterSwitch);
        // Ensures the fetch was sent first, so the next wait sees the answer's state rather than
        // the screen's initial one.
        await(() -> servers.sent.stream().anyMatch(r -> r.getPath().startsWith("/api/notifications/preferences")) ? master : null);
        View meterRead = screen.findViewById(R.id.meterReadContainer);
        await(() -> master.isEnabled() && meterRead.getVisibility() == View.GONE ? master : null); // the fetch's answer, master off, is shown
        // Turning the master switch on is expected to reveal the category sections.
        master.performClick();
        await(() -> meterRead.getVisibility() == View.VISIBLE ? meterRead : null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.billsAndPayContainer).getVisibility());
        ((CompoundButton) screen.findViewById(R.id.billsAndPaySwitch)).performClick();
        View save = screen.findViewById(R.id.saveButton);
        await(() -> save.isEnabled() ? save : null).performClick();
        String body = body("notifications/preferences");
        // The master switch turning categories on shows as hasReadReminder true, while the clicked
        // bills switch leaves hasBillingStatus false.
        assertTrue(body, body.contains("\"hasReadReminder\":true") && body.contains("\"hasBillingStatus\":false"));
        // A dialog follows the save's answer, after which the master state is expected stored
        // under its shared preference key.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? save : null);
        assertTrue(new PreferencesModule().provideSharedPreferences(activity.getApplication())
                .getBoolean("notification preference master switch state", false));
    }

    @Test
    public void fingerprintSignInIsTurnedOnAfterAFingerprintIsRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fakes fingerprint hardware with one enrolled fingerprint, which adds the fingerprint
        // entry as the third menu row.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        AfterLoginActivity activity = signedIn();
        View screen = open(activity, 3, 2, FingerprintSettingsFragment.class);
        CompoundButton fingerprint = screen.findViewById(R.id.enableFingerprintSwitch);
        // Starts unchecked, since nothing has enabled fingerprint sign-in yet.
        assertFalse(fingerprint.isChecked());
        fingerprint.performClick();
        // Turning the switch on first asks for confirmation, and its positive button leads to the
        // fingerprint read.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> true);
        // Simulates a successful read, after which the confirmation screen is expected.
        fingerprints.authenticationSucceeds();
        shown(activity, R.id.content_fragment, FingerprintConfirmationFragment.class);
        PreferencesModule preferences = new PreferencesModule();
        // Rebuilds the settings store from the same shared preferences, so the check proves the
        // enabled flag was stored, not only shown.
        assertTrue(preferences.provideBiometricSettingsStore(preferences.provideSharedPreferences(app), new FingerprintProviderImpl(app, new QuietLogger()))
                .isFingerprintEnabled());
    }
}
