/*
 * Submits an electricity reading of 12345 from the review screen and checks the two outcomes the
 * status polls can bring. Meters.submissions makes the back end accept the reading as transaction
 * T1 and answer each status poll with the given bodies in turn. The first test's polls report
 * success, and it expects the confirmation with a gas-reading button and then the rating dialog.
 * The second test's polls report not-submitted, and it expects Submit anyway in place of Submit.
 */
package com.fenbelix.edf.view.dashboard.readings.review;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.app.AlertDialog;
import com.edf.mobile.R;
import com.fenbelix.edf.di.PreferencesModule;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.dashboard.readings.Meters;
import com.fenbelix.edf.view.dashboard.readings.input.MeterInputFragment;
import com.fenbelix.edf.view.readconfirmation.ReadConfirmationFragment;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(AppTestRunner.class)
public class ReviewMeterReadingFragmentTest {
    @Rule
    public final Servers servers = Customer.answer(new Servers());

    /**
     * The outcome string that both status answers of the first test carry for an accepted read.
     */
    static final String SUBMITTED = "success.energyAccount.meterInfo.reads-submitted";

    /** The review of electricity reading 12345, submitted. */
    private static View submit(AfterLoginActivity activity) throws InterruptedException {
        MeterInputFragment input = Meters.input(activity, 0, 2);
        // Keys one to five in order enter 12345 on electricity, row 0 of two.
        for (int key : new int[] {R.id.meterInputOne, R.id.meterInputTwo, R.id.meterInputThree, R.id.meterInputFour, R.id.meterInputFive}) {
            input.requireView().findViewById(key).performClick();
        }
        View next = input.requireView().findViewById(R.id.meterInputNext);
        // Next is enabled only after the reading is accepted, so the click waits for it.
        await(() -> next.isEnabled() ? next : null).performClick();
        View details = shown(activity, R.id.content_fragment, ReviewMeterReadingFragment.class).requireView().findViewById(R.id.meterReadingDetailReview);
        ViewGroup rates = details.findViewById(R.id.meterReadingRatesContainer);
        await(() -> rates.getChildCount() > 0 ? rates : null); // filled once the reading is set on the review
        // Submit posts the reading to meter-readings, which starts the status polling.
        details.findViewById(R.id.meterReadingSubmitButton).performClick();
        return details;
    }

    /**
     * Finds the first recorded request with exactly this path, or null if there was none.
     */
    private RecordedRequest sent(String path) {
        return servers.sent.stream().filter(r -> r.getPath().equals(path)).findFirst().orElse(null);
    }

    @Test
    public void theReadingIsSubmittedPolledAndConfirmedWithTheOtherMeterNextAndTheRatingDialog() throws Exception {
        // Status s400 answers the first poll and s475 answers that poll and every later one.
        Meters.submissions(servers, Meters.status("s400", SUBMITTED), Meters.status("s475", SUBMITTED));
        Application app = RuntimeEnvironment.getApplication();
        new PreferencesModule().provideSharedPreferences(app).edit().putInt("APP_RATING_COUNTER_KEY", 1).commit(); // a read before
        AfterLoginActivity activity = Meters.signedIn(servers, Meters.search());
        // The rating counter was set to 1 before sign-in, so the test expects the rating dialog
        // after this read.
        submit(activity);

        ReadConfirmationFragment done = shown(activity, R.id.content_fragment, ReadConfirmationFragment.class);
        String body = sent("/api/meter-readings").getBody().readUtf8();
        // The posted body must carry contract C1, device E123 and the typed read 12345.
        assertTrue(body, body.contains("\"contract\":\"C1\"") && body.contains("\"device\":\"E123\"") && body.contains("\"meterRead\":\"12345\""));
        // At least one status poll for T1 must have been made.
        assertTrue(sent("/api/status/T1") != null);
        TextView primary = done.requireView().findViewById(R.id.primaryButton);
        // The primary button is awaited until it offers the gas reading, the other meter of the
        // account.
        await(() -> primary.getText().toString().equals("Submit gas reading") ? primary : null).performClick();
        // After the tap, the latest alert dialog is expected to be the rating dialog.
        AlertDialog rating = await(ShadowAlertDialog::getLatestAlertDialog);
        assertTrue(rating.isShowing());
        // The positive button is compared with the string resource rather than fixed text.
        assertEquals(app.getString(R.string.app_rating_dialog_rate_now), rating.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void aReadingTheBackEndRefusesStaysForReviewWithSubmitAnyway() throws Exception {
        // The first poll reports the reading as not submitted, and later polls get an empty
        // outcome.
        Meters.submissions(servers, Meters.status("s400", "error.energyAccount.meterInfo.reads-not-submitted"), Meters.status("s475", ""));
        View details = submit(Meters.signedIn(servers, Meters.search()));
        View anyway = details.findViewById(R.id.meterReadingSubmitAnywayButton);
        // A refused reading stays on the review, where Submit anyway becomes visible.
        await(() -> anyway.getVisibility() == View.VISIBLE ? anyway : null);
        // The ordinary Submit button is hidden while Submit anyway is offered.
        assertEquals(View.GONE, details.findViewById(R.id.meterReadingSubmitButton).getVisibility());
    }
}
