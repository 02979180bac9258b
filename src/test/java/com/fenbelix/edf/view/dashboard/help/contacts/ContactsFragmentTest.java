/*
 * Checks the contacts list and the chat dialog reached from the help tab, using HelpFragmentTest's
 * help() for sign-in and rows() for layout. handles() registers a fake app for a URI scheme with
 * Robolectric's package manager, so the screen's VIEW intents for tel, sms or https resolve, and
 * started() reads back the intent that was launched. chat() taps the chat button and waits for the
 * newest alert dialog to be showing. The accounts answer's customer type decides whether
 * residential or business lines are listed.
 */
package com.fenbelix.edf.view.dashboard.help.contacts;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.started;
import static com.fenbelix.edf.view.dashboard.help.HelpFragmentTest.help;
import static com.fenbelix.edf.view.dashboard.help.HelpFragmentTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import androidx.recyclerview.widget.RecyclerView;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.dashboard.help.HelpFragment;
import com.medallia.digital.mobilesdk.d0;
import java.util.Collections;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The contacts of the help tab, by account type, and the chat by SMS or WhatsApp. */
@RunWith(AppTestRunner.class)
public class ContactsFragmentTest {
    @Rule
    public final Servers servers = Customer.answer(new Servers());

    /** A phone app on the device that takes links of {@code scheme}. */
    private static void handles(String scheme) {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        // The names are derived from the scheme: "tel" gives package com.example.tel with activity
        // com.example.tel.Main.
        ComponentName app = new ComponentName("com.example." + scheme, "com.example." + scheme + ".Main");
        shadowOf(packages).addActivityIfNotPresent(app);
        // An implicit VIEW intent needs an activity whose filter has ACTION_VIEW, CATEGORY_DEFAULT
        // and the data scheme. Without it, the call or chat intent would find no app.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(packages).addIntentFilterForActivity(app, filter);
    }

    /** The chat dialog, once shown after tapping the help tab's chat button. */
    private static AlertDialog chat(HelpFragment help) throws InterruptedException {
        help.requireView().findViewById(R.id.chatButton).performClick();
        return await(() -> {
            // The latest dialog may be an earlier one that was dismissed, so it must also be
            // showing. The WhatsApp test relies on this when it opens the chat a second time.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() ? dialog : null;
        });
    }

    @Test
    public void aResidentialCustomerSeesTheirContactsAndCanCallOne() throws Exception {
        handles("tel");
        HelpFragment help = help();
        help.requireView().findViewById(R.id.contactDetails).performClick();
        AfterLoginActivity activity = (AfterLoginActivity) help.requireActivity();
        ContactsFragment contacts = Servers.shown(activity, R.id.content_fragment, ContactsFragment.class);
        RecyclerView list = contacts.requireView().findViewById(R.id.recyclerView);
        // A residential customer gets five contacts, in the order asserted below.
        await(() -> list.getAdapter().getItemCount() == 5 ? list : null);
        assertEquals(String.join("|", activity.getString(R.string.customer_correspondence_title),
                activity.getString(R.string.national_electricity_emergency_title), activity.getString(R.string.national_gas_emergency_title),
                activity.getString(R.string.general_enquiries_title), activity.getString(R.string.text_phone_title)), rows(list, R.id.titleText));
        // Child 3 is general enquiries in that order.
        list.getChildAt(3).performClick();
        // Removes every run of non-digits except one at the very start. For example, "+44 20 7946"
        // becomes "+44207946" and "0800 123 456" becomes "0800123456".
        String number = activity.getString(R.string.general_enquiries_number).replaceAll("(?!^)\\D+", "");
        assertEquals("tel:" + number, started(activity).getDataString());
    }

    @Test
    public void theChatOpensAnSmsToTheConfiguredNumberAndAsksForFeedback() throws Exception {
        handles("sms");
        HelpFragment help = help();
        // Both fields are cleared, so the assertions below only pass if opening the chat sets
        // them.
        d0.shownForm = null;
        d0.customParameters = null;
        AlertDialog dialog = chat(help);
        assertEquals(help.getString(R.string.help_chat_dialog_message_sms_only), shadowOf(dialog).getMessage().toString());
        assertEquals("14596", d0.shownForm);
        assertEquals(Collections.singletonMap("covid19", "Messaging Button"), d0.customParameters);
        // With only SMS offered, the neutral button opens the SMS to the configured number.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals("sms:07000000001", started(help.requireActivity()).getDataString());
    }

    @Test
    public void theChatOffersWhatsAppOnlyWhereItIsInstalled() throws Exception {
        // https links can be opened, yet the first dialog still hides the WhatsApp button. The
        // deciding factor is whether the com.whatsapp package is installed, which is added below.
        handles("https");
        HelpFragment help = help();
        AlertDialog smsOnly = chat(help);
        // Counts the positive button as 1 only when visible, so 0 means WhatsApp is not offered.
        assertEquals(0, smsOnly.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == android.view.View.VISIBLE ? 1 : 0);
        smsOnly.dismiss();
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registering a package named com.whatsapp is enough for the next dialog to show the
        // combined message and the WhatsApp button.
        shadowOf(help.requireActivity().getPackageManager()).installPackage(whatsApp);
        AlertDialog both = chat(help);
        assertEquals(help.getString(R.string.help_chat_dialog_message_sms_and_whatsapp), shadowOf(both).getMessage().toString());
        both.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=07000000002", started(help.requireActivity()).getDataString());
    }

    @Test
    public void aBusinessCustomerSeesTheBusinessLines() throws Exception {
        // Changing the customer type from 0001 to 0002 in the default accounts answer makes the
        // customer a business customer, and the list grows to seven contacts.
        servers.answer("GET accounts?bpid=1001&accounts=A1", Customer.accounts().replace("\"customerType\":\"0001\"", "\"customerType\":\"0002\""));
        HelpFragment help = help();
        help.requireView().findViewById(R.id.contactDetails).performClick();
        ContactsFragment contacts = Servers.shown((AfterLoginActivity) help.requireActivity(), R.id.content_fragment, ContactsFragment.class);
        RecyclerView list = contacts.requireView().findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 7 ? list : null);
        // A split limited to 4 keeps the tail whole. For example, "a|b|c|d|e|f|g" gives "d|e|f|g"
        // as element 3, so the last four titles are compared joined.
        assertEquals(String.join("|", help.getString(R.string.text_phone_title), help.getString(R.string.business_line_title),
                help.getString(R.string.business_meter_reading_title), help.getString(R.string.abroad_line_title)),
                rows(list, R.id.titleText).split("\\|", 4)[3]);
    }
}
