/*
 * Shows a bill in one of two modes chosen by its arguments. For the front of a bill it renders a
 * local PDF file and offers a share menu. For the back of a bill it shows a close button, asks the
 * view model for account status and loads the URL the view model emits in a web view through an
 * embedded viewer. The toolbar is set up once in onViewCreated, while arguments are read and
 * view-model outputs subscribed on every onResume. Sharing is driven by the view model: the share
 * click sends the bill URL and a rationale flag, and the view model answers with a permission
 * request type or a downloaded file to share.
 */
package com.fenbelix.edf.view.dashboard.bills.view

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.edf.mobile.R
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.fenbelix.edf.binding.PdfWebViewBinding
import com.fenbelix.edf.analytics.BillAndPayScreen
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.analytics.event.ApiErrorEvent
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.util2.IntentLauncher
import com.fenbelix.edf.util2.UserSession
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_view_bill.*
import java.io.File

class ViewBillFragment : BaseFragment<BillBackPresenter, PdfWebViewBinding>() {

    // Argument bundles for opening this fragment
    companion object {
        /**
         * Stores the file's absolute path. A null billUrl is stored as null and later turns pdfUrl
         * into an empty string.
         */
        fun createBillArgs(file: File, title: String, billUrl: String?) = Bundle().apply {
            putString("bill_path", file.absolutePath)
            putString("bill_title", title)
            putString("bill_url", billUrl)
        }

        /**
         * The title placed here is replaced in readArguments by a string resource, because the
         * back-of-bill branch sets its own title.
         */
        fun createBackOfBillArgs() = Bundle().apply {
            putBoolean("back_of_bill", true)
            putString("bill_title", "Title?")
        }
    }

    override val screenEvent: Screen = BillAndPayScreen.billAndPay

    override val bindingLayout = R.layout.fragment_view_bill

    @Inject
    lateinit var intentUtils: IntentLauncher

    @Inject
    lateinit var appSettingsLauncher: UserSession

    /**
     * Stays empty for the back of the bill, and also when the arguments give no URL.
     */
    private var pdfUrl: String = ""

    /**
     * Is false when there are no arguments or the key is missing, so a bundle from createBillArgs
     * selects the front-of-bill mode.
     */
    private val isBackOfBill by lazy { arguments?.getBoolean("back_of_bill", false) ?: false }

    /**
     * Created on first access from vmFactory and scoped to this fragment.
     */
    override val viewModel: BillBackPresenter by lazy {
        ViewModelProviders.of(this, vmFactory).get(BillBackPresenter::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Load errors and per-page errors both go to logPdfError. The view is made visible after
     * load() has been started.
     */
    private fun renderPdf(bill: File) {
        pdfView.fromFile(bill).apply {
            enableSwipe(true)
            enableDoubletap(true)
            onError(object : OnErrorListener {
                override fun onError(t: Throwable?) {
                    logPdfError(t)
                }
            })
            onPageError(object : OnPageErrorListener {
                override fun onPageError(page: Int, t: Throwable?) {
                    logPdfError(t)
                }
            })
            load()
        }
        pdfView.visibility = View.VISIBLE
    }

    // Renders the remote PDF through Google Docs' embedded viewer
    private fun loadInWebView(pdfUrl: String) {
        webView.visibility = View.VISIBLE
        webView.settings.apply {
            javaScriptEnabled = true
        }
        webView
            .loadUrl("https://docs.google.com/gview?embedded=true&url=$pdfUrl")
    }

    private fun setupToolbar() {
        // Back of bill gets only a close button. Any other bill gets the share menu and its click
        // listener, so the share action never exists in back-of-bill mode.
        if (isBackOfBill)
            showMenuCloseButton()
        else {
            toolbar
                .inflateMenu(R.menu.share_bill_menu)
            setupMenuListener()
        }
    }

    private fun logPdfError(t: Throwable?) {
        // Sends an analytics event with the throwable's message, where a null message becomes the
        // text "null" through toString, then logs the error itself.
        jarvis.logAnalyticsEvent(ApiErrorEvent("apiError", t!!.message.toString()))
        jarvis.logError("Error rendering PDF", t)
    }

    private fun setupMenuListener() {
        toolbar
            .setOnMenuItemClickListener { menuItem ->

                when (menuItem.itemId) {
                    R.id.action_close -> {
                        viewModel.onBackPressed()
                    }

                    R.id.action_share -> {
                        // The flag from shouldShowRequestPermissionRationale lets the view model
                        // choose between a plain permission request and the rationale dialog,
                        // answered through observeWritePermissionRequests.
                        val rationaleRequired =
                            shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)

                        viewModel.checkPermissionAndDownload(pdfUrl, rationaleRequired)
                    }
                }
                // Every item click is reported as handled, including ids matched by neither
                // branch.
                true
            }
    }

    /**
     * Called on every resume, so each call subscribes again and adds the new subscriptions to
     * subscriptions.
     */
    private fun setupOutputListeners() {
        viewModel.outputs.observeBackPressed()
            .subscribe { activity?.onBackPressed() }
            .addTo(subscriptions)

        viewModel.outputs.observeReceiveUrl()
            .subscribe { loadInWebView(it) }
            .addTo(subscriptions)

        viewModel.outputs.observePdfDownloaded()
            .subscribe {
                val shareIntent = intentUtils.createShareIntent(it)
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_dialog_title)))
            }
            .addTo(subscriptions)

        viewModel.outputs.observeWritePermissionRequests()
            .subscribe {
                // Dialog types other than these two cause no action.
                when (it!!) {
                    PermissionDialogType.PERMISSION_WITHOUT_RATIONALE -> requestStoragePermission()
                    PermissionDialogType.PERMISSION_WITH_RATIONALE -> showPermissionRationale()
                    else -> {}
                }
            }.addTo(subscriptions)
    }

    /**
     * Does nothing when the fragment has no arguments. In back-of-bill mode no file is rendered
     * here; the content arrives later as a URL through observeReceiveUrl.
     */
    private fun readArguments() {
        arguments?.let {
            if (isBackOfBill) {
                toolbar
                    .title = getString(R.string.bills_home_back_bill_title)

                viewModel.loadAccountStatus()
            } else {
                toolbar
                    .title = it.getString("bill_title", null)
                val pdfFilePath = it.getString("bill_path", null)
                // A bundle with no bill_url leaves pdfUrl empty.
                pdfUrl = it.getString("bill_url", null) ?: ""
                // A bundle without bill_path shows no PDF and only logs a message.
                pdfFilePath?.let {
                    renderPdf(File(pdfFilePath))
                } ?: jarvis.logMessage("No PDF path to display")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        readArguments()
        setupOutputListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun requestStoragePermission() {
        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
    }

    /**
     * The dialog cannot be dismissed by cancelling, so the user must pick one button: the positive
     * one opens app settings, and the negative one requests the permission again.
     */
    private fun showPermissionRationale() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.write_external_permission_rationale_dialog_title)
            .setMessage(R.string.write_external_permission_rationale_dialog_message)
            .setPositiveButton(R.string.photo_permission_rationale_dialog_settings) { _, _ ->
                appSettingsLauncher.openAppSettings(requireActivity())
            }
            .setNegativeButton(R.string.photo_permission_rationale_dialog_ok) { _, _ ->
                requestStoragePermission()
            }
            .setCancelable(false)
            .show()
    }

}
