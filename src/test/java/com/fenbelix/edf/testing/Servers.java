package com.fenbelix.edf.testing;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import app.strings.ShadowStringTable;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.fenbelix.edf.account.selection.Credentials;
import com.fenbelix.edf.account.selection.UserSession;
import com.fenbelix.edf.core.QuietLogger;
import com.fenbelix.edf.data.remote.UserCognitoApiService;
import com.fenbelix.edf.view.init.InitActivity;
import com.google.gson.Gson;
import io.reactivex.observers.TestObserver;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import standin.cognito.CognitoServerStandIn;
import standin.keystore.AndroidKeyStoreStandIn;

/**
 * The app's outside servers for one test, on this machine: the configuration (AWS Secrets Manager) on
 * the port of aws_secrets_base_url, and the app's back end behind the base URL that the configuration
 * gives, on the same local server, answering with the test's input. Cognito is its stand-in (stubs/),
 * and the device's AndroidKeyStore the stand-in that this installs.
 */
public class Servers extends ExternalResource {
    public static final String CUSTOMER_POOL = "eu-west-1_customer";
    public static final String CUSTOMER_CLIENT = "customer";
    /**
     * The port must match server.start(8080), and the "/api/" path must match the prefix that
     * dispatch strips before looking up answers.
     */
    private static final String BASE_URL = "http://localhost:8080/api/";

    public final MockWebServer server = new MockWebServer();
    public volatile boolean maintenance;
    public volatile String maintenanceTimes = "";
    public volatile String minimumVersion = "1.0.0";
    public volatile int configurationStatus = 200;
    /** The configuration's zeroBounce flag: whether registration has the back end check email addresses. */
    public volatile boolean zeroBounce;
    /** What the back end was sent, in order. */
    public final List<RecordedRequest> sent = new CopyOnWriteArrayList<>();
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();

    /** The back end answers {@code request} ("GET premises?bpid=1001": method, path and query under the base URL) with {@code body}. */
    public Servers answer(String request, String body) {
        // A later answer for the same request replaces the earlier one, so a test can override the
        // defaults that Customer.answer set up.
        answers.put(request, new MockResponse().setBody(body));
        return this;
    }

    /** The back end answers {@code request} with the HTTP status {@code status} and {@code body}. */
    public Servers answer(String request, int status, String body) {
        answers.put(request, new MockResponse().setResponseCode(status).setBody(body));
        return this;
    }

