/*
 * Shows the changed address, asks the VerificationEmailViewModel whether to send the verification
 * email, and forwards the resend button and the close menu item to its inputs. The view model
 * answers through three Rx outputs subscribed in onResume: finish pops navigation back to account
 * details, refreshing drives the host activity's loading indicator, and observeEmailSent shows a
 * success dialog. Every subscription is added to the base class's subscriptions container.
 */
package com.fenbelix.edf.view.changeemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation

import com.edf.mobile.R
import com.fenbelix.edf.analytics.ContactDetailsScreen
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.ui.base.setBackButtonVisible
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity
import com.fenbelix.edf.view.widget.SuccessDialogHelper
import com.fenbelix.edf.cardpayment2.email.VerificationEmailViewModel

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_change_email_success.*

/**
 * This Fragment shows the new email after it was changed and lets the user resend the verification email
 */
class ChangeEmailSuccessFragment : BaseFragment<VerificationEmailViewModel, ViewDataBinding>() {

    // Set only when the arguments carry a newEmail string; reading it before then throws
    // UninitializedPropertyAccessException.
    private lateinit var newUserEmail: String

    @Inject
    lateinit var dialogCreator: SuccessDialogHelper

    override val simpleLayout: Int = R.layout.fragment_change_email_success

    override val bindingLayout: Int = 0

    override val viewModel: VerificationEmailViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(VerificationEmailViewModel::class.java)
    }

    override val screenEvent: Screen = ContactDetailsScreen.emailChangeSuccess

    // Resolved lazily from the activity's content_fragment view, so that view must exist by the
    // time finish first emits.
    private val navController by lazy { Navigation.findNavController(requireActivity().findViewById<View>(R.id.content_fragment)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        arguments?.let { args ->
            args.getString("newEmail")?.let {
                newUserEmail = it
                emailField.text = newUserEmail
            }
            // Defaults to true when the caller omits the flag, so navigating here without it sends
            // the email.
            val sendEmailFlag: Boolean = args.getBoolean("needToSendEmail", true)
            viewModel.inputs.sendVerificationEmail(sendEmailFlag)
            // Writing false back into the same arguments bundle means later resumes pass false and
            // do not send again: the first resume passes true, the second false.
            args.putBoolean("needToSendEmail", false)
        }

        setupOutputListeners()
        setupInputListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTitle()
    }

    override fun showMenuCloseButton() {
        toolbar.inflateMenu(R.menu.action_bar_close_menu)
        // Returning false leaves every click unconsumed; only action_close is acted on, by
        // forwarding dismiss to the view model.
        toolbar.setOnMenuItemClickListener { item ->
            if(item.itemId == R.id.action_close){
                viewModel.inputs.dismiss()
            }
            false
        }
    }

    /**
     * Set title
     */
    private fun setupTitle() {
        changeEmailSuccessTitle.text =
            getString(R.string.edit_email_success_title)
        setBackButtonVisible(false)
        showMenuCloseButton()
    }

    /**
     * Listen to input clicks
     */
    private fun setupInputListeners() {
        btnResendEmail.setOnClickListener {
            viewModel.inputs.resendVerificationEmail()
        }
    }

    /**
     * Listen to the view model views outputs
     */
    private fun setupOutputListeners() {
        viewModel.outputs.finish()
            .subscribe {
                // With inclusive set to false, accountDetailsFragment stays on the stack and
                // everything above it is removed.
                navController.popBackStack(R.id.accountDetailsFragment, false)
            }.addTo(subscriptions)

        // The second lambda logs errors from this stream through jarvis.
        viewModel.outputs.refreshing()
            .subscribe({ refreshing ->
                val activity =
                    activity as AfterLoginActivity
                // Requires the host to be an AfterLoginActivity, because the cast throws
                // otherwise.
                activity.setLoading(refreshing)
            }, {
                // Error on resending email
                jarvis.logError(
                    "Error on resending email on edit email success",
                    it
                )
            })
            .addTo(subscriptions)

        viewModel.outputs.observeEmailSent()
            .subscribe {
                // The dialog is shown only while the fragment is attached, because it needs the
                // FragmentActivity.
                activity?.let { fragmentActivity ->
                    val title: String =
                        getString(R.string.edit_email_success_email_sent)

                    dialogCreator.showSuccessDialog(fragmentActivity, title)
                }
            }.addTo(subscriptions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
