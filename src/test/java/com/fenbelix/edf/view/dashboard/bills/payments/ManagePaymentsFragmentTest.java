/*
 * Exercises the manage payments screen reached from the bills tab and the three changes it links
 * to, against served answers. open goes through BillsFixture to ManagePaymentsFragment, and the
 * tests follow its buttons into DirectDebitAmountFragment, ChangePaymentDateFragment and
 * ChangeBankDetailsFragment. A new amount is checked through the email the app posts, whose body
 * is Base64-encoded HTML. The date and bank changes are checked through the intent each screen
 * starts. The bank details test installs a WhatsApp package partway through to switch the contact
 * route it offers.
 */
package com.fenbelix.edf.view.dashboard.bills.payments;

import static com.fenbelix.edf.view.dashboard.bills.BillsFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.changebankdetailsInfo.ChangeBankDetailsFragment;
import com.fenbelix.edf.view.changepaymentdate.ChangePaymentDateFragment;
import com.fenbelix.edf.view.dashboard.bills.BillsFixture;
import com.fenbelix.edf.view.dashboard.bills.BillsFragment;
import com.fenbelix.edf.view.dashboard.payment.direct_debit_amount.DirectDebitAmountFragment;
import com.fenbelix.edf.view.dashboard.payment.direct_debit_confirmation.DirectDebitAmountConfirmationFragment;
import com.fenbelix.edf.view.dashboard.payment.failure.PaymentFailureFragmentTest;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Managing the direct debit: its amount by email, its date through chat, the bank details by WhatsApp or a call. */
@RunWith(AppTestRunner.class)
public class ManagePaymentsFragmentTest {
    /**
     * Builds one contract for the split-amount answer from its id, fuel name and agreed monthly
     * amount. Every other field is fixed and mostly empty.
     */
    private static String splitContract(String id, String fuel, String amount) {
        return "{\"contract\":\"" + id + "\",\"fuelName\":\"" + fuel + "\",\"contractEndDate\":\"2030-01-01\",\"tariffDescription\":\"\","
                + "\"paymentType\":\"01\",\"agreedAmount\":\"" + amount + "\",\"sitepassw\":\"\",\"moveOutDate\":\"\",\"finalMeterRead\":\"\","
                + "\"paperlessDisc\":false,\"directdebDisc\":false,\"jointInvoiceDisc\":\"\",\"tariffType\":\"\",\"registerUnitRate\":\"\","
                + "\"standingCharge\":\"\",\"registerNumber\":\"\",\"registerType\":\"\",\"isNoticeGiven\":false}";
    }

    /**
     * A1's split totals 85.00 from contracts of 50.00 and 35.00, with pay day 15. A2's 99.00 comes
     * with it, and the screens must show A1's figures only. The users answer supplies the holder's
     * name, and POST email accepts the amount request.
     */
    @Rule
    public final Servers servers = BillsFixture.answer(new Servers())
            .answer("POST direct-debit/split-amount", "{\"outcome\":\"OK\",\"result\":{\"customerID\":\"1001\",\"accounts\":[{\"outcome\":\"OK\","
                    + "\"account\":\"A1\",\"isInitialCA\":\"\",\"preferPayDay\":\"15\",\"installmentPlanDetails\":{\"installmentPlanAmount\":\"85.00\"},"
                    + "\"contracts\":[" + splitContract("C1", "Electricity", "50.00") + "," + splitContract("C2", "Gas", "35.00") + "]},"
                    + "{\"outcome\":\"OK\",\"account\":\"A2\",\"isInitialCA\":\"\",\"preferPayDay\":\"1\",\"installmentPlanDetails\":"
                    + "{\"installmentPlanAmount\":\"99.00\"},\"contracts\":[" + splitContract("C3", "Gas", "99.00") + "]}]}}") // another account's split
            .answer("GET users/1001", "{\"bpid\":\"1001\",\"email\":\"" + Customer.EMAIL + "\",\"emailVerified\":true,\"enabled\":true,"
                    + "\"name\":\"Sam\",\"familyName\":\"Jones\",\"username\":\"" + Customer.EMAIL + "\"}")
            .answer("POST email", "{\"outcome\":\"success.email.sent\"}");

