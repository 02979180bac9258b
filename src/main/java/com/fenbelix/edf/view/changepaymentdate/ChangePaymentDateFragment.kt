/*
 * Shows the change payment date screen, whose only action opens contact options for chat. The
 * button sends showChatDialog to the OpenChatViewModel, and its chatDialogEvents output makes the
 * injected ContactOptions show its options. The refreshing output toggles both the shared loading
 * overlay and this layout's progress bar, and finish closes the screen through the activity's back
 * handling.
 */
package com.fenbelix.edf.view.changepaymentdate

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders

import com.edf.mobile.R
import com.fenbelix.edf.analytics.BillAndPayScreen
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.ui.base.hideLoading
import com.fenbelix.edf.ui.base.setViewVisibility
import com.fenbelix.edf.ui.base.showLoading
import com.fenbelix.edf.view.dashboard.help.contact.ContactOptions
import com.fenbelix.edf.openchat.OpenChatViewModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_change_payment_date.*

class ChangePaymentDateFragment : BaseFragment<OpenChatViewModel, ViewDataBinding>() {

    override val simpleLayout: Int = R.layout.fragment_change_payment_date

    override val bindingLayout: Int = 0

    @Inject
    lateinit var helpChatHandler: ContactOptions

    override val viewModel: OpenChatViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(OpenChatViewModel::class.java)
    }

    override val screenEvent: Screen = BillAndPayScreen.changeDirectDebitDate

    override fun onResume() {
        super.onResume()
        // Subscribing before viewModel.onResume means any output emitted from that call already
        // has a subscriber.
        setupOutputListeners()
        setupInputListeners()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Listens to the view model outputs
     */
    private fun setupOutputListeners() {
        subscriptions.add(viewModel.outputs.finish()
            .subscribe {
                // Leaves the destination to the activity's back handling, and does nothing while
                // the fragment is detached.
                activity?.onBackPressed()
            })

        subscriptions.add(viewModel.outputs.refreshing()
            .subscribe { isRefreshing ->
                setLoading(isRefreshing)
            })

        subscriptions.add(viewModel.outputs.chatDialogEvents()
            .subscribe {
                // Skipped when detached, because showContactOptions needs a Context.
                context?.let {
                    helpChatHandler.showContactOptions(it)
                }
            })
    }

    /**
     * Listens to the view inputs
     */
    private fun setupInputListeners() {
        btnViewChatHistory.setOnClickListener {
            viewModel.inputs.showChatDialog()
        }
    }

    /**
     * Set the toolbar text
     */
    private fun setupToolbar() {
        toolbar.apply {
            title = getString(R.string.change_payment_title)
            // Inside apply, title is the toolbar's property, while getString and
            // showMenuCloseButton resolve to the fragment, the latter being BaseFragment's
            // close-menu setup.
            showMenuCloseButton()
        }
    }

    /**
     * Sets the loading state of this screen
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            hideLoading()
        }

        // The progress bar follows isLoading together with the overlay helpers, so true shows both
        // and false hides both.
        progressBar.setViewVisibility(isLoading)
    }
}
