/*
 * Drives the dashboard's help tab for a signed-in customer. help() signs the default customer in,
 * launches the after-login activity and selects the help item of the bottom navigation. rows()
 * lays a RecyclerView out at a fixed size so its rows exist as children and can be read. The tests
 * type into the FAQ search one letter at a time and count the requests to /api/faqs, to show when
 * FAQs are fetched and when they come from the copy cached in shared preferences with a timestamp.
 * help() and rows() are public because ContactsFragmentTest reuses them.
 */
package com.fenbelix.edf.view.dashboard.help;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.launch;
import static com.fenbelix.edf.view.afterlogin.AfterLoginActivityTest.dashboard;
import static com.fenbelix.edf.view.afterlogin.AfterLoginActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.edf.mobile.R;
import com.fenbelix.edf.di.PreferencesModule;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivityTest;
import com.fenbelix.edf.view.dashboard.DashBoardFragment;
import com.fenbelix.edf.view.dashboard.help.faq.detail.FaqDetailFragment;
import com.fenbelix.edf.view.dashboard.help.faq.model.FaqUiModel;
import com.fenbelix.edf.view.dashboard.help.faq.section.FaqSectionFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The help tab of the dashboard: FAQ sections and the FAQ search. */
@RunWith(AppTestRunner.class)
public class HelpFragmentTest {
    /** The FAQ call's answer: one table whose rows are question, answer and section. */
    public static final String FAQS = "{\"items\":[{\"columnNames\":[\"question\",\"answer\",\"category\"],\"count\":3,\"rows\":["
            + "[\"How do I read my meter?\",\"Read the **numbers** from left to right.\",\"new app your meter\"],"
            + "[\"Where is my meter?\",\"Usually by the front door.\",\"new app your meter\"],"
            + "[\"How do I pay my bill?\",\"By card or direct debit.\",\"new app bills and payments\"]],"
            + "\"tableName\":\"faqs\"}],\"links\":[]}";

    /**
     * Every test starts with the default customer's answers plus FAQS for the FAQ call. All three
     * of its categories begin with "new app".
     */
    @Rule
    public final Servers servers = Customer.answer(new Servers()).answer("POST faqs", FAQS);

    /** The help tab of a signed-in default customer, chosen in the dashboard's bottom navigation. */
    public static HelpFragment help() throws InterruptedException {
        // Onboarding is marked as seen and the user is signed in before the activity launches.
        // tab() then returns the HelpFragment that selecting the help item put in the dashboard.
        Customer.sawOnboarding();
        Servers.signIn(Customer.EMAIL, Customer.BPID);
        DashBoardFragment dashboard = dashboard(launch(AfterLoginActivity.class));
        ((BottomNavigationView) dashboard.requireView().findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.helpFragment);
        return tab(dashboard, HelpFragment.class);
    }