    /**
     * Opens the bills tab, taps manage payments and returns the fragment once it is in
     * content_fragment.
     */
    private static ManagePaymentsFragment open() throws InterruptedException {
        BillsFragment bills = BillsFixture.open();
        BillsFixture.shownView(bills, R.id.managePaymentsButton).performClick();
        return Servers.shown(bills.requireActivity(), R.id.content_fragment, ManagePaymentsFragment.class);
    }

    @Test
    public void aNewDirectDebitAmountIsRequestedByEmailAndConfirmed() throws Exception {
        ManagePaymentsFragment payments = open();
        assertEquals("Monthly Direct Debit", text(payments, R.id.paymentMethod));
        // Pay day 15 comes from A1's split answer and is shown with its ordinal.
        assertEquals("15th of every month", text(payments, R.id.paymentDue));
        assertEquals("£85.00", text(payments, R.id.directDebitAmount));
        // The holder's name joins name and familyName from the users answer.
        assertEquals("Sam Jones", text(payments, R.id.bankAccountHolder));
        assertEquals("12345678", text(payments, R.id.bankAccountNumber));

        BillsFixture.shownView(payments, R.id.changePaymentAmountButton).performClick();
        FragmentActivity activity = payments.requireActivity();
        DirectDebitAmountFragment amount = Servers.shown(activity, R.id.content_fragment, DirectDebitAmountFragment.class);
        // The amount screen writes amounts with one decimal, where the manage screen uses two.
        assertEquals("£85.0", text(amount, R.id.directDebitCurrentAmount));
        assertEquals("(£50.0 Electricity/ £35.0 Gas)", text(amount, R.id.directDebitCurrentSplitAmount));
        EditText newAmount = amount.requireView().findViewById(R.id.paymentAmountEditText);
        // The amount is typed with the pound sign, as the field shows it.
        newAmount.setText("£90.00");
        ((EditText) amount.requireView().findViewById(R.id.commentEditText)).setText("A new job");
        // Submit is waited for because, as the next test shows, it needs both a valid amount and a
        // reason.
        Servers.await(() -> amount.requireView().findViewById(R.id.submitButton).isEnabled() ? amount : null);
        amount.requireView().findViewById(R.id.submitButton).performClick();

        // The confirmation screen must appear before the email request is read.
        Servers.shown(activity, R.id.content_fragment, DirectDebitAmountConfirmationFragment.class);
        String email = BillsFixture.sent(servers, "email").getBody().readUtf8();
        // The sender is the customer's email, while the recipient and reply-to are fixed
        // addresses.
        assertTrue(email, email.contains("\"to\":\"dd@example.com\",\"from\":\"" + Customer.EMAIL + "\",\"replyTo\":\"no-reply@mail.example\""));
        assertTrue(email, email.contains("\"subject\":\"Change Direct Debit amount - A1\""));
        // Takes the body field out of the JSON with a regex and Base64-decodes it to HTML. The
        // regex assumes the body value holds no escaped quote.
        String body = new String(Base64.getDecoder().decode(email.replaceAll(".*\"body\":\"([^\"]*)\".*", "$1")), StandardCharsets.UTF_8);
        // The new 90 is split in the ratio of the current 50 and 35. 90 × 50 / 85 ≈ 52.9 is shown
        // as 53, and 90 × 35 / 85 ≈ 37.1 as 37, with whole pounds written without decimals.
        assertTrue(body, body.contains("<td>Current Electricity(£)</td><td>50</td></tr><tr><td>Current Gas(£)</td><td>35</td></tr>"
                + "<tr><td>New monthly Direct Debit amount</td><td>90</td></tr><tr><td>New Electricity(£)</td><td>53</td></tr>"
                + "<tr><td>New Gas(£)</td><td>37</td></tr><tr><td>Reason for request</td><td>A new job</td>"));
    }

