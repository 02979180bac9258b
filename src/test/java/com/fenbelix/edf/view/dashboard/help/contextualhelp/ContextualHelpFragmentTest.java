package com.fenbelix.edf.view.dashboard.help.contextualhelp;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.launch;
import static com.fenbelix.edf.view.afterlogin.AfterLoginActivityTest.dashboard;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;
import androidx.core.text.HtmlCompat;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;
import com.edf.mobile.R;
import com.fenbelix.edf.dashboard.help.HelpPageTopic;
import com.fenbelix.edf.dashboard.help.SmartMeterHelpTopic;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Contextual help as the bills tab and the pay-as-you-go hub open it: through their actions of the
 * after-login graph, with the topic under the argument key each help screen reads. (The bills tab
 * stops before its help links here, in BillsFragment.setupInputListeners, whose layout's latestBill
 * and balanceView hold none of the views it looks up; the pay-as-you-go hub is another area's. So
 * the tests run the actions themselves.)
 */
@RunWith(AppTestRunner.class)
public class ContextualHelpFragmentTest {
    @Rule
    public final Servers servers = Customer.answer(new Servers());

    private static AfterLoginActivity dashboardOfACustomer() throws InterruptedException {
        Customer.sawOnboarding();
        Servers.signIn(Customer.EMAIL, Customer.BPID);
        AfterLoginActivity activity = launch(AfterLoginActivity.class);
        dashboard(activity);
        return activity;
    }

    @Test
    public void oneTopicShowsItsTitleAndText() throws Exception {
        AfterLoginActivity activity = dashboardOfACustomer();
        Bundle topic = new Bundle();
        topic.putString("contextual help type argument key", SmartMeterHelpTopic.HowDirectDebitWorks.getKey());
        Navigation.findNavController(activity, R.id.content_fragment).navigate(R.id.goToHowDirectDebitWorksFromBills, topic);
        ContextualHelpFragment help = Servers.shown(activity, R.id.content_fragment, ContextualHelpFragment.class);
        TextView title = help.requireView().findViewById(R.id.title);
        await(() -> title.getText().length() > 0 ? title : null);
        assertEquals(activity.getString(R.string.help_how_your_direct_debit_works_title), title.getText().toString());
        assertEquals(HtmlCompat.fromHtml(activity.getString(R.string.help_how_your_direct_debit_works_text), HtmlCompat.FROM_HTML_MODE_LEGACY)
                .toString(), ((TextView) help.requireView().findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void aTopicOfSeveralPagesShowsThemInAPager() throws Exception {
        AfterLoginActivity activity = dashboardOfACustomer();
        Bundle topic = new Bundle();
        topic.putString("multipage contextual help type argument key", HelpPageTopic.TopUpWithUtrn.getKey());
        Navigation.findNavController(activity, R.id.content_fragment).navigate(R.id.goToContextualMultiPageHelpFromPaygHub, topic);
        MultiPageContextualHelpFragment help = Servers.shown(activity, R.id.content_fragment, MultiPageContextualHelpFragment.class);
        ViewPager pager = help.requireView().findViewById(R.id.pager);
        await(() -> pager.getAdapter() != null ? pager : null);
        assertEquals(3, pager.getAdapter().getCount());
    }
}
