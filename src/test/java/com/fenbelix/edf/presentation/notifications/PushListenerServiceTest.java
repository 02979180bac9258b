/*
 * Runs PushListenerService under Robolectric and feeds it Firebase messages built like Pinpoint
 * pushes, then reads what the shadow NotificationManager shows and what the app stored in its
 * preferences. One test sends every known category and a foreign one with the master switch on;
 * one shows that a push is only shown with the switch on and no activity started; one checks that
 * a new token is handed to the Pinpoint manager.
 */
package com.fenbelix.edf.presentation.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.fenbelix.edf.EdfApp;
import com.fenbelix.edf.di.PreferencesModule;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.view.main.MainActivity;
import com.google.firebase.messaging.RemoteMessage;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** PushListenerService as Android starts it for a Firebase message or a new token. */
@RunWith(AppTestRunner.class)
public class PushListenerServiceTest {
    /**
     * The eight categories the app shows; each gets its own account "A" plus its index, so A0 is
     * ReadReminder and A5 is BillGenerated.
     */
    private static final List<String> CATEGORIES = Arrays.asList("ReadReminder", "PaymentDue", "PaymentDueSoon", "PaymentOverdue",
            "PaymentSignificantlyOverdue", "BillGenerated", "LowBalanceAlert", "SmartBreakdownReady");

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences the app reads, so the switch set here and the stored messages read here
     * are the app's own.
     */
    private final SharedPreferences preferences = new PreferencesModule().provideSharedPreferences(app);

    /** A Pinpoint push of {@code category} for account {@code account}, as Firebase hands it over. */
    private static RemoteMessage push(String category, String account) {
        // The body and the JSON under "data" are where the push's text and its Pinpoint category
        // and account travel.
        return new RemoteMessage.Builder("edf@fcm.googleapis.com")
                .addData("pinpoint.notification.body", category + " message")
                .addData("data", "{\"pinpoint\":{\"category\":\"" + category + "\",\"contractAccount\":\"" + account + "\",\"fuelType\":\"01\"}}")
                .build();
    }

    private void masterSwitch(boolean on) {
        preferences.edit().putBoolean("notification preference master switch state", on).commit();
    }

    private List<Notification> shown() {
        return shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void eachPinpointCategoryIsShownOnItsOwnChannelStoredAndOpensTheApp() {
        masterSwitch(true);
        PushListenerService service = Robolectric.setupService(PushListenerService.class);
        // Sends all eight categories, one after another, to the same service.
        for (String category : CATEGORIES) service.onMessageReceived(push(category, "A" + CATEGORIES.indexOf(category)));
        // Marketing is not among the categories, so it must be neither shown nor stored.
        service.onMessageReceived(push("Marketing", "A9"));
        List<Notification> notifications = shown();
        // Eight notifications for nine pushes: only the Marketing push is dropped.
        assertEquals(8, notifications.size());
        List<String> channels = new ArrayList<>();
        for (Notification notification : notifications) channels.add(notification.getChannelId());
        // Eight channels holding all eight expected names means each category landed on its own
        // channel exactly once.
        assertTrue(channels.toString(), channels.containsAll(Arrays.asList("com.edf.mobile-meter-read-reminder", "com.edf.mobile-payment-due",
                "com.edf.mobile-payment-due-soon", "com.edf.mobile-payment-overdue", "com.edf.mobile-payment-significantly-overdue",
                "com.edf.mobile-bill-generated", "com.edf.mobile-low-balance-alert", "com.edf.mobile-smart-breakdown-ready")));
        Notification readReminder = notifications.stream()
                .filter(n -> "com.edf.mobile-meter-read-reminder".equals(n.getChannelId())).findFirst().get();
        assertEquals("ReadReminder message", shadowOf(readReminder).getContentText().toString());
        // The saved intent is what a tap on the notification would start.
        Intent tap = shadowOf(readReminder.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("com.amazonaws.intent.fcm.NOTIFICATION_OPEN", tap.getAction());
        assertEquals("A0", tap.getStringExtra("notificationAccountNumber"));
        // Messages are stored under a fixed prefix joined with the account, here A0 for
        // ReadReminder.
        assertEquals("ReadReminder message", preferences.getString("NOTIFICATION_MESSAGE_KEY" + "A0", null));
        assertTrue(preferences.getString("NOTIFICATION_DATA_KEY" + "A5", "").contains("BillGenerated"));
        // The Marketing push for A9 left nothing stored.
        assertEquals(null, preferences.getString("NOTIFICATION_DATA_KEY" + "A9", null));
    }

    /** ProcessLifecycleOwner is one per process and outlives each test's app: count no activity of earlier tests as started. */
    private static void noActivityStarted() throws Exception {
        Object owner = ProcessLifecycleOwner.get();
        for (String counter : new String[] {"mStartedCounter", "mResumedCounter"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(counter);
            field.setAccessible(true);
            // Zero started and resumed activities make the process count as having none in front.
            field.setInt(owner, 0);
        }
        for (String sent : new String[] {"mPauseSent", "mStopSent"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(sent);
            field.setAccessible(true);
            // Marks pause and stop as already sent, so an activity started afterwards counts as a
            // fresh start of the process.
            field.setBoolean(owner, true);
        }
    }

    @Test
    public void aPushIsShownOnlyWithTheMasterSwitchOnWhileTheAppIsInTheBackground() throws Exception {
        noActivityStarted();
        PushListenerService service = Robolectric.setupService(PushListenerService.class);
        // The master switch has not been set in this test, so this push shows nothing.
        service.onMessageReceived(push("ReadReminder", "A1"));
        assertEquals(0, shown().size());
        masterSwitch(true);
        // A started and resumed activity puts the app in the foreground.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        service.onMessageReceived(push("ReadReminder", "A1"));
        // With the switch on but the app in front, the push is still not shown.
        assertEquals(0, shown().size());
        screen.pause().stop();
        // ProcessLifecycleOwner sends its stop after a short delay, so the looper runs on a second
        // to deliver it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        service.onMessageReceived(push("ReadReminder", "A1"));
        // Switch on and app in the background: now exactly one notification is shown.
        assertEquals(1, shown().size());
    }

    @Test
    public void aNewTokenGoesToPinpoint() {
        PushListenerService service = Robolectric.setupService(PushListenerService.class);
        service.onNewToken("token-1");
        // The token reaches the notification client of the Pinpoint manager that the app holds.
        assertEquals("token-1", ((EdfApp) app).getOrCreatePinpointManager(app).getNotificationClient().getDeviceToken());
    }
}