    @Test
    public void aDirectDebitAmountOutOfRangeOrWithoutAReasonIsNotSent() throws Exception {
        ManagePaymentsFragment payments = open();
        BillsFixture.shownView(payments, R.id.changePaymentAmountButton).performClick();
        DirectDebitAmountFragment amount = Servers.shown(payments.requireActivity(), R.id.content_fragment, DirectDebitAmountFragment.class);
        EditText newAmount = amount.requireView().findViewById(R.id.paymentAmountEditText);
        EditText reason = amount.requireView().findViewById(R.id.commentEditText);
        reason.setText("A new job");
        // 50 pence is below the range and must bring up the amount feedback.
        newAmount.setText("£0.50");
        BillsFixture.shownView(amount, R.id.enterAmountFeedback);
        newAmount.setText(""); // a cleared field is no amount
        // An inverted wait: the lambda yields the fragment only while submit is disabled.
        Servers.await(() -> amount.requireView().findViewById(R.id.submitButton).isEnabled() ? null : amount);
        // With a valid amount and a reason, submit enables again.
        newAmount.setText("£90.00");
        Servers.await(() -> amount.requireView().findViewById(R.id.submitButton).isEnabled() ? amount : null);
        // Clearing the reason brings back the comment feedback and disables submit once more.
        reason.setText("");
        assertEquals("Please enter a comment", text(amount, R.id.commentFeedback));
        Servers.await(() -> amount.requireView().findViewById(R.id.submitButton).isEnabled() ? null : amount);
    }

    @Test
    public void aNewPaymentDateIsAskedForByTextMessage() throws Exception {
        // installHandlerOf is given the sms URI that the chat button is expected to start.
        PaymentFailureFragmentTest.installHandlerOf("sms:07000000001");
        ManagePaymentsFragment payments = open();
        BillsFixture.shownView(payments, R.id.changePaymentDateButton).performClick();
        ChangePaymentDateFragment date = Servers.shown(payments.requireActivity(), R.id.content_fragment, ChangePaymentDateFragment.class);
        // btnViewChatHistory starts the text-message intent, whose data is checked next.
        date.requireView().findViewById(R.id.btnViewChatHistory).performClick();
        assertEquals("sms:07000000001", PaymentFailureFragmentTest.chatByTextMessage(date.requireActivity()).getDataString());
    }

    @Test
    public void newBankDetailsAreGivenByPhoneOrOnWhatsAppWhenItIsInstalled() throws Exception {
        // Both URIs get a handler before the screen opens. The later install of the com.whatsapp
        // package is what changes the route offered.
        PaymentFailureFragmentTest.installHandlerOf("tel:0000 000 0000");
        PaymentFailureFragmentTest.installHandlerOf("https://api.whatsapp.com/send?phone=07000000002");
        ManagePaymentsFragment payments = open();
        Activity activity = payments.requireActivity();
        BillsFixture.shownView(payments, R.id.changeBankDetailsButton).performClick();
        ChangeBankDetailsFragment bank = Servers.shown(payments.requireActivity(), R.id.content_fragment, ChangeBankDetailsFragment.class);
        // Without that package the screen offers a call, and tapping contactModeLayout starts the
        // tel intent.
        assertEquals("Call us", text(bank, R.id.callOrWhatsApp));
        bank.requireView().findViewById(R.id.contactModeLayout).performClick();
        assertEquals("tel:0000 000 0000", Servers.started(activity).getDataString());

        // Back returns to the manage payments screen, which is waited for again after the install.
        activity.onBackPressed();
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registers com.whatsapp with Robolectric's shadow package manager so the app sees it as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        ManagePaymentsFragment again = Servers.shown(payments.requireActivity(), R.id.content_fragment, ManagePaymentsFragment.class);
        BillsFixture.shownView(again, R.id.changeBankDetailsButton).performClick();
        ChangeBankDetailsFragment whatsAppBank = Servers.shown(payments.requireActivity(), R.id.content_fragment, ChangeBankDetailsFragment.class);
        // With the package present, the same row offers a WhatsApp message and starts the send URI
        // instead of the call.
        assertEquals("Message us on WhatsApp", text(whatsAppBank, R.id.callOrWhatsApp));
        whatsAppBank.requireView().findViewById(R.id.contactModeLayout).performClick();
        Intent chat = Servers.started(activity);
        assertEquals("https://api.whatsapp.com/send?phone=07000000002", chat.getDataString());
    }
}
