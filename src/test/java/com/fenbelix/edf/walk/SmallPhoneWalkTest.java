/*
 * Walks the app from its first screen on a small phone the way a user would, and runs
 * Screens.check on each screen reached. Native graphics make views draw and measure as on a
 * device. Every move is a real touch from Screens.tap, so a control that cannot be reached fails
 * the walk rather than being clicked past. The servers rule answers as Customer. Faults from all
 * screens pile up in Screens.faults, and one assertion at the end reports them together.
 */
package com.fenbelix.edf.walk;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.launch;
import static com.fenbelix.edf.testing.Servers.next;
import static com.fenbelix.edf.testing.Servers.shown;
import static com.fenbelix.edf.walk.Screens.check;
import static com.fenbelix.edf.walk.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivityTest;
import com.fenbelix.edf.view.dashboard.DashBoardFragment;
import com.fenbelix.edf.view.dashboard.bills.BillsFragment;
import com.fenbelix.edf.view.dashboard.help.HelpFragment;
import com.fenbelix.edf.view.dashboard.home.HomeFragment;
import com.fenbelix.edf.view.dashboard.readings.ReadingsFragment;
import com.fenbelix.edf.view.login.LoginFragment;
import com.fenbelix.edf.view.login.LoginFragmentTest;
import com.fenbelix.edf.view.login.forgotpassword.ForgotPasswordFragment;
import com.fenbelix.edf.view.main.MainActivity;
import com.fenbelix.edf.view.onboarding.OnboardingFragment;
import com.fenbelix.edf.view.onboardwhatsnew.OnboardingAndWhatsNewFragment;
import com.fenbelix.edf.view.registration.first.RegistrationFirstStepFragment;
import java.util.ArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The screens within three touches of the start, on a phone of 360 by 740 dp, drawn natively and reached by touches
 * from the first screen: each control and text that the app names has a size, lies on the screen and takes its touch.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class SmallPhoneWalkTest {
    @Rule
    public final Servers servers = Customer.answer(new Servers());

    /**
     * Waits for, and returns, the fragment of the given type shown in MainActivity's main
     * navigation host.
     */
    private static <T extends Fragment> T at(MainActivity activity, Class<T> type) throws InterruptedException {
        return shown(activity, R.id.mainNavigationFragment, type);
    }

    /**
     * Switches tabs by touching the bottom navigation item, then waits for the dashboard to show
     * the tab's fragment.
     */
    private static <T extends Fragment> T tab(AfterLoginActivity activity, DashBoardFragment dashboard, int item, Class<T> type)
            throws InterruptedException {
        tap(activity, dashboard.requireView().findViewById(R.id.bottomNavView).findViewById(item));
        return AfterLoginActivityTest.tab(dashboard, type);
    }

    @Test
    public void theScreensWithinThreeTouchesOfTheStartCanBeReadAndTouched() throws Exception {
        // The fault list is static and shared across the process, so it is emptied before the
        // walk.
        Screens.faults.clear();
        Customer.signedUp();
        MainActivity main = launch(MainActivity.class);
        check(main, "landing");
        tap(main, at(main, OnboardingFragment.class).requireView().findViewById(R.id.registrationButton));
        at(main, RegistrationFirstStepFragment.class);
        check(main, "registration");
        // Back returns from registration to the onboarding screen, whose login button is the next
        // touch.
        main.onBackPressed();
        tap(main, at(main, OnboardingFragment.class).requireView().findViewById(R.id.loginButton));
        LoginFragment login = at(main, LoginFragment.class);
        check(main, "login");
        tap(main, login.requireView().findViewById(R.id.forgotPassword));
        at(main, ForgotPasswordFragment.class);
        check(main, "forgot password");
        main.onBackPressed();
        login = at(main, LoginFragment.class);
        // Fills in the credentials through LoginFragmentTest; the login touch then opens
        // AfterLoginActivity, which next() returns.
        LoginFragmentTest.type(login, Customer.EMAIL, Customer.PASSWORD);
        tap(main, login.requireView().findViewById(R.id.loginButton));

        AfterLoginActivity activity = (AfterLoginActivity) next(main);
        OnboardingAndWhatsNewFragment onboarding = shown(activity, R.id.content_fragment, OnboardingAndWhatsNewFragment.class);
        check(activity, "onboarding");
        // Skipping onboarding leads to the dashboard's home tab. loadedDashboard waits for its
        // data, so the home check sees the filled screen.
        tap(activity, onboarding.requireView().findViewById(R.id.skipButton));
        AfterLoginActivityTest.tab(AfterLoginActivityTest.dashboard(activity), HomeFragment.class);
        AfterLoginActivityTest.loadedDashboard(activity);
        check(activity, "home");

        // Pairs a drawer entry's button id with the navigation destination its touch should reach.
        // The destination's resource entry name labels that screen's faults.
        int[][] drawer = {{R.id.menu_tariff_details_button, R.id.yourTariffFragment}, {R.id.menu_details_button, R.id.accountDetailsFragment},
                {R.id.menu_preforences_button, R.id.preferencesFragment}, {R.id.menu_tnc_button, R.id.registrationTermsFragment},
                {R.id.menu_feedback_button, R.id.feedbackFragment}, {R.id.logoutButton, R.id.logoutConfirmationFragment}};
        for (int[] entry : drawer) {
            View screen = AfterLoginActivityTest.dashboard(activity).requireView();
            // Each pass opens the drawer by touching the up button and waits until the drawer
            // reports open before checking it.
            tap(activity, screen.findViewById(R.id.navigateUp));
            DrawerLayout layout = screen.findViewById(R.id.drawer);
            await(() -> layout.isDrawerOpen(screen.findViewById(R.id.navView)) ? layout : null);
            check(activity, "drawer");
            tap(activity, screen.findViewById(entry[0]));
            NavController controller = Navigation.findNavController(activity, R.id.content_fragment);
            // Waits for the controller to reach the expected destination, then for its fragment to
            // be shown, so the check sees the new screen and not the drawer.
            await(() -> controller.getCurrentDestination().getId() == entry[1] ? controller : null);
            shown(activity, R.id.content_fragment, Fragment.class);
            check(activity, activity.getResources().getResourceEntryName(entry[1]));
            // Popping back returns to the dashboard for the next entry.
            controller.popBackStack();
        }
        DashBoardFragment dashboard = AfterLoginActivityTest.dashboard(activity);
        await(() -> { // back on the dashboard, its drawer is open as it was left: a touch beside it closes it
            View screen = dashboard.requireView();
            if (!((DrawerLayout) screen.findViewById(R.id.drawer)).isDrawerVisible(screen.findViewById(R.id.navView))) return screen;
            // A window point toward the right edge. The supplier keeps touching it until the
            // drawer is not even partly visible, so a touch that lands while the drawer is still
            // sliding is simply repeated.
            tap(activity, 340, 370);
            return null;
        });
        // The remaining tabs are each one touch from the dashboard.
        tab(activity, dashboard, R.id.billsFragment, BillsFragment.class);
        check(activity, "bills");
        tab(activity, dashboard, R.id.readingsFragment, ReadingsFragment.class);
        check(activity, "readings");
        tab(activity, dashboard, R.id.helpFragment, HelpFragment.class);
        check(activity, "help");
        // Comparing with an empty list fails with every fault, one per line, as the message.
        assertEquals(String.join("\n", Screens.faults), new ArrayList<String>(), Screens.faults);
    }
}
