/*
 * Tests drive the help pages from the home screen. Each test sets the next-best-action answer so
 * that both meters of account A1 are due a reading in one window, signs the customer in, and opens
 * the home tab of AfterLoginActivity. It then clicks the banner's secondary button to reach
 * HelpAndWhatsNewFragment. The window decides the content: "openingRead" gives a five-page
 * meter-reading guide with a title, and "smr" gives one page with its page dots hidden. Both tests
 * click the call-to-action button and check that the started intent views the help-centre address.
 */
package com.fenbelix.edf.view.helppages;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.launch;
import static com.fenbelix.edf.testing.Servers.shown;
import static com.fenbelix.edf.testing.Servers.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivityTest;
import com.fenbelix.edf.view.dashboard.home.HomeFragment;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The help pages that the home screen's reading banner opens, and their links. */
@RunWith(AppTestRunner.class)
public class HelpAndWhatsNewFragmentTest {
    /**
     * Both tests expect every call-to-action button to open this address.
     */
    private static final String HELP_CENTRE = "https://www.supplier.example/for-home/help-support/help-centre";

    /**
     * Customer.answer builds the rule from a new Servers. helpFromHome then adds its own
     * next-best-action answer to that rule before launching.
     */
    @Rule
    public final Servers servers = Customer.answer(new Servers());

    /** The next-best-action answer: both of account A1's meters are due a reading of {@code window} ("openingRead" or "smr"). */
    private static String readingsDue(String window) {
        // All six date fields start empty. Only the pair named by window is filled in below, so
        // the other two windows stay blank.
        String dates = "\"smrStartDate\":\"\",\"smrEndDate\":\"\",\"openingReadStartDate\":\"\",\"openingReadEndDate\":\"\","
                + "\"closingReadStartDate\":\"\",\"closingReadEndDate\":\"\"";
        // Fills the chosen window's empty start and end with dates from 2000 to 2100. For example,
        // window "smr" turns "smrStartDate":"" into "smrStartDate":"2000-01-01". A window name
        // that matches none of the keys leaves the string unchanged.
        dates = dates.replace("\"" + window + "StartDate\":\"\"", "\"" + window + "StartDate\":\"2000-01-01\"")
                .replace("\"" + window + "EndDate\":\"\"", "\"" + window + "EndDate\":\"2100-01-01\"");
        // Contracts C1 (fuel type E) and C2 (fuel type G) share the same dates string, so both
        // meters fall due in the same window.
        return "{\"outcome\":\"OK\",\"result\":{\"accounts\":[{\"account\":\"A1\",\"contracts\":["
                + "{\"contract\":\"C1\",\"fuelType\":\"E\",\"division\":\"01\"," + dates + "},"
                + "{\"contract\":\"C2\",\"fuelType\":\"G\",\"division\":\"02\"," + dates + "}]}]}}";
    }

    /** The help pages, opened from the home screen's banner by its second button. */
    private HelpAndWhatsNewFragment helpFromHome(String window) throws Exception {
        // This answer is registered before signing in and launching, so it is in place when the
        // home screen asks for next-best-action.
        servers.answer("GET next-best-action?businessPartner=1001&channels=A1", readingsDue(window));
        Customer.sawOnboarding();
        Servers.signIn(Customer.EMAIL, Customer.BPID);
        AfterLoginActivity activity = launch(AfterLoginActivity.class);
        // Reaches the home tab through the dashboard of the launched activity.
        HomeFragment home = AfterLoginActivityTest.tab(AfterLoginActivityTest.dashboard(activity), HomeFragment.class);
        TextView button = home.requireView().findViewById(R.id.secondaryButton);
        // The button shows from the start, unlabelled and not yet wired, until the banner is bound.
        await(() -> button.getVisibility() == View.VISIBLE && button.length() > 0 ? button : null).performClick();
        // Waits until the content_fragment host shows the help fragment that the click navigated
        // to.
        return shown(activity, R.id.content_fragment, HelpAndWhatsNewFragment.class);
    }

    /** The page at {@code position}, once the pager has turned to it. */
    private static View page(ViewPager pager, int position) throws InterruptedException {
        // Passing false jumps straight to the item with no smooth-scroll animation.
        pager.setCurrentItem(position, false);
        return await(() -> {
            // Each poll advances the main looper by 20 ms, so pending layout and page changes can
            // run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View current = null;
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                // The page in view is the child whose left edge equals the pager's scroll offset.
                // Children with zero width have not been laid out and are skipped.
                if (child.getLeft() - pager.getScrollX() == 0 && child.getWidth() > 0) current = child;
            }
            // Returns null, which keeps the poll going, until the pager reports the requested
            // item.
            return pager.getCurrentItem() == position ? current : null;
        });
    }

    private static String text(View view, int id) {
        // Assumes the id belongs to a TextView inside view.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void howToReadTheMeterPagesThroughToTheirLinkWhichOpensInACustomTab() throws Exception {
        HelpAndWhatsNewFragment help = helpFromHome("openingRead");
        assertEquals(help.getString(R.string.help_read_electricity_meter_title), text(help.requireView(), R.id.helpPageTitle));
        ViewPager pager = help.requireView().findViewById(R.id.pager);
        // The "openingRead" window gives five pages: pages 0 to 3 of guide content and a final
        // page 4 that holds the button.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(help.getString(R.string.help_read_electricity_section_intro_title), text(page(pager, 0), R.id.title));
        assertEquals(help.getString(R.string.help_read_electricity_meter_digital_image_title), text(page(pager, 1), R.id.imageTitle));
        assertEquals(help.getString(R.string.help_read_electricity_meter_dial_text), text(page(pager, 3), R.id.text));
        View end = page(pager, 4);
        assertEquals(help.getString(R.string.help_why_its_important_button_text), text(end, R.id.ctaButton));
        // The last page's button should launch an ACTION_VIEW intent for the help centre.
        end.findViewById(R.id.ctaButton).performClick();
        Intent link = started(help.requireActivity());
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(HELP_CENTRE, link.getDataString());
    }

    @Test
    public void aSinglePageHidesThePageDotsAndItsButtonOpensItsLink() throws Exception {
        HelpAndWhatsNewFragment help = helpFromHome("smr");
        assertEquals(help.getString(R.string.help_why_its_important_title), text(help.requireView(), R.id.helpPageTitle));
        // With only one page, the page indicator is set to GONE.
        assertEquals(View.GONE, help.requireView().findViewById(R.id.pageIndicator).getVisibility());
        View only = page(help.requireView().findViewById(R.id.pager), 0);
        assertEquals(help.getString(R.string.help_why_its_important_text), text(only, R.id.text));
        // The single page's button opens the same help-centre address as the last page of the
        // guide.
        only.findViewById(R.id.ctaButton).performClick();
        assertEquals(HELP_CENTRE, started(help.requireActivity()).getDataString());
    }
}
