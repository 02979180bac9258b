package com.fenbelix.edf.view.splash;

import static com.fenbelix.edf.view.init.InitTestApp.await;
import static com.fenbelix.edf.view.init.InitTestApp.shown;
import static com.fenbelix.edf.view.init.InitTestApp.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.edf.mobile.R;
import com.fenbelix.edf.account.selection.Credentials;
import com.fenbelix.edf.account.selection.UserSession;
import com.fenbelix.edf.data.remote.UserCognitoApiService;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.main.MainActivity;
import com.fenbelix.edf.view.onboarding.OnboardingFragment;

import io.reactivex.observers.TestObserver;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/** The splash screen of MainActivity routes on the signed-in customer and their fingerprint setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SplashTestApp.class)
public class SplashFragmentTest {
    private final MockWebServer server = new MockWebServer();
    private SplashTestApp app;

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().equals("/premises?bpid=1001")) return new MockResponse().setResponseCode(404);
                return new MockResponse().setBody("{\"outcome\":\"OK\",\"result\":{\"customerID\":\"1001\",\"customerName\":\"Jo Bloggs\","
                        + "\"customerType\":\"R\",\"firstName\":\"Jo\",\"lastName\":\"Bloggs\",\"salutation\":\"Mx\",\"title\":\"Mx\","
                        + "\"unreadMessagesCount\":0,\"premises\":[" + premise("1", "A1") + "," + premise("2", "A2") + "]}}");
            }
        });
        server.start();
        SplashTestApp.apiUrl = server.url("/").toString();
        app = (SplashTestApp) RuntimeEnvironment.getApplication();
    }

    @After
    public void signOutAndStopServer() throws Exception {
        app.customers().removeCurrentUser().blockingGet(); // the SDK's in-memory token cache outlives the test
        server.shutdown();
    }

    private static String premise(String number, String account) {
        return "{\"premiseNumber\":\"" + number + "\",\"postcode\":\"AB1 2CD\",\"accounts\":[{\"account\":\"" + account
                + "\",\"customerID\":\"1001\",\"payType\":\"01\",\"fuelType\":\"E\",\"contract\":[{}]}]}";
    }

    /** Signs a verified customer up and in through the customer pool, as the sign-in screen leaves them. */
    private void signIn() throws InterruptedException {
        UserCognitoApiService customers = app.customers();
        CognitoUserAttributes attributes = new CognitoUserAttributes();
        attributes.addAttribute("email", "sam@example.com");
        attributes.addAttribute("email_verified", "true");
        attributes.addAttribute("custom:CustomerID", "{\"BPID\":\"1001\"}");
        TestObserver<UserSession> registered = customers.registerUser(new Credentials("sam@example.com", "Secret123!", attributes)).test();
        await(() -> registered.valueCount() + registered.errorCount() > 0 ? registered : null).assertNoErrors();
        customers.getCognitoSession("sam@example.com", "Secret123!").blockingGet();
    }

    @Test
    public void withNoOneSignedInTheSplashGoesToOnboarding() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shown(activity, R.id.mainNavigationFragment, OnboardingFragment.class);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void signedInCustomerWithoutFingerprintGoesToTheSignedInArea() throws Exception {
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(AfterLoginActivity.class.getName(), started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("/premises?bpid=1001", server.takeRequest().getPath());
    }

    @Test
    public void signedInCustomerWithFingerprintIsAskedForIt() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        app.biometrics().setFingerprintEnabled(true);
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = await(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && latest.isShowing() ? latest : null;
        });
        assertEquals(activity.getString(R.string.biometric_sign_in), shadowOf(dialog).getTitle().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shown(activity, R.id.mainNavigationFragment, OnboardingFragment.class);
    }
}