    @Override
    protected void before() throws Exception {
        AndroidKeyStoreStandIn.install();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The configuration request is recognised by its target header and is never added
                // to sent, so sent holds only back-end requests.
                if ("secretsmanager.GetSecretValue".equals(request.getHeader("x-amz-target"))) return configuration();
                sent.add(request);
                // The key is the method and the path after "/api/", query included. For example,
                // "GET /api/premises?bpid=1001" becomes "GET premises?bpid=1001", so parameter
                // order must match exactly.
                MockResponse answer = answers.get(request.getMethod() + " " + request.getPath().substring("/api/".length()));
                // Any request with no registered answer gets a 404.
                return answer == null ? new MockResponse().setResponseCode(404) : answer;
            }
        });
        // The port is fixed, so only one Servers can run at a time.
        server.start(8080);
    }

    @Override
    protected void after() {
        CognitoUser user = customerPool().getCurrentUser();
        if (user.getUserId() != null) user.signOut(); // the SDK's token cache outlives the test
        try {
            server.shutdown();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private MockResponse configuration() {
        // Any other status is sent with an empty body, which lets a test fail the configuration
        // fetch.
        if (configurationStatus != 200) return new MockResponse().setResponseCode(configurationStatus);
        // These credentials travel only in encrypted form, in the secret's "data" field.
        String credentials = "{\"credentials\":{\"cognito\":{"
                + "\"application\":{\"client-id\":\"app\",\"pool-id\":\"eu-west-1_app\",\"username\":\"edf-app\",\"password\":\"app\"},"
                + "\"customer\":{\"client-id\":\"" + CUSTOMER_CLIENT + "\",\"pool-id\":\"" + CUSTOMER_POOL + "\"}},"
                + "\"edf\":{\"base-url\":\"" + BASE_URL + "\",\"polling-url\":\"" + BASE_URL + "\",\"api-key\":\"key\","
                + "\"email\":{\"meter-submission\":\"reads@example.com\",\"dd-update\":\"dd@example.com\"}},"
                + "\"verifone\":{\"base-url\":\"http://localhost:8080/verifone/\"}}}";
        // The secret is built from the volatile fields on every request, so a test may set them
        // any time before launch. maintenanceTimes goes in unescaped, so it must not contain a
        // quote or a backslash.
        String secret = "{\"configuration\":{\"maintenanceMode\":" + maintenance + ",\"maintenanceTimes\":\"" + maintenanceTimes
                + "\",\"zeroBounce\":" + zeroBounce + ",\"ratingDialog\":true,\"dab\":true},"
                + "\"version\":{\"minimumSupportedAppVersion\":\"" + minimumVersion + "\"},"
                + "\"phoneNumbers\":{\"smsChat\":\"07000000001\",\"whatsAppChat\":\"07000000002\"},"
                + "\"urls\":{\"dab\":{\"sme\":\"https://example.com/dab-sme\",\"resi\":\"https://example.com/dab\"},"
                + "\"changeTariff\":{\"sme\":\"https://example.com/tariff-sme\",\"resi\":\"https://example.com/tariff\"},"
                + "\"help\":\"https://example.com/help\",\"backOfBillPDF\":\"https://example.com/back.pdf\","
                + "\"smeBackOfBillPDF\":\"https://example.com/sme-back.pdf\"},"
                + "\"data\":\"" + encrypt(credentials) + "\"}";
        // SecretString is JSON carried inside a JSON string, so Gson quotes and escapes it.
        return new MockResponse().setBody("{\"ARN\":\"arn\",\"CreatedDate\":1.5,\"Name\":\"config\",\"SecretString\":"
                + new Gson().toJson(secret) + "}");
    }

    private static String encrypt(String json) {
        try {
            // A bare "AES" takes the provider's default mode and padding. Whatever decrypts this
            // must use the same defaults.
            Cipher cipher = Cipher.getInstance("AES");
            // The key's UTF-8 bytes must number 16, 24 or 32, or init throws and the configuration
            // request fails with IllegalStateException.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(ShadowStringTable.CONFIGURATION_KEY.getBytes(UTF_8), "AES"));
            // This uses the URL-safe Base64 alphabet ('-' and '_'), with padding.
            return Base64.getUrlEncoder().encodeToString(cipher.doFinal(json.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static CognitoUserPool customerPool() {
        return new CognitoUserPool(RuntimeEnvironment.getApplication(), CUSTOMER_POOL, CUSTOMER_CLIENT, null, CognitoServerStandIn.client(CUSTOMER_POOL));
    }

    /** A verified customer of business partner {@code bpid}, signed up and in through the customer pool, as sign-in leaves them. */
    public static void signIn(String email, String bpid) throws InterruptedException {
        UserCognitoApiService customers = new UserCognitoApiService(new Gson(), () -> customerPool(), new QuietLogger());
        CognitoUserAttributes attributes = new CognitoUserAttributes();
        attributes.addAttribute("email", email);
        attributes.addAttribute("email_verified", "true");
        // The customer id attribute holds a JSON object with the business partner under "BPID".
        attributes.addAttribute("custom:CustomerID", "{\"BPID\":\"" + bpid + "\"}");
        TestObserver<UserSession> registered = customers.registerUser(new Credentials(email, "Secret123!", attributes)).test();
        // Registration is polled through await, which runs the main looper between checks. An
        // error or ten seconds with no result fails the test.
        await(() -> registered.valueCount() + registered.errorCount() > 0 ? registered : null).assertNoErrors();
        // Signing in leaves tokens in the SDK's cache; after() signs the current user out again.
        customers.getCognitoSession(email, "Secret123!").blockingGet();
    }

    /** The app from its launcher, InitActivity, to the activity of {@code type} that it goes on to. */
    public static <T extends Activity> T launch(Class<T> type) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
        while (!type.isInstance(activity)) activity = next(activity);
        return type.cast(activity);
    }

    /** The activity that {@code activity} starts, created and shown. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity activity) throws InterruptedException {
        Intent intent = started(activity);
        try {
            // Only explicit intents can be followed, because the class comes from the intent's
            // component.
            return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until {@code value} gives something, for up to ten seconds. */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        // 500 tries with a 20 ms sleep come to ten seconds, plus whatever time idling takes.
        for (int i = 0; i < 500; i++) {
            // Tasks posted to the main looper run before each check, so results delivered there
            // become visible.
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) return result;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The intent of the next activity that {@code activity} starts. */
    public static Intent started(Activity activity) throws InterruptedException {
        // getNextStartedActivity consumes the intent, so every call sees the next activity
        // started.
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    /** The fragment of {@code type} once it is the one shown, with its view, in the navigation host {@code hostId}. */
    public static <T extends Fragment> T shown(FragmentActivity activity, int hostId, Class<T> type) throws InterruptedException {
        return await(() -> {
            NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(hostId);
            // The primary navigation fragment is the host's current destination.
            Fragment fragment = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
            // The view is required as well, so callers can use requireView straight away.
            return type.isInstance(fragment) && fragment.getView() != null ? type.cast(fragment) : null;
        });
    }
}
