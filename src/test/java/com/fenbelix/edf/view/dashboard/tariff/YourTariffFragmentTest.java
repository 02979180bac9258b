/*
 * Drives the signed-in tariff screen from start to finish. The rule answers the tariffs call with
 * JSON built by tariffs() and contract(). yourTariff() signs in, opens the screen from the
 * dashboard menu and waits for the fuel cards; each test then reads the cards or follows a button.
 * browser() must run before any button that opens a web page, so the VIEW intent has an activity
 * to resolve to, and the tests then read the address of the started intent. The renewal test
 * overrides the accounts answer before opening the screen, which is the order its effect needs.
 */
package com.fenbelix.edf.view.dashboard.tariff;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.launch;
import static com.fenbelix.edf.testing.Servers.shown;
import static com.fenbelix.edf.testing.Servers.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivityTest;
import com.fenbelix.edf.view.dashboard.DashBoardFragment;
import java.time.LocalDate;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone of 360 by 740 dp
public class YourTariffFragmentTest {
    @Rule
    public final Servers servers = Customer.answer(new Servers()).answer("POST tariffs", tariffs());

    /**
     * The tariffs call's answer for account A1: gas C2 (Fixed 2030) listed before electricity C1 (Standard Variable);
     * then another account's gas C3 (Fixed 2031).
     */
    static String tariffs() {
        // Account A2's contract C3 belongs to another account; yourTariff waits for a count of
        // exactly two cards, which A1's two contracts give.
        return "{\"outcome\":\"OK\",\"result\":{\"customerID\":\"" + Customer.BPID + "\",\"accounts\":[{\"outcome\":\"OK\",\"account\":\"A1\","
                + "\"accountBalance\":\"-12.34\",\"currentPayType\":\"01\",\"isMultiMPAN\":\"false\",\"overdueDebtAmount\":\"\",\"debtAge\":\"\","
                + "\"preferPayDay\":\"15\",\"contracts\":[" + contract("C2", "Gas", "Fixed 2030", "02", "3.10", "25.00")
                + "," + contract("C1", "Electricity", "Standard Variable", "01", "12.00", "30.00") + "]},{\"outcome\":\"OK\",\"account\":\"A2\","
                + "\"accountBalance\":\"0.00\",\"currentPayType\":\"01\",\"isMultiMPAN\":\"false\",\"overdueDebtAmount\":\"\",\"debtAge\":\"\","
                + "\"preferPayDay\":\"1\",\"contracts\":[" + contract("C3", "Gas", "Fixed 2031", "02", "3.50", "26.00") + "]}]}}";
    }

    static String contract(String contract, String fuel, String tariff, String division, String unitRate, String standingCharge) {
        // Every contract shares the end date 2030-01-01, which the details screen shows as
        // 01/01/2030; unitRate fills both the comparison rate and the register rate, so a test
        // cannot tell which of the two the screen reads.
        return "{\"contract\":\"" + contract + "\",\"fuelName\":\"" + fuel + "\",\"contractEndDate\":\"2030-01-01\",\"tariffDescription\":\""
                + tariff + "\",\"tariffType\":\"STD\",\"tariffComparisonRate\":\"" + unitRate + "\",\"standingCharge\":\"" + standingCharge
                + "\",\"division\":\"" + division + "\",\"factGroup\":\"\",\"meterType\":\"\",\"isSmartFlag\":\"\",\"registerUnitRate\":\""
                + unitRate + "\",\"registerType\":\"STD\",\"isGreenDealFlag\":\"\"}";
    }

    /** The signed-in customer's tariff screen, opened from the dashboard's menu, once both fuels' cards are shown. */
    static ViewGroup yourTariff(Servers servers) throws InterruptedException {
        Customer.sawOnboarding();
        Servers.signIn(Customer.EMAIL, Customer.BPID);
        AfterLoginActivity activity = launch(AfterLoginActivity.class);
        DashBoardFragment dashboard = AfterLoginActivityTest.dashboard(activity);
        dashboard.requireView().findViewById(R.id.menu_tariff_details_button).performClick();
        ViewGroup cards = shown(activity, R.id.content_fragment, YourTariffFragment.class).requireView().findViewById(R.id.tariffContracts);
        // Waits until the list holds exactly two cards and returns the list; the cards arrive
        // after the screen itself is shown.
        return await(() -> cards.getChildCount() == 2 ? cards : null);
    }

