/*
 * Runs the account-verification screen shown after registration. It shows the user id taken from
 * the fragment arguments and lets the user resend the verification email or close the screen. Taps
 * on the resend text and the close menu item go to the view model's inputs. Its finish, refreshing
 * and emailSent outputs drive navigation to login, the activity's loading indicator and a success
 * dialog. Arguments are read and subscriptions made on every resume, and the subscriptions are
 * added to the inherited subscriptions container.
 */
package com.fenbelix.edf.view.registration.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.edf.mobile.R
import com.fenbelix.edf.binding.RegistrationVerifyEmailBinding
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.base.FragmentHelper
import com.fenbelix.edf.analytics.RegisterScreen
import com.fenbelix.edf.account.selection.UserSession
import com.fenbelix.edf.view.main.MainActivity
import com.fenbelix.edf.view.widget.SuccessDialogHelper
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class RegistrationVerifyFragment : BaseFragment<RegistrationVerifyViewModel, RegistrationVerifyEmailBinding>() {
    @Inject
    lateinit var dialogCreator: SuccessDialogHelper

    override val bindingLayout = R.layout.fragment_registration_verify
    override val screenEvent = RegisterScreen.verifyAccount
    override val viewModel: RegistrationVerifyViewModel by lazy {
        ViewModelProviders.of(this, vmFactory)[RegistrationVerifyViewModel::class.java]
    }

    /**
     * Comes from the arguments and stays null when there are none; a resend with a null id makes
     * the view model report an error instead of calling the use case.
     */
    private var cognitoUserResponse: UserSession? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this the fragment never receives onCreateOptionsMenu, so the close item would
        // not appear.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The home arrow is hidden and the title cleared on each resume, so the close menu item is
        // the way off this screen.
        FragmentHelper.setHomeEnabled(this, false)
        FragmentHelper.setTitle(this, "")
        readArguments()
        setupOutputListeners()
        setupInputListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun readArguments() {
        val serializable = this.arguments
        serializable?.let {
            // Read under the "cognitoUserResponse" key, and the user id is shown through the
            // binding; if the parcelable is missing, the text is set to null.
            cognitoUserResponse = it.getParcelable("cognitoUserResponse")
            binding.setText(cognitoUserResponse?.userId)
        }
    }

    /**
     * The click passes the session's user id into resendEmail, whose parameter is named email; the
     * id is read at click time, not when the listener is bound.
     */
    private fun setupInputListeners() {
        // resend email
        binding.footerThirdText.bindClickAction { viewModel.inputs.resendEmail(cognitoUserResponse?.userId) }
    }

    private fun setupOutputListeners() {
        // navigate to login when finished
        viewModel.outputs.finish()
                .subscribe { findNavController().navigate(R.id.goToLoginFromRegistrationVerify) }
                .addTo(subscriptions)

        // show the loading state while the email is resent
        viewModel.outputs.refreshing()
                .subscribe {
                    (activity as MainActivity).showLoading(it)
                    binding.bottomText.text = getString(R.string.registration_verify_text_bottom_refreshing)
                }
                .addTo(subscriptions)

        // show the success dialog
        viewModel.outputs.emailSent()
                .subscribe {
                    // When the fragment has no activity, no dialog is shown.
                    activity?.let { dialogCreator.showSuccessDialog(it, getString(R.string.registration_verify_email_sent)) }
                }
                .addTo(subscriptions)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        FragmentHelper.setHomeEnabled(this, false)
        // The menu is inflated through the activity's menuInflater rather than the one passed in,
        // and the non-null assertion throws if the fragment is detached.
        activity!!.menuInflater.inflate(R.menu.action_bar_close_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_close) {
            // This only emits finish in the view model; the finish subscription in
            // setupOutputListeners performs the navigation to login.
            viewModel.inputs.close()
        }

        return super.onOptionsItemSelected(item)
    }
}
