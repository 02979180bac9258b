/*
 * Covers ViewBillFragment for the latest bill, a bill from the history and the back of the bill,
 * under Robolectric. The bills/invoice answer is the PDF text, and each test checks where it
 * lands. That means the cache file named by the md5 of the invoice URL, the toolbar title and PDF
 * view, and a copy under the files directory that the share intent points to. The history test
 * opens the same bill twice and counts invoice requests, to show the second open makes no new
 * request.
 */
package com.fenbelix.edf.view.dashboard.bills.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.dashboard.bills.BillsFixture;
import com.fenbelix.edf.view.dashboard.bills.BillsFragment;
import com.fenbelix.edf.view.dashboard.bills.list.BillListFragment;
import java.io.File;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** A bill's PDF: fetched from the back end, kept by the MD5 of its URL, shown and shared. */
@RunWith(AppTestRunner.class)
public class ViewBillFragmentTest {
    /**
     * Served as the invoice body and compared with the cached and shared files.
     */
    private static final String PDF = "%PDF-1.4 the bill of 15 November 2026";

    @Rule
    public final Servers servers = BillsFixture.answer(new Servers()).answer("POST bills/invoice", PDF);

    private static String md5(String text) throws Exception {
        // Signum 1 reads the digest as positive. toString(16) writes no leading zeros, so a digest
        // that starts with a zero nibble gives fewer than 32 hex digits.
        return new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))).toString(16);
    }

    /**
     * FileProvider keeps the roots it resolved in a static cache, which outlives a test under
     * Robolectric while the storage directories do not: the roots are resolved again for this test.
     */
    private static void forgetFileProviderRoots() throws Exception {
        // sCache is private and static, so it is read by reflection with a null target after
        // setAccessible.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void theLatestBillIsFetchedKeptShownAndShared() throws Exception {
        // Runs before anything in this test builds a FileProvider URI.
        forgetFileProviderRoots();
        BillsFragment bills = BillsFixture.open();
        BillsFixture.shownView(bills, R.id.viewPreviousBillsButton); // the bill history has loaded
        BillsFixture.shownView(bills, R.id.viewLatestBillButton).performClick();
        ViewBillFragment bill = Servers.shown(bills.requireActivity(), R.id.content_fragment, ViewBillFragment.class);

        // The invoice request body carries only the latest invoice's fileUrl.
        assertEquals("{\"fileUrl\":\"" + BillsFixture.LATEST_INVOICE + "\"}", BillsFixture.sent(servers, "bills/invoice").getBody().readUtf8());
        Application app = RuntimeEnvironment.getApplication();
        // The download is kept in the cache directory under s26, named by the md5 of its URL with
        // a .pdf suffix.
        File kept = new File(new File(app.getCacheDir(), "s26"), md5(BillsFixture.LATEST_INVOICE) + ".pdf");
        assertEquals(PDF, new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8));
        Toolbar toolbar = bill.requireView().findViewById(R.id.toolbar);
        // The toolbar title is the bill's date in short form.
        assertEquals("15 Nov 2026", toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, bill.requireView().findViewById(R.id.pdfView).getVisibility());

        // Write permission is granted before sharing.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Runs the share menu item directly on the toolbar's menu.
        toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent chooser = Servers.started(bill.requireActivity());
        // The started intent is a chooser, with the send intent wrapped in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI of the app's FileProvider over the s28 directory of the
        // files dir. That directory holds a copy of the same PDF.
        assertEquals("content://com.edf.mobile.provider/files/s28/" + md5(BillsFixture.LATEST_INVOICE) + ".pdf", shared.toString());
        File sharedFile = new File(new File(app.getFilesDir(), "s28"), md5(BillsFixture.LATEST_INVOICE) + ".pdf");
        assertEquals(PDF, new String(Files.readAllBytes(sharedFile.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aBillOfTheHistoryIsFetchedOnceAndThenOpenedFromWhereItIsKept() throws Exception {
        BillsFragment bills = BillsFixture.open();
        FragmentActivity activity = bills.requireActivity();
        BillsFixture.shownView(bills, R.id.viewPreviousBillsButton).performClick();
        // Two rounds: the first fetches the second bill in the history, and the second must open
        // it without a new request.
        for (int time = 0; time < 2; time++) {
            BillListFragment history = Servers.shown(activity, R.id.content_fragment, BillListFragment.class);
            RecyclerView list = history.requireView().findViewById(R.id.bill_recycler);
            // The history list shows three rows, so index 1 is the second row.
            Servers.await(() -> list.getChildCount() == 3 ? list : null);
            list.getChildAt(1).findViewById(R.id.download_icon).performClick();
            ViewBillFragment bill = Servers.shown(activity, R.id.content_fragment, ViewBillFragment.class);
            assertEquals("15 Aug 2026", ((Toolbar) bill.requireView().findViewById(R.id.toolbar)).getTitle().toString());
            activity.onBackPressed();
        }
        // Exactly one invoice request is made, for the earlier bill. Each body is cloned before
        // reading, so the recorded body stays unread.
        assertEquals(Collections.singletonList("{\"fileUrl\":\"" + BillsFixture.EARLIER_INVOICE + "\"}"),
                servers.sent.stream().filter(request -> request.getPath().equals("/api/bills/invoice"))
                        .map(request -> request.getBody().clone().readUtf8()).collect(Collectors.toList()));
    }

    @Test
    public void theBackOfTheBillOpensInTheDocumentViewer() throws Exception {
        BillsFragment bills = BillsFixture.open();
        BillsFixture.shownView(bills, R.id.viewPreviousBillsButton).performClick();
        BillListFragment history = Servers.shown(bills.requireActivity(), R.id.content_fragment, BillListFragment.class);
        // The tooltip's current-view item opens the back of the bill in a WebView, not the PDF
        // view.
        BillsFixture.shownView(history, R.id.bills_tooltip_current_view).performClick();
        ViewBillFragment back = Servers.shown(bills.requireActivity(), R.id.content_fragment, ViewBillFragment.class);
        WebView page = BillsFixture.shownView(back, R.id.webView);
        // The PDF URL is wrapped in the document viewer's embedded URL. The last loaded URL is
        // polled, since it may not be set when the fragment first shows.
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://example.com/back.pdf",
                Servers.await(() -> shadowOf(page).getLastLoadedUrl()));
    }
}
