package com.fenbelix.edf.view.dashboard.readings;

import static com.fenbelix.edf.testing.Servers.await;

import android.view.ViewGroup;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivityTest;
import com.fenbelix.edf.view.dashboard.DashBoardFragment;
import com.fenbelix.edf.view.dashboard.readings.input.MeterInputFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.Arrays;
import java.util.Iterator;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The meters of the default customer's account A1 as the meter-readings search gives them: an
 * electricity meter E123 (contract C1) and a gas meter G456 (contract C2), each with its last read;
 * and the way to them through the app: the dashboard's readings tab and a meter's input screen.
 */
public final class Meters {
    /**
     * Meters holds only static helpers, so it has no instances.
     */
    private Meters() {}

    /** A register's last read; the division is the fuel's name, "Electricity" or "Gas", as the app's mappers read it. */
    public static String read(String division, String device, String register, String value, String date) {
        // Values stay strings, so leading zeros survive: "01234" is kept as written.
        return "{\"device\":\"" + device + "\",\"division\":\"" + division + "\",\"materialNumber\":\"M1\",\"meterRead\":\"" + value
                + "\",\"meterReadBillDate\":\"" + date + "\",\"meterReadDate\":\"" + date + "\",\"meterReadType\":\"01\","
                + "\"register\":\"" + register + "\",\"isAutoSubmitRead\":\"\"}";
    }

    public static String contract(String contract, String... reads) {
        // The reads are joined by commas, and no reads gives an empty meterReadsDetails array.
        return "{\"contract\":\"" + contract + "\",\"meterReadsDetails\":[" + String.join(",", reads) + "]}";
    }

    /** The search's answer for account A1 with the given contracts. */
    public static String search(String... contracts) {
        // The customer 1001 and account A1 match the default customer's other answers.
        return "{\"outcome\":\"success\",\"result\":{\"customerID\":\"1001\",\"accounts\":[{\"account\":\"A1\",\"outcome\":\"success\","
                + "\"contracts\":[" + String.join(",", contracts) + "],\"openingMeterReads\":[]}]}}";
    }

    /** Electricity with one register, gas with one register. */
    public static String search() {
        return search(contract("C1", read("Electricity", "E123", "001", "01234", "2026-11-01")),
                contract("C2", read("Gas", "G456", "001", "4321", "2026-11-01")));
    }

    /** A status poll's answer: the submission's {@code status} and the payload's {@code outcome} for contract C1. */
    public static String status(String status, String outcome) {
        return "{\"createdOn\":\"\",\"status\":\"" + status + "\",\"timeTaken\":1.0,\"transactionId\":\"T1\",\"ttl\":1,\"updatedOn\":\"\","
                + "\"response\":{\"payload\":{\"outcome\":\"" + outcome + "\",\"result\":{\"customerID\":\"1001\","
                + "\"accounts\":[{\"account\":\"A1\",\"billDueDays\":\"\",\"isBillOutsorted\":\"false\",\"isReadBillable\":\"false\","
                + "\"outcome\":\"success.meter.reads-submitted\",\"contracts\":[{\"contract\":\"C1\",\"outcome\":\"success\",\"meterReadsDetails\":[]}]}]}}}}";
    }

    /**
     * The back end takes a reading (transaction T1) and answers its status polls with {@code bodies}
     * in turn, the last one for any further poll.
     */
    public static void submissions(Servers servers, String... bodies) {
        // The transactionId "T1" here is the one the status polls below are matched against.
        servers.answer("POST meter-readings", "{\"transactionId\":\"T1\"}");
        // The existing dispatcher is wrapped, so every other route keeps its answer.
        Dispatcher backEnd = servers.server.getDispatcher();
        Iterator<String> polls = Arrays.asList(bodies).iterator();
        // At least one body is needed: with none, this throws ArrayIndexOutOfBoundsException. The
        // array lets the anonymous class update the last body given.
        String[] last = {bodies[bodies.length - 1]};
        servers.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // The wrapped dispatcher still sees every request. For status polls, its answer is
                // dropped.
                MockResponse answer = backEnd.dispatch(request);
                if (!request.getPath().equals("/api/status/T1")) return answer;
                // Polls can arrive on several server threads, so each body is handed out once and
                // in order.
                synchronized (polls) {
                    // With bodies X and Y, the first poll gets X, and the second and every later
                    // poll get Y.
                    return new MockResponse().setBody(polls.hasNext() ? (last[0] = polls.next()) : last[0]);
                }
            }
        });
    }

    /** The signed-in customer's dashboard with the readings tab chosen. */
    public static ReadingsFragment readingsTab(AfterLoginActivity activity) throws InterruptedException {
        DashBoardFragment dashboard = AfterLoginActivityTest.dashboard(activity);
        BottomNavigationView tabs = dashboard.requireView().findViewById(R.id.bottomNavView);
        // Choosing the item switches the dashboard to the readings tab, which this then waits for.
        tabs.setSelectedItemId(R.id.readingsFragment);
        return AfterLoginActivityTest.tab(dashboard, ReadingsFragment.class);
    }

    /** The default customer signed in, on the dashboard, with the search answering {@code search}. */
    public static AfterLoginActivity signedIn(Servers servers, String search) throws InterruptedException {
        // The search answer is set before launch, so the activity's first search gets it.
        servers.answer("POST meter-readings/search", search);
        Customer.sawOnboarding();
        Servers.signIn(Customer.EMAIL, Customer.BPID);
        return Servers.launch(AfterLoginActivity.class);
    }

    /** The meters listed on the readings tab, once there are {@code count}. */
    public static ViewGroup list(ReadingsFragment readings, int count) throws InterruptedException {
        ViewGroup list = readings.requireView().findViewById(R.id.meter_details_list);
        // This waits for exactly count rows, not at least count.
        return await(() -> list.getChildCount() == count ? list : null);
    }

    /** The input screen of the {@code index}th meter of the readings tab. */
    public static MeterInputFragment input(AfterLoginActivity activity, int index, int meters) throws InterruptedException {
        // meters is the row count to wait for, and index picks the row whose submit button is
        // pressed.
        list(readingsTab(activity), meters).getChildAt(index).findViewById(R.id.meterReadingSubmitButton).performClick();
        return Servers.shown(activity, R.id.content_fragment, MeterInputFragment.class);
    }
}
