/*
 * Enters meter readings on the keypad screen reached from the readings tab. The first test gives
 * electricity two registers, so one input screen per register appears in turn before the review
 * lists both readings. It also adds a camera with a flash so that the torch can be checked. The
 * second test checks that Next follows whether any digit is entered. It also checks that choosing
 * don't-show-again on the safety notice keeps the notice from returning when the same meter is
 * opened again. The helpers type and next are package-private.
 */
package com.fenbelix.edf.view.dashboard.readings.input;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.dashboard.readings.Meters;
import com.fenbelix.edf.view.dashboard.readings.review.ReviewMeterReadingFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class MeterInputFragmentTest {
    @Rule
    public final Servers servers = Customer.answer(new Servers());

    /** Electricity with a day and a night register, gas with one. */
    static final String TWO_RATES = Meters.search(
            Meters.contract("C1", Meters.read("Electricity", "E123", "001", "01234", "2026-11-01"),
                    Meters.read("Electricity", "E123", "002", "00567", "2026-11-01")),
            Meters.contract("C2", Meters.read("Gas", "G456", "001", "4321", "2026-11-01")));

    /** Types {@code digits} on the screen's keypad. */
    static void type(MeterInputFragment input, int... digits) {
        // Keys are indexed by digit value, so keys[3] is meterInputThree; a digit outside 0–9
        // throws ArrayIndexOutOfBoundsException.
        int[] keys = {R.id.meterInputZero, R.id.meterInputOne, R.id.meterInputTwo, R.id.meterInputThree, R.id.meterInputFour,
                R.id.meterInputFive, R.id.meterInputSix, R.id.meterInputSeven, R.id.meterInputEight, R.id.meterInputNine};
        for (int digit : digits) input.requireView().findViewById(keys[digit]).performClick();
    }

    /** Next, once the entered reading is accepted. */
    static void next(MeterInputFragment input) throws InterruptedException {
        View next = input.requireView().findViewById(R.id.meterInputNext);
        // Next is disabled until a reading is accepted, so the click waits for it to be enabled.
        await(() -> next.isEnabled() ? next : null).performClick();
    }

    private static Dialog safetyDialog() throws InterruptedException {
        // Takes the latest dialog of any kind once it is showing; the safety notice is the dialog
        // the tests expect when an input screen opens.
        return await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
    }

    @Test
    public void aReadingIsEnteredForEachRegisterAfterTheSafetyNoticeWithTheTorchOn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With the flash feature and a camera with id "0", the torch button has a torch to switch
        // that the shadow camera manager can report on.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        AfterLoginActivity activity = Meters.signedIn(servers, TWO_RATES);

        // Index 0 is the electricity row, and 2 is the row count to wait for first.
        MeterInputFragment day = Meters.input(activity, 0, 2);
        // The notice must be closed before the keypad and torch are used.
        safetyDialog().findViewById(R.id.safetyOkButton).performClick();
        day.requireView().findViewById(R.id.meterInputTorch).performClick();
        // The torch of camera "0" must now be on.
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals("Electricity", ((Toolbar) day.requireView().findViewById(R.id.toolbar)).getTitle().toString());
        // Typing 1, 2, 3, 4, 5 gives the day reading that the review later shows as "12345".
        type(day, 1, 2, 3, 4, 5);
        next(day);

        // The night register opens a new MeterInputFragment, so the wait checks the navigation
        // host's primary fragment until it is an input other than day with its view created.
        MeterInputFragment night = await(() -> {
            Fragment shown = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_fragment))
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            return shown instanceof MeterInputFragment && shown != day && shown.getView() != null ? (MeterInputFragment) shown : null;
        });
        // Typing 0, 0, 6, 0, 0 gives "00600" on the review, with its leading zeros kept.
        type(night, 0, 0, 6, 0, 0);
        next(night);

        ReviewMeterReadingFragment review = shown(activity, R.id.content_fragment, ReviewMeterReadingFragment.class);
        ViewGroup rates = review.requireView().findViewById(R.id.meterReadingDetailReview).findViewById(R.id.meterReadingRatesContainer);
        // The review shows one rate row per register, day first and night second.
        await(() -> rates.getChildCount() == 2 ? rates : null);
        assertEquals("12345", ((EditText) rates.getChildAt(0).findViewById(R.id.meterInputReading)).getText().toString());
        assertEquals("00600", ((EditText) rates.getChildAt(1).findViewById(R.id.meterInputReading)).getText().toString());
    }

    @Test
    public void anEmptyReadingIsRefusedAndTheSafetyNoticeCanBeTurnedOffForTheFuel() throws Exception {
        AfterLoginActivity activity = Meters.signedIn(servers, Meters.search());
        MeterInputFragment input = Meters.input(activity, 0, 2);
        // Don't-show-again both closes the notice and stores the choice for electricity.
        safetyDialog().findViewById(R.id.safetyDontShowAgainButton).performClick();
        View next = input.requireView().findViewById(R.id.meterInputNext);
        type(input, 7);
        // One digit is enough to enable Next.
        await(() -> next.isEnabled() ? next : null);
        input.requireView().findViewById(R.id.meterInputDelete).performClick();
        // Deleting the only digit leaves the reading empty, and Next must become disabled again.
        await(() -> next.isEnabled() ? null : next);

        // Clearing the shadow's dialog record means any dialog found later was shown after the
        // screen reopened.
        ShadowDialog.reset();
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Going back to the readings tab and opening the same electricity row reopens a fresh
        // input screen.
        MeterInputFragment again = Meters.input(activity, 0, 2);
        // A toolbar title means the meter has loaded.
        await(() -> ((Toolbar) again.requireView().findViewById(R.id.toolbar)).getTitle());
        Thread.sleep(500); // the notice's setting is read beside the meter's load
        // Idling runs the main-looper tasks posted during the sleep, so a notice posted then would
        // be showing by the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog latest = ShadowDialog.getLatestDialog();
        // Either no dialog was shown or the latest one is closed.
        assertTrue(latest == null || !latest.isShowing());
    }
}
