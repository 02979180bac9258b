/*
 * Tests sign the customer in and follow the pager shown by OnboardingAndWhatsNewFragment. They
 * check page headings and the notification preference bodies posted to the server. The rule adds a
 * success answer for the preferences POST on top of the customer's answers. pager waits until the
 * adapter reports the expected page count, and page turns to a position and finds the child the
 * adapter places there. notificationOptions joins every posted preferences body, so an empty
 * string means nothing was sent. The first test covers a first sign-in with six onboarding pages;
 * the second seeds stored preferences and covers two what's-new pages with a notification
 * permission dialog.
 */
package com.fenbelix.edf.view.onboardwhatsnew;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.launch;
import static com.fenbelix.edf.testing.Servers.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;
import com.edf.mobile.R;
import com.fenbelix.edf.di.PreferencesModule;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivityTest;
import com.fenbelix.edf.view.dashboard.DashBoardFragment;
import com.fenbelix.edf.view.dashboard.home.HomeFragment;
import java.time.Duration;
import java.util.stream.Collectors;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The onboarding and what's-new pages that follow a sign-in, with turning push notifications on. */
@RunWith(AppTestRunner.class)
public class OnboardingAndWhatsNewFragmentTest {
    /**
     * The success reply returned for each preferences POST.
     */
    private static final String SAVED = "{\"outcome\":\"success.mobile.saveInfo-success\",\"data\":\"Record updated successfully\",\"status\":\"200\"}";

    @Rule
    public final Servers servers = Customer.answer(new Servers()).answer("POST notifications/preferences", SAVED);

