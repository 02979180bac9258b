package com.fenbelix.edf.view.dashboard.readings;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.launch;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Customer;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;
import com.fenbelix.edf.view.afterlogin.AfterLoginActivityTest;
import com.fenbelix.edf.view.dashboard.DashBoardFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import static org.robolectric.Shadows.shadowOf;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class ReadingsFragmentTest {
    @Rule
    public final Servers servers = Customer.answer(new Servers());

    static String status(String status) {
        return "{\"createdOn\":\"\",\"status\":\"" + status + "\",\"timeTaken\":1.0,\"transactionId\":\"T1\",\"ttl\":1,\"updatedOn\":\"\","
                + "\"response\":{\"payload\":{\"outcome\":\"success.energyAccount.meterInfo.reads-submitted\",\"result\":{\"customerID\":\"1001\","
                + "\"accounts\":[{\"account\":\"A1\",\"billDueDays\":\"\",\"isBillOutsorted\":\"false\",\"isReadBillable\":\"false\",\"outcome\":\"success.meter.reads-submitted\","
                + "\"contracts\":[{\"contract\":\"C1\",\"outcome\":\"success\",\"meterReadsDetails\":[]}]}]}}}}";
    }

    @Test
    public void readingsTabShowsEachFuelOfTheAccount() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        timber.log.Timber.plant(new timber.log.Timber.DebugTree());
        servers.answer("POST meter-readings/search", Meters.search());
        servers.answer("POST meter-readings", "{\"transactionId\":\"T1\"}");
        final okhttp3.mockwebserver.Dispatcher backEnd = servers.server.getDispatcher();
        final java.util.concurrent.atomic.AtomicInteger polls = new java.util.concurrent.atomic.AtomicInteger();
        servers.server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest r) throws InterruptedException {
                if (r.getPath().equals("/api/status/T1")) { backEnd.dispatch(r); return new okhttp3.mockwebserver.MockResponse().setBody(status(polls.getAndIncrement() == 0 ? "s400" : "s475")); }
                return backEnd.dispatch(r);
            }
        });
        Customer.sawOnboarding();
        Servers.signIn(Customer.EMAIL, Customer.BPID);
        AfterLoginActivity activity = launch(AfterLoginActivity.class);
        DashBoardFragment dashboard = AfterLoginActivityTest.dashboard(activity);
        BottomNavigationView tabs = dashboard.requireView().findViewById(R.id.bottomNavView);
        tabs.setSelectedItemId(R.id.readingsFragment);
        ReadingsFragment readings = AfterLoginActivityTest.tab(dashboard, ReadingsFragment.class);
        ViewGroup list = readings.requireView().findViewById(R.id.meter_details_list);
        try { await(() -> list.getChildCount() == 2 ? list : null);
        list.getChildAt(0).findViewById(R.id.meterReadingSubmitButton).performClick();
        com.fenbelix.edf.view.dashboard.readings.input.MeterInputFragment input = Servers.shown(activity, R.id.content_fragment, com.fenbelix.edf.view.dashboard.readings.input.MeterInputFragment.class);
        System.out.println("DIALOG " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        input.requireView().findViewById(R.id.meterInputOne).performClick();
        input.requireView().findViewById(R.id.meterInputTwo).performClick();
        input.requireView().findViewById(R.id.meterInputThree).performClick();
        input.requireView().findViewById(R.id.meterInputFour).performClick();
        input.requireView().findViewById(R.id.meterInputFive).performClick();
        Servers.await(() -> input.requireView().findViewById(R.id.meterInputNext).isEnabled() ? 1 : null);
        input.requireView().findViewById(R.id.meterInputNext).performClick();
        com.fenbelix.edf.view.dashboard.readings.review.ReviewMeterReadingFragment review = Servers.shown(activity, R.id.content_fragment, com.fenbelix.edf.view.dashboard.readings.review.ReviewMeterReadingFragment.class);
        android.view.View details = review.requireView().findViewById(R.id.meterReadingDetailReview);
        System.out.println("REVIEW visible=" + details.getVisibility());
        ViewGroup rates = details.findViewById(R.id.meterReadingRatesContainer);
        Servers.await(() -> rates.getChildCount() > 0 ? 1 : null);
        details.findViewById(R.id.meterReadingSubmitButton).performClick();
        com.fenbelix.edf.view.readconfirmation.ReadConfirmationFragment done = Servers.shown(activity, R.id.content_fragment, com.fenbelix.edf.view.readconfirmation.ReadConfirmationFragment.class);
        } finally { servers.sent.forEach(r -> System.out.println("SENT " + r.getPath() + " " + r.getBody().readUtf8())); }
    }

    @Test
    public void photoWalk() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        servers.answer("POST meter-readings/search", Meters.search());
        servers.answer("POST email", "{\"outcome\":\"success.email-sent\"}");
        Customer.sawOnboarding();
        Servers.signIn(Customer.EMAIL, Customer.BPID);
        AfterLoginActivity activity = launch(AfterLoginActivity.class);
        DashBoardFragment dashboard = AfterLoginActivityTest.dashboard(activity);
        BottomNavigationView tabs = dashboard.requireView().findViewById(R.id.bottomNavView);
        tabs.setSelectedItemId(R.id.readingsFragment);
        ReadingsFragment readings = AfterLoginActivityTest.tab(dashboard, ReadingsFragment.class);
        ViewGroup list = readings.requireView().findViewById(R.id.meter_details_list);
        try { await(() -> list.getChildCount() == 2 ? list : null);
        list.getChildAt(0).findViewById(R.id.meterReadingSubmitButton).performClick();
        com.fenbelix.edf.view.dashboard.readings.input.MeterInputFragment input = Servers.shown(activity, R.id.content_fragment, com.fenbelix.edf.view.dashboard.readings.input.MeterInputFragment.class);
        Servers.await(() -> ((androidx.appcompat.widget.Toolbar) input.requireView().findViewById(R.id.toolbar)).getTitle());
        System.out.println("INPUT TITLE " + ((androidx.appcompat.widget.Toolbar) input.requireView().findViewById(R.id.toolbar)).getTitle());
        input.requireView().findViewById(R.id.cameraButton).performClick();
        android.content.Intent photoIntent = Servers.started(activity);
        System.out.println("PHOTO INTENT " + photoIntent + " " + photoIntent.getExtras());
        org.robolectric.android.controller.ActivityController<com.fenbelix.edf.view.dashboard.readings.photo.activity.PhotoActivity> pc = org.robolectric.Robolectric.buildActivity(com.fenbelix.edf.view.dashboard.readings.photo.activity.PhotoActivity.class, photoIntent).setup();
        com.fenbelix.edf.view.dashboard.readings.photo.activity.PhotoActivity photo = pc.get();
        com.fenbelix.edf.view.dashboard.readings.photo.gallery.GalleryFragment gallery = Servers.shown(photo, R.id.photoNavigationFragment, com.fenbelix.edf.view.dashboard.readings.photo.gallery.GalleryFragment.class);
        System.out.println("GALLERY " + ((android.widget.TextView) gallery.requireView().findViewById(R.id.tvMeterDetails)).getText() + " / " + ((android.widget.TextView) gallery.requireView().findViewById(R.id.meterSerialText)).getText());
        androidx.recyclerview.widget.RecyclerView recycler = gallery.requireView().findViewById(R.id.photoRecycler);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("RECYCLER h=" + recycler.getHeight() + " w=" + recycler.getWidth() + " items=" + (recycler.getAdapter()==null? -1 : recycler.getAdapter().getItemCount()) + " lm=" + recycler.getLayoutManager() + " children=" + recycler.getChildCount());
        ViewGroup ll = (ViewGroup) recycler.getParent(); for (int k = 0; k < ll.getChildCount(); k++) System.out.println("CHILD " + ll.getChildAt(k).getClass().getSimpleName() + " " + ll.getChildAt(k).getHeight() + " root=" + gallery.requireView().getHeight());
        Servers.await(() -> recycler.getChildCount() > 0 ? 1 : null);
        recycler.getChildAt(recycler.getChildCount() - 1).performClick();
        com.fenbelix.edf.view.dashboard.readings.photo.camera.CameraFragment camera = Servers.shown(photo, R.id.photoNavigationFragment, com.fenbelix.edf.view.dashboard.readings.photo.camera.CameraFragment.class);
        camera.requireView().findViewById(R.id.camera_button).performClick();
        com.fenbelix.edf.view.dashboard.readings.photo.review.ReviewFragment reviewPhoto = Servers.shown(photo, R.id.photoNavigationFragment, com.fenbelix.edf.view.dashboard.readings.photo.review.ReviewFragment.class);
        reviewPhoto.requireView().findViewById(R.id.accept_button).performClick();
        com.fenbelix.edf.view.dashboard.readings.photo.gallery.GalleryFragment gallery2 = Servers.shown(photo, R.id.photoNavigationFragment, com.fenbelix.edf.view.dashboard.readings.photo.gallery.GalleryFragment.class);
        androidx.recyclerview.widget.RecyclerView recycler2 = gallery2.requireView().findViewById(R.id.photoRecycler);
        Servers.await(() -> recycler2.getChildCount() == 2 ? 1 : null);
        gallery2.requireView().findViewById(R.id.submitButton).performClick();
        Servers.await(() -> photo.isFinishing() ? 1 : null);
        System.out.println("RESULT " + shadowOf(photo).getResultCode());
        shadowOf(activity).receiveResult(photoIntent, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        com.fenbelix.edf.view.readconfirmation.ReadConfirmationFragment done = Servers.shown(activity, R.id.content_fragment, com.fenbelix.edf.view.readconfirmation.ReadConfirmationFragment.class);
        System.out.println("DONE " + ((android.widget.TextView) done.requireView().findViewById(R.id.confirmationTitle)).getText());
        } finally { servers.sent.forEach(r -> System.out.println("SENT " + r.getPath() + " " + r.getBody().readUtf8().replaceAll("(.{300}).*", "$1"))); }
    }
}
