package com.fenbelix.edf.view.dashboard.help.contextualhelp;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.launch;
import static com.fenbelix.edf.view.afterlogin.AfterLoginActivityTest.dashboard;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;
import com.edf.mobile.R;
import com.fenbelix.edf.dashboard.help.HelpPageTopic;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Multi-page contextual help as the pay-as-you-go hub opens it: through the hub's action of the
 * after-login graph, with the topic under the argument key the help screen reads. (The single-page
 * help is opened from the bills tab in BillsFragmentTest.)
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