    /** The texts of a list's rows, as laid out. */
    public static String rows(RecyclerView list, int textId) {
        // A layout pass at exactly 1080 wide and at most 10000 high makes the list bind the rows
        // that fit as children. Rows below that height would not be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 10000);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are joined with '|'. For example, rows "A" and "B" give "A|B", and an empty
            // list gives "".
            if (i > 0) texts.append('|');
            texts.append(((TextView) list.getChildAt(i).findViewById(textId)).getText());
        }
        return texts.toString();
    }

    /** Types {@code text} into the FAQ search, one letter at a time. */
    private static void type(HelpFragment help, String text) {
        SearchView search = help.requireView().findViewById(R.id.faqSearchView);
        // Each prefix is set in turn without submitting. For example, "met" sets "m", then "me",
        // then "met", so query listeners see every keystroke as typing would produce it.
        for (int i = 1; i <= text.length(); i++) search.setQuery(text.substring(0, i), false);
    }

    /** The questions of the search results, once there are {@code count}. */
    private static String results(HelpFragment help, int count) throws InterruptedException {
        RecyclerView results = help.getBinding().primaryRecycler;
        // Results arrive after the typing, so the wait is for exactly count items before the rows
        // are laid out and read.
        await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == count ? results : null);
        return rows(results, R.id.sectionText);
    }

    private long faqRequests() {
        // Counts every request this test's server received on /api/faqs, including cached-copy
        // checks below.
        return servers.sent.stream().filter(request -> request.getPath().equals("/api/faqs")).count();
    }

    @Test
    public void theHelpTabListsTheFaqSectionsAndFindsTheQuestionsThatMatchASearch() throws Exception {
        HelpFragment help = help();
        RecyclerView sections = help.getBinding().secondaryRecycler;
        await(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 0 ? sections : null);
        // No FAQ request has been sent yet (asserted after typing "me"), so these eight sections
        // are built in and do not come from the FAQ answer.
        assertEquals("Coronavirus|Bills and payments|Your meter|Your account|Moving home|Your smart meter|Tariffs|Energy saving tips",
                rows(sections, R.id.sectionText));
        type(help, "me");
        // Running all pending main-looper work first means the zero count shows that "me" starts
        // no search, not that a request is still queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, faqRequests());
        type(help, "met");
        // Three letters start the fetch. "met" matches the two meter questions but not the
        // question about paying a bill.
        assertEquals("How do I read my meter?|Where is my meter?", results(help, 2));
        type(help, "meter");
        // Extending the query to "meter" filters the list already fetched: the request count below
        // stays at 1.
        assertEquals("How do I read my meter?|Where is my meter?", results(help, 2));
        // The request body asks only for the "new app" category, the prefix shared by every row's
        // category in FAQS.
        assertEquals("{\"category\":\"new app\"}", servers.sent.stream().filter(request -> request.getPath().equals("/api/faqs"))
                .findFirst().get().getBody().readUtf8());
        assertEquals(1, faqRequests());
        SharedPreferences preferences = new PreferencesModule().provideSharedPreferences(help.requireContext());
        // The identifier is read through the same preferences the app uses, so it equals the one
        // the footer shows after the version text.
        assertEquals("10.22.0 (6828) - " + new PreferencesModule().getOrCreateIdentifier(preferences),
                help.getBinding().footerText.getText().toString());
    }

    @Test
    public void aSectionListsItsQuestionsAndAQuestionShowsItsAnswer() throws Exception {
        HelpFragment help = help();
        RecyclerView sections = help.getBinding().secondaryRecycler;
        await(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 0 ? sections : null);
        // Called only for its layout pass, so that child 2, "Your meter", exists to be clicked.
        rows(sections, R.id.sectionText);
        sections.getChildAt(2).performClick();
        AfterLoginActivity activity = (AfterLoginActivity) help.requireActivity();
        FaqSectionFragment section = Servers.shown(activity, R.id.content_fragment, FaqSectionFragment.class);
        assertEquals(activity.getString(R.string.faq_your_meter_title),
                ((Toolbar) section.requireView().findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView questions = section.getBinding().recyclerView;
        // The section shows only the FAQS rows whose category is the meter one: two of the three.
        await(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 2 ? questions : null);
        assertEquals("How do I read my meter?|Where is my meter?", rows(questions, R.id.sectionText));
        questions.getChildAt(0).performClick();
        FaqDetailFragment detail = Servers.shown(activity, R.id.content_fragment, FaqDetailFragment.class);
        assertEquals("How do I read my meter?", ((TextView) detail.requireView().findViewById(R.id.titleText)).getText().toString());
        // The answer is loaded into the WebView as a page whose source still holds the raw
        // markdown text and refers to the FAQ stylesheet. The shadow gives back the data of the
        // last loadDataWithBaseURL call.
        String page = shadowOf((WebView) detail.requireView().findViewById(R.id.markdownView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("Read the **numbers** from left to right.") && page.contains("edf_faq_style.css"));
    }

    @Test
    public void faqsAreKeptForADay() throws Exception {
        SharedPreferences preferences = new PreferencesModule().provideSharedPreferences(RuntimeEnvironment.getApplication());
        // Seeds the cache with one question and a timestamp 23 hours old, which is less than a
        // day. The search then finds only the cached question and sends no request.
        preferences.edit().putString("FAQS_SHARED_PREFS_KEY", new Gson().toJson(Arrays.asList(
                        new FaqUiModel("Can I see my meter online?", "Yes.", "new app your meter"))))
                .putLong("FAQS_TIMESTAMP_SHARED_PREFS_KEY", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(23)).commit();
        HelpFragment help = help();
        type(help, "meter");
        assertEquals("Can I see my meter online?", results(help, 1));
        assertEquals(0, faqRequests());
        // Ageing the timestamp to 25 hours makes the cache stale. Leaving the help tab and coming
        // back builds a new HelpFragment, which fetches FAQS, giving two results and exactly one
        // request.
        preferences.edit().putLong("FAQS_TIMESTAMP_SHARED_PREFS_KEY", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25)).commit();
        DashBoardFragment dashboard = AfterLoginActivityTest.dashboard((AfterLoginActivity) help.requireActivity());
        BottomNavigationView tabs = dashboard.requireView().findViewById(R.id.bottomNavView);
        tabs.setSelectedItemId(R.id.homeFragment);
        tabs.setSelectedItemId(R.id.helpFragment);
        // Waits until the old fragment is gone, so that tab() returns the new instance rather than
        // the stale one.
        await(() -> help.isRemoving() || help.isDetached() || !help.isAdded() ? help : null);
        HelpFragment again = tab(dashboard, HelpFragment.class);
        type(again, "met");
        assertEquals("How do I read my meter?|Where is my meter?", results(again, 2));
        assertEquals(1, faqRequests());
    }
}
