package com.fenbelix.edf.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.util.CognitoJWTParser;
import com.fenbelix.edf.account.selection.Credentials;
import com.fenbelix.edf.account.selection.UserSession;
import com.fenbelix.edf.core.QuietLogger;
import com.fenbelix.edf.data.remote.access.AppCredentials;
import com.fenbelix.edf.di.ServiceModule;
import com.google.gson.Gson;

import io.reactivex.observers.TestObserver;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Sign-up and sign-in go through the customer pool that the app's ServiceModule builds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserCognitoApiServiceTest {

    @Test
    public void registeredCustomerSignsInWithAnIdTokenForTheirEmail() throws Exception {
        Gson gson = new Gson();
        AppCredentials credentials = gson.fromJson("{\"cognito\":{\"application\":{\"client-id\":\"app\",\"pool-id\":\"eu-west-1_app\"},"
                + "\"customer\":{\"client-id\":\"customer\",\"pool-id\":\"eu-west-1_customer\"}}}", AppCredentials.class);
        CognitoUserPoolProvider pool = new ServiceModule().provideCognitoUserPoolProvider2(RuntimeEnvironment.getApplication(), () -> credentials);
        UserCognitoApiService service = new UserCognitoApiService(gson, pool, new QuietLogger());

        CognitoUserAttributes attributes = new CognitoUserAttributes();
        attributes.addAttribute("email", "jo@example.com");
        TestObserver<UserSession> registered = service.registerUser(new Credentials("jo@example.com", "Secret123!", attributes)).test();
        for (int i = 0; i < 250 && registered.valueCount() == 0 && registered.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        registered.assertNoErrors();
        assertEquals("jo@example.com", registered.values().get(0).getUserId());

        CognitoUserSession session = service.getCognitoSession("jo@example.com", "Secret123!").blockingGet();
        assertTrue(session.isValid());
        assertEquals("jo@example.com", CognitoJWTParser.getClaim(session.getIdToken().getJWTToken(), "email"));
    }
}
