/*
 * Signs in a standard customer, opens feedback from the dashboard drawer and clicks the second
 * row. It then checks that this launches the survey form, carrying the customer's account details
 * as custom parameters. The servers rule answers every back-end call with the standard customer's
 * data, so the ids and tariff names asserted below come from that data.
 */
package com.fenbelix.edf.view.secondarynav.feedback;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.launch;
import static com.fenbelix.edf.view.afterlogin.AfterLoginActivityTest.loadedDashboard;
import static com.fenbelix.edf.view.dashboard.help.HelpFragmentTest.rows;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.medallia.digital.mobilesdk.d0;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Feedback from the dashboard's drawer, through the Medallia survey form. */
@RunWith(AppTestRunner.class)
public class FeedbackFragmentTest {
    /**
     * A fresh instance for each test, since JUnit builds the test class anew per test method.
     */
    @Rule
    public final Servers servers = Customer.answer(new Servers());

    @Test
    public void givingFeedbackOpensTheSurveyWithTheCustomersAccount() throws Exception {
        Customer.sawOnboarding();
        Servers.signIn(Customer.EMAIL, Customer.BPID);
        // Onboarding is marked seen and the session stored before launch, so the activity starts
        // already signed in.
        AfterLoginActivity activity = launch(AfterLoginActivity.class);
        // Once the dashboard has its premises, it has asked for its launch survey.
        loadedDashboard(activity).findViewById(R.id.menu_feedback_button).performClick();
        FeedbackFragment feedback = Servers.shown(activity, R.id.content_fragment, FeedbackFragment.class);
        RecyclerView list = feedback.requireView().findViewById(R.id.feedbackRecyclerView);
        // The list fills asynchronously, so the test waits for both rows before reading their
        // labels.
        await(() -> list.getAdapter().getItemCount() == 2 ? list : null);
        assertEquals(activity.getString(R.string.feeeback_report_problem) + "|" + activity.getString(R.string.feedback_give_us_feedback),
                rows(list, R.id.preferencesItemText));
        // Cleared first, so the await below passes only once the click has set it again.
        d0.shownForm = null;
        list.getChildAt(1).performClick();
        await(() -> d0.shownForm);
        assertEquals("14751", d0.shownForm);
        Map<String, Object> parameters = d0.customParameters;
        assertEquals("1001", parameters.get("business partner id"));
        assertEquals("A1", parameters.get("contract account number"));
        // One tariff name per contract, joined with a comma and a space, agreeing with the count
        // of 2.
        assertEquals("2", parameters.get("contract count"));
        assertEquals("Standard Variable, Standard Variable", parameters.get("tariff name"));
    }
}
