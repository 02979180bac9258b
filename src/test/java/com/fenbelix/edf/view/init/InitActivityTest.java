/*
 * Tests launch InitActivity with Robolectric and check where it routes, based on the configuration
 * server's answer and the device's network state. The Servers rule fields (maintenance,
 * maintenanceTimes, configurationStatus, minimumVersion) are set before the activity is built, so
 * the first fetch sees them. shown waits for a fragment in the init navigation host, and
 * setConnected swaps the shadow connectivity manager's active network. The routes checked are:
 * splash then MainActivity; offline, where retry restarts InitActivity; maintenance, which fetches
 * again on return to the foreground; a failed fetch, which lands on maintenance with no uncaught
 * error; and upgrade, which opens a store listing.
 */
package com.fenbelix.edf.view.init;

import static com.fenbelix.edf.testing.Servers.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.init.maintenance.MaintenanceModeFragment;
import com.fenbelix.edf.view.init.offline.OfflineFragment;
import com.fenbelix.edf.view.init.splash.InitSplashFragment;
import com.fenbelix.edf.view.init.upgrade.UpgradeFragment;
import com.fenbelix.edf.view.main.MainActivity;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import timber.log.Timber;

/** The launch jobs: InitActivity loads the app configuration and routes on it. */
@RunWith(AppTestRunner.class)
public class InitActivityTest {
    @Rule
    public final Servers servers = new Servers();

    private static <T extends Fragment> T shown(InitActivity activity, Class<T> type) throws InterruptedException {
        // Every screen this activity routes to is looked up in its own initNavigationFragment
        // host.
        return Servers.shown(activity, R.id.initNavigationFragment, type);
    }

    private static void setConnected(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline. Connected builds a Wi-Fi network in the CONNECTED
        // state.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void splashShowsWhileTheConfigurationLoadsThenProceedsToMainActivity() throws Exception {
        // setup() moves the activity through create, start and resume, which starts the launch
        // jobs.
        InitActivity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
        shown(activity, InitSplashFragment.class);
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
        // After handing off to MainActivity, the init activity finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineScreenRestartsTheLaunchOnRetry() throws Exception {
        // Set before the activity is built, so the first connectivity check sees no network.
        setConnected(false);
        InitActivity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
        OfflineFragment offline = shown(activity, OfflineFragment.class);
        // No request reached the server, so the offline check runs before any configuration fetch.
        assertEquals(0, servers.server.getRequestCount());
        offline.requireView().findViewById(R.id.retryButton).performClick();
        // Retry starts a fresh InitActivity and finishes this one, instead of retrying in place.
        assertEquals(InitActivity.class.getName(), started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void maintenanceShowsItsTimeAndRetriesWhenShownAgain() throws Exception {
        servers.maintenance = true;
        servers.maintenanceTimes = "22:00 - 23:00";
        ActivityController<InitActivity> controller = Robolectric.buildActivity(InitActivity.class).setup();
        MaintenanceModeFragment maintenance = shown(controller.get(), MaintenanceModeFragment.class);
        TextView time = maintenance.requireView().findViewById(R.id.timePeriod);
        // Polls until the time period text includes the configured maintenance window.
        Servers.await(() -> time.getText().toString().contains("22:00 - 23:00") ? time : null);
        servers.maintenance = false;
        // Once maintenance is cleared, cycling through stop and start makes the activity fetch
        // again. This time it routes on to MainActivity.
        controller.pause().stop().start().resume();
        assertEquals(MainActivity.class.getName(), started(controller.get()).getComponent().getClassName());
    }

    @Test
    public void failedConfigurationFetchShowsMaintenanceWithoutAnUncaughtError() throws Exception {
        List<String> errors = new CopyOnWriteArrayList<>();
        // This tree collects only ERROR-priority messages, so the check below sees nothing else
        // that was logged.
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                if (priority == Log.ERROR) errors.add(message);
            }
        };
        Timber.plant(tree);
        try {
            // A 500 status makes the configuration fetch fail.
            servers.configurationStatus = 500;
            InitActivity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
            shown(activity, MaintenanceModeFragment.class);
            // The app's logger reports RxJava's undeliverable errors as "Uncaught Error".
            assertFalse(errors.toString(), errors.stream().anyMatch(message -> message.startsWith("Uncaught Error")));
        } finally {
            // Uprooted in finally, so the tree does not stay planted after this test, even if the
            // assertion throws.
            Timber.uproot(tree);
        }
    }

    @Test
    public void upgradeScreenOpensTheStoreListing() throws Exception {
        // A required minimum above the app's own version routes to the upgrade screen.
        servers.minimumVersion = "99.0.0";
        InitActivity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
        UpgradeFragment upgrade = shown(activity, UpgradeFragment.class);
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "Store";
        // Registers an activity that resolves the store intent, so the package manager reports a
        // handler for it when the button is clicked.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(store, info);
        upgrade.requireView().findViewById(R.id.upgradeButton).performClick();
        // Only the started intent's URI is compared, not the activity it resolves to.
        assertEquals(store.getData(), started(activity).getData());
    }
}