    /** The pager of the onboarding and what's-new screen once it shows {@code count} pages. */
    private static ViewPager pager(AfterLoginActivity activity, int count) throws InterruptedException {
        ViewPager pager = shown(activity, R.id.content_fragment, OnboardingAndWhatsNewFragment.class).requireView().findViewById(R.id.pager);
        // The adapter can be null or hold a different count at first, so the check waits for both
        // conditions.
        return await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == count ? pager : null);
    }

    /** The view of the page at {@code position}, once the pager has turned to it. */
    private static View page(ViewPager pager, int position) throws InterruptedException {
        // Jumps to the item without animation.
        pager.setCurrentItem(position, false);
        return await(() -> {
            // Each poll advances the main looper by 20 ms, so the page change and layout can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                // The child is found by the adapter's position for it, not by its place among the
                // pager's children.
                if (pager.getAdapter().getItemPosition(child) == position) return child;
            }
            return null;
        });
    }

    private static String heading(View page) {
        return ((TextView) page.findViewById(R.id.title)).getText().toString();
    }

    private String notificationOptions() {
        return servers.sent.stream().filter(r -> r.getPath().equals("/api/notifications/preferences"))
                .map(r -> r.getBody().clone().readUtf8()).collect(Collectors.joining("\n"));
    }

    @Test
    public void firstSignInPagesThroughOnboardingTurnsNotificationsOnAndTheNextSignInSkipsIt() throws Exception {
        Servers.signIn(Customer.EMAIL, Customer.BPID);
        AfterLoginActivity activity = launch(AfterLoginActivity.class);
        // The first sign-in shows six onboarding pages, positions 0 to 5.
        ViewPager pager = pager(activity, 6);
        assertEquals(activity.getString(R.string.onboarding_page_landing_heading), heading(page(pager, 0)));
        assertEquals(activity.getString(R.string.onboarding_page_view_and_pay_bills_heading), heading(page(pager, 2)));
        View push = page(pager, 4);
        assertEquals(activity.getString(R.string.onboarding_push_screen_heading), heading(push));
        // The push page's button turns notifications on and moves the pager on by itself.
        push.findViewById(R.id.actionButton).performClick();
        await(() -> pager.getCurrentItem() == 5 ? pager : null);
        // Onboarding turns on read reminders and billing status and leaves the other two options
        // off.
        assertEquals("{\"customerId\":\"1001\",\"contractAccount\":\"A1\",\"options\":{\"hasReadReminder\":true,\"hasLBAlert\":false,"
                + "\"hasSmartBreakdownReady\":false,\"hasBillingStatus\":true}}", notificationOptions());
        View help = page(pager, 5);
        assertEquals(activity.getString(R.string.onboarding_page_help_and_support_heading), heading(help));
        // The last page's button leaves onboarding for the dashboard.
        help.findViewById(R.id.actionButton).performClick();
        shown(activity, R.id.content_fragment, DashBoardFragment.class);

        // The relaunch keeps the stored state from the first sign-in.
        AfterLoginActivity again = launch(AfterLoginActivity.class);
        DashBoardFragment dashboard = AfterLoginActivityTest.dashboard(again);
        TextView greeting = AfterLoginActivityTest.tab(dashboard, HomeFragment.class).requireView().findViewById(R.id.userGreeting);
        // Waits until the home greeting has loaded.
        await(() -> greeting.getText().toString().endsWith("Mx Jones") ? greeting : null);
        // Then idles one more second, so any delayed navigation to onboarding would already have
        // happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Fragment shownNow = ((NavHostFragment) again.getSupportFragmentManager().findFragmentById(R.id.content_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The dashboard is still the primary navigation fragment, so the second sign-in skipped
        // onboarding.
        assertTrue(String.valueOf(shownNow), shownNow instanceof DashBoardFragment);
    }

    @Test
    public void whatsNewAfterAnUpdateAsksForNotificationPermissionThenTurnsOnBillNotifications() throws Exception {
        // With onboarding marked false and an older stored version name, this sign-in shows the
        // two what's-new pages instead of onboarding.
        new PreferencesModule().provideSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("ONBOARDING_SHARED_PREFS_KEY", false).putString("APP_VERSION_NAME_SHARED_PREFS_KEY", "0.1").commit();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // With notifications disabled, the page's button asks for permission instead of posting
        // preferences.
        shadowOf(notifications).setNotificationsEnabled(false);
        Servers.signIn(Customer.EMAIL, Customer.BPID);
        AfterLoginActivity activity = launch(AfterLoginActivity.class);
        ViewPager pager = pager(activity, 2);
        assertEquals(activity.getString(R.string.whats_new_page1_heading), heading(page(pager, 0)));
        View bills = page(pager, 1);
        assertEquals(activity.getString(R.string.whats_new_page_bill_generated_heading_direct_debit), heading(bills));

        bills.findViewById(R.id.actionButton).performClick();
        // The first dialog to appear after the click is the permission request.
        AlertDialog permission = await(() -> ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(activity.getString(R.string.activate_notifications_dialog_title), String.valueOf(shadowOf(permission).getTitle()));
        // Nothing has been posted while permission is missing.
        assertEquals("", notificationOptions());
        permission.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        // Once notifications are enabled, the same button posts preferences without a dialog.
        shadowOf(notifications).setNotificationsEnabled(true);
        bills.findViewById(R.id.actionButton).performClick();
        await(() -> notificationOptions().isEmpty() ? null : pager);
        // Here only billing status is on and read reminders are off, unlike the onboarding test.
        assertEquals("{\"customerId\":\"1001\",\"contractAccount\":\"A1\",\"options\":{\"hasReadReminder\":false,\"hasLBAlert\":false,"
                + "\"hasSmartBreakdownReady\":false,\"hasBillingStatus\":true}}", notificationOptions());
        String done = activity.getString(R.string.whats_new_button_state_done);
        // Polls for page 1's button until it is enabled and reads done, which shows the save
        // finished.
        TextView close = await(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                TextView button = pager.getChildAt(i).findViewById(R.id.actionButton);
                if (pager.getAdapter().getItemPosition(pager.getChildAt(i)) == 1 && button.isEnabled()
                        && done.equals(button.getText().toString())) return button;
            }
            return null;
        });
        // The done button closes what's-new and goes to the dashboard.
        close.performClick();
        shown(activity, R.id.content_fragment, DashBoardFragment.class);
    }
}
