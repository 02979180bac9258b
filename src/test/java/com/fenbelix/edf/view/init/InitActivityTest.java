package com.fenbelix.edf.view.init;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.fenbelix.edf.view.init.InitTestApp.started;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.edf.mobile.R;
import com.fenbelix.edf.view.init.maintenance.MaintenanceModeFragment;
import com.fenbelix.edf.view.init.offline.OfflineFragment;
import com.fenbelix.edf.view.init.splash.InitSplashFragment;
import com.fenbelix.edf.view.init.upgrade.UpgradeFragment;
import com.fenbelix.edf.view.main.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The launch jobs: InitActivity loads the app configuration and routes on it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InitTestApp.class)
public class InitActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        InitTestApp.configUrl = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private void answer(boolean maintenance, String times, String minimumVersion) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(InitTestApp.KEY, "AES"));
        String data = Base64.getUrlEncoder().encodeToString(cipher.doFinal("{\"credentials\":{}}".getBytes(UTF_8)));
        server.enqueue(new MockResponse().setBody("{\"configuration\":{\"maintenanceMode\":" + maintenance
                + ",\"maintenanceTimes\":\"" + times + "\"},\"version\":{\"minimumSupportedAppVersion\":\""
                + minimumVersion + "\"},\"phoneNumbers\":{},\"urls\":{},\"data\":\"" + data + "\"}"));
    }

    private static <T extends Fragment> T shown(InitActivity activity, Class<T> type) throws InterruptedException {
        return InitTestApp.shown(activity, R.id.initNavigationFragment, type);
    }

    private static void setConnected(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void splashShowsWhileTheConfigurationLoads() throws Exception {
        InitActivity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
        shown(activity, InitSplashFragment.class);
        server.takeRequest();
        answer(false, "", "1.0.0");
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void offlineScreenRestartsTheLaunchOnRetry() throws Exception {
        setConnected(false);
        InitActivity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
        OfflineFragment offline = shown(activity, OfflineFragment.class);
        assertEquals(0, server.getRequestCount());
        offline.requireView().findViewById(R.id.retryButton).performClick();
        assertEquals(InitActivity.class.getName(), started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void maintenanceShowsItsTimeAndRetriesWhenShownAgain() throws Exception {
        ActivityController<InitActivity> controller = Robolectric.buildActivity(InitActivity.class).setup();
        // The time is not replayed, so it is answered once the activity listens for it.
        answer(true, "22:00 - 23:00", "1.0.0");
        MaintenanceModeFragment maintenance = shown(controller.get(), MaintenanceModeFragment.class);
        TextView time = maintenance.requireView().findViewById(R.id.timePeriod);
        assertTrue(time.getText().toString(), time.getText().toString().contains("22:00 - 23:00"));
        answer(false, "", "1.0.0");
        controller.pause().stop().start().resume();
        assertEquals(MainActivity.class.getName(), started(controller.get()).getComponent().getClassName());
    }

    @Test
    public void failedConfigurationFetchShowsMaintenanceWithoutAnUnhandledError() throws Exception {
        List<Throwable> unhandled = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            server.enqueue(new MockResponse().setResponseCode(500));
            InitActivity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
            shown(activity, MaintenanceModeFragment.class);
            assertEquals(Collections.emptyList(), unhandled);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void upgradeScreenOpensTheStoreListing() throws Exception {
        answer(false, "", "99.0.0");
        InitActivity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
        UpgradeFragment upgrade = shown(activity, UpgradeFragment.class);
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "Store";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(store, info);
        upgrade.requireView().findViewById(R.id.upgradeButton).performClick();
        assertEquals(store.getData(), started(activity).getData());
    }

    @Test
    public void supportedVersionProceedsToMainActivity() throws Exception {
        answer(false, "", "2.0.0");
        InitActivity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
