package com.fenbelix.edf.view.afterlogin;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.dashboard.DashBoardFragment;
import com.fenbelix.edf.view.dashboard.home.HomeFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The signed-in area, joined as the program joins it: from the launch to the dashboard's home. */
@RunWith(AppTestRunner.class)
public class AfterLoginActivityTest {
    @Rule
    public final Servers servers = Customer.answer(new Servers());

    /** The dashboard, once shown in the after-login host. */
    public static DashBoardFragment dashboard(AfterLoginActivity activity) throws InterruptedException {
        return Servers.shown(activity, R.id.content_fragment, DashBoardFragment.class);
    }

    /** The tab of {@code type} once shown in the dashboard's own host. */
    public static <T extends Fragment> T tab(DashBoardFragment dashboard, Class<T> type) throws InterruptedException {
        return await(() -> {
            NavHostFragment host = (NavHostFragment) dashboard.getChildFragmentManager().findFragmentById(R.id.navigationFragment);
            Fragment fragment = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
            return type.isInstance(fragment) && fragment.getView() != null ? type.cast(fragment) : null;
        });
    }

    @Test
    public void signedInCustomerReachesTheDashboardHomeWithTheirPremisesAndAccounts() throws Exception {
        Customer.sawOnboarding();
        Servers.signIn(Customer.EMAIL, Customer.BPID);
        AfterLoginActivity activity = launch(AfterLoginActivity.class);
        HomeFragment home = tab(dashboard(activity), HomeFragment.class);
        TextView greeting = home.requireView().findViewById(R.id.userGreeting);
        await(() -> greeting.getText().toString().endsWith("Mx Jones") ? greeting : null);
        assertEquals("£12.34", ((TextView) home.requireView().findViewById(R.id.balance)).getText().toString());
        assertTrue(servers.sent.stream().anyMatch(request -> request.getPath().equals("/api/premises?bpid=1001")));
        assertTrue(servers.sent.stream().anyMatch(request -> request.getPath().equals("/api/accounts?bpid=1001&accounts=A1")));
    }
}