    /** A browser that opens every https address. */
    static void browser(Activity activity) {
        // The package and class need not exist; the shadow package manager only has to list an
        // activity whose filter matches ACTION_VIEW, DEFAULT and https, so the app's VIEW intents
        // resolve and are recorded as started.
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
    }

    static String text(View parent, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if
        // parent has no view with that id.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void yourTariffShowsEachFuelsTariffAndChangesItOnline() throws Exception {
        ViewGroup cards = yourTariff(servers);
        // Card 0 is electricity although the answer lists gas first, so the test checks that the
        // screen orders the cards rather than keeping the answer's order.
        assertEquals("Electricity", text(cards.getChildAt(0), R.id.tariff_details_fuel_type));
        assertEquals("Standard Variable", text(cards.getChildAt(0), R.id.tariff_details_tariff_name));
        assertEquals("Gas", text(cards.getChildAt(1), R.id.tariff_details_fuel_type));
        assertEquals("Fixed 2030", text(cards.getChildAt(1), R.id.tariff_details_tariff_name));

        Activity activity = (Activity) cards.getContext();
        browser(activity);
        View change = cards.getRootView().findViewById(R.id.changeTariffButton);
        // Clicks only once the button is shown, and only after browser() has run, so the VIEW
        // intent has an activity to resolve to.
        await(() -> change.isShown() ? change : null).performClick();
        String url = started(activity).getDataString();
        // The address carries account A1, the first account in the answer. Its start and end are
        // checked separately because this test does not fix the customerjwt value between them.
        assertTrue(url, url.startsWith("https://example.com/tariff?bpid=1001&contracc=A1&customerjwt="));
        assertTrue(url, url.endsWith("&utm_campaign=renewals&utm_content=app_tariff_renewal&utm_term=resi"));
    }

    @Test
    public void tariffDetailsShowOneFuelsRatesAndCompareThemOnline() throws Exception {
        ViewGroup cards = yourTariff(servers);
        Activity activity = (Activity) cards.getContext();
        browser(activity);
        // Card 0 is the electricity card, so the details are C1's: unit rate 12.00 becomes 12.00p
        // per kWh, standing charge 30.00 becomes 30.00p per day, and end date 2030-01-01 becomes
        // 01/01/2030.
        cards.getChildAt(0).findViewById(R.id.tariff_details_button).performClick();
        View details = shown((AfterLoginActivity) activity, R.id.content_fragment, TariffDetailsFragment.class).requireView();
        TextView unitRate = details.findViewById(R.id.unitRate);
        // The fields fill in after the details screen is shown, so the test waits for a non-empty
        // unit rate before reading any of them.
        await(() -> unitRate.getText().length() > 0 ? unitRate : null);
        assertEquals("Electricity tariff", text(details, R.id.title));
        assertEquals("Standard Variable", text(details, R.id.tariffName));
        assertEquals("12.00p per kWh", unitRate.getText().toString());
        assertEquals("30.00p per day", text(details, R.id.standingCharge));
        assertEquals("01/01/2030", text(details, R.id.endDate));
        details.findViewById(R.id.compareButton).performClick();
        // The compare button opens a fixed address from the app's resources, not one built from
        // the contract.
        assertEquals(activity.getString(R.string.compare_unit_rates_url), started(activity).getDataString());
    }

    @Test
    public void aContractEndingWithinNinetyDaysIsOfferedRenewal() throws Exception {
        // Thirty days from today falls inside the ninety-day window the test name gives; it is
        // computed at run time, so the case keeps working as time passes.
        String soon = LocalDate.now().plusDays(30).toString();
        // Answers the accounts call for A1 with gas contract C2's end date replaced by that near
        // date. Electricity C1 keeps its own date, so only the gas tariff is offered renewal.
        servers.answer("GET accounts?bpid=" + Customer.BPID + "&accounts=A1", Customer.accounts("A1", "-12.34", "01",
                Customer.contract("C1", "01", "E123"), Customer.contract("C2", "02", "G456").replace("2030-01-01", soon)));
        View screen = yourTariff(servers).getRootView();
        View renewal = screen.findViewById(R.id.tariffRenewalWrapperView);
        await(() -> renewal.isShown() ? renewal : null);
        assertEquals("Your Gas tariff is eligible for renewal", text(screen, R.id.tariffRenewalMessageView));
        // While a renewal is offered, the change tariff button is hidden, unlike in the first test
        // where it is clicked.
        assertEquals(View.GONE, screen.findViewById(R.id.changeTariffButton).getVisibility());
    }
}
