/*
 * Takes three meter photos through the photo flow, then checks the email request it sends and the
 * confirmation the after-login activity shows when the flow returns. The camera button on the
 * electricity input starts an intent, and the test builds a PhotoActivity from it by hand. Around
 * that, the test pauses and stops the after-login activity, then restarts it, delivers the result
 * and resumes it. The gallery, camera and review fragments sit in the photo activity's navigation
 * host, and tiles and takePhoto step a photo through them.
 */
package com.fenbelix.edf.view.dashboard.readings.photo;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.dashboard.readings.Meters;
import com.fenbelix.edf.view.dashboard.readings.photo.activity.PhotoActivity;
import com.fenbelix.edf.view.dashboard.readings.photo.camera.CameraFragment;
import com.fenbelix.edf.view.dashboard.readings.photo.gallery.GalleryFragment;
import com.fenbelix.edf.view.dashboard.readings.photo.review.ReviewFragment;
import com.fenbelix.edf.view.readconfirmation.ReadConfirmationFragment;
import com.google.gson.JsonArray;
import java.time.Duration;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

@RunWith(AppTestRunner.class)
public class PhotoActivityTest {
    @Rule
    public final Servers servers = Customer.answer(new Servers());

    /** The gallery's photo grid once it holds {@code count} tiles (the photos and the add-a-photo tile). */
    private static RecyclerView tiles(PhotoActivity photo, int count) throws InterruptedException {
        // The grid belongs to the gallery, so it waits for the gallery to be shown in the photo
        // navigation host first.
        GalleryFragment gallery = shown(photo, R.id.photoNavigationFragment, GalleryFragment.class);
        RecyclerView grid = gallery.requireView().findViewById(R.id.photoRecycler);
        return await(() -> {
            // Each poll moves the main looper's clock on 20 ms, so layout work posted for later
            // can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // lets the grid lay out its tiles
            // The count includes the add-a-photo tile, so with n photos the grid holds n + 1
            // tiles.
            return grid.getAdapter().getItemCount() == count ? grid : null;
        });
    }

    private static void takePhoto(PhotoActivity photo, int tilesBefore) throws InterruptedException {
        RecyclerView grid = tiles(photo, tilesBefore);
        // The add-a-photo tile is the last one, at tilesBefore − 1; with one tile and no photos it
        // is position 0. The click waits until that position has a view holder.
        await(() -> grid.findViewHolderForAdapterPosition(tilesBefore - 1)).itemView.performClick();
        shown(photo, R.id.photoNavigationFragment, CameraFragment.class).requireView().findViewById(R.id.camera_button).performClick();
        ReviewFragment review = shown(photo, R.id.photoNavigationFragment, ReviewFragment.class);
        android.widget.ImageView preview = review.requireView().findViewById(R.id.image_preview);
        // Accept is pressed only once the preview shows the captured image.
        await(preview::getDrawable);
        review.requireView().findViewById(R.id.accept_button).performClick();
    }

    @Test
    public void photosOfTheMeterAreEmailedWithItsLastReadAndTheReadingIsConfirmed() throws Exception {
        // The email call is answered as sent, so the submission can finish.
        servers.answer("POST email", "{\"outcome\":\"success.email-sent\"}");
        AfterLoginActivity activity = Meters.signedIn(servers, Meters.search());
        // The camera button on the electricity meter's input screen starts the photo flow.
        Meters.input(activity, 0, 2).requireView().findViewById(R.id.cameraButton).performClick();
        Intent photoIntent = Servers.started(activity);
        // The photo flow covers the after-login activity until it returns its result.
        ReflectionHelpers.callInstanceMethod(activity, "performPause");
        // performStop is called with its hidden parameters through ReflectionHelpers, so the
        // activity's lifecycle matches being covered.
        ReflectionHelpers.callInstanceMethod(activity, "performStop", from(boolean.class, false), from(String.class, "photo flow"));
        // The activity is built from the started intent and taken through setup, so the gallery
        // has the meter details to show.
        PhotoActivity photo = org.robolectric.Robolectric.buildActivity(PhotoActivity.class, photoIntent).setup().get();

        GalleryFragment gallery = shown(photo, R.id.photoNavigationFragment, GalleryFragment.class);
        assertEquals("Electricity", ((TextView) gallery.requireView().findViewById(R.id.tvMeterDetails)).getText().toString());
        assertEquals("E123", ((TextView) gallery.requireView().findViewById(R.id.meterSerialText)).getText().toString());
        // The error panel stays hidden for a meter that loaded.
        assertEquals(View.GONE, gallery.requireView().findViewById(R.id.vwMeterReadingErrorPanel).getVisibility());
        // Each takePhoto starts from photos + 1 tiles, so three photos take the grid from 1 to 4
        // tiles.
        takePhoto(photo, 1);
        takePhoto(photo, 2);
        takePhoto(photo, 3);
        tiles(photo, 4);
        gallery.requireView().findViewById(R.id.submitButton).performClick();
        // The photo activity finishes once the submission is done, so the email request has been
        // recorded by then.
        await(() -> photo.isFinishing() ? photo : null);

        // Takes the first request to /api/email; get throws if none was sent.
        RecordedRequest sent = servers.sent.stream().filter(r -> r.getPath().equals("/api/email")).findFirst().get();
        JsonObject email = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonObject();
        assertEquals("reads@example.com", email.get("to").getAsString());
        assertEquals(Customer.EMAIL, email.get("from").getAsString());
        // The body is Base64 text; decoded, it must name the contract, fuel, device and last read
        // "01234" from the default search.
        String body = new String(Base64.decode(email.get("body").getAsString(), Base64.DEFAULT));
        assertTrue(body, body.contains("C1") && body.contains("Electricity") && body.contains("E123") && body.contains("01234"));
        JsonArray attachments = email.getAsJsonArray("attachments");
        assertEquals(3, attachments.size());
        // Attachment names count from 1, so the third is "Meter reading 3.jpeg".
        assertEquals("Meter reading 3.jpeg", attachments.get(2).getAsJsonObject().get("name").getAsString());

        // The photo flow must end with RESULT_OK before its result is handed back.
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        // The restart, then the result, then the resume follow the order in which a covered
        // activity comes back.
        ReflectionHelpers.callInstanceMethod(activity, "performRestart", from(boolean.class, true));
        shadowOf(activity).receiveResult(photoIntent, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        ReflectionHelpers.callInstanceMethod(activity, "performResume", from(boolean.class, false), from(String.class, "photo flow"));
        // After the result, the after-login activity shows the read confirmation.
        shown(activity, R.id.content_fragment, ReadConfirmationFragment.class);
    }
}
