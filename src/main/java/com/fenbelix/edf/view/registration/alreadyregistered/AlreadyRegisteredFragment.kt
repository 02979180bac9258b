/*
 * Shows the screen for an account that already exists, with a login and a password reset action,
 * or, when its arguments ask for it, a variant that shows a recovered email address. Taps go to
 * the view model's inputs, and the view model answers through its outputs, whose Completables the
 * fragment turns into navigation to login or to forgot password. Listeners and arguments are set
 * up again on every resume, and the close menu appears only because onCreateView enables the
 * options menu.
 */
package com.fenbelix.edf.view.registration.alreadyregistered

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
import com.fenbelix.edf.binding.BaseAlreadyRegisteredBinding
import com.fenbelix.edf.analytics.RegisterScreen
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.ui.base.setToolbarTitle
import com.fenbelix.edf.ui.base.showHomeAsUp

class AlreadyRegisteredFragment :
    BaseFragment<AlreadyRegisteredViewModel, BaseAlreadyRegisteredBinding>() {
    private val layoutRes = R.layout.fragment_already_registered
    override val screenEvent: RegisterScreen = RegisterScreen.accountExists
    /**
     * Built lazily from vmFactory with this fragment as owner, so it is created on first access.
     */
    override val viewModel by lazy {
        ViewModelProviders.of(
            this,
            vmFactory
        ).get(AlreadyRegisteredViewModel::class.java)
    }

    /**
     * Replaced from the arguments whenever there are any, and Bundle.getBoolean gives false when
     * the key is absent.
     */
    private var recoverEmail: Boolean = true

    override val bindingLayout: Int
        get() = layoutRes

    /**
     * The close item takes the place of the up arrow, and the title is left blank.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        showHomeAsUp(false)
        activity?.menuInflater?.inflate(R.menu.action_bar_close_menu, menu)
        setToolbarTitle("")
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Without this call, onCreateOptionsMenu is not invoked and the close item never appears.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Closing goes to login rather than back, carrying the address that is shown.
        if (item.itemId == R.id.action_close) {
            navigateToLogin()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Each resume adds fresh subscriptions, and each Completable completes after its first
        // event, so one tap navigates once for each live subscription.
        setupOutputListeners()
        setupInputListeners()
        applyArguments()
    }

    private fun navigateToForgotPassword() {
        findNavController()
            .navigate(R.id.goToForgotPasswordFromAlreadyRegistered)
    }

    private fun navigateToLogin() {
        val bundle = Bundle()
        // Takes the text from the email field, which holds the recovered address only after
        // showRecoverEmailState has set it.
        bundle.putString("EMAIL_ARG", binding.emailText.text.toString())
        findNavController()
            .navigate(R.id.goToLoginFromAlreadyRegistered, bundle)
    }

    private fun applyArguments() {
        arguments?.let {
            recoverEmail = it.getBoolean("recoverEmail")
            if (recoverEmail) {
                showRecoverEmailState(it.getString("email"))
            }
        }
    }

    // Switches the screen to the recover-email variant showing the given address
    private fun showRecoverEmailState(email: String?) {
        // A null email keeps the default layout, even when recoverEmail is true.
        email?.let { e ->
            binding.loginButton.text = getString(R.string.already_registered_recover_email_button_text)
            // This variant offers only the login action, so the reset button is hidden.
            binding.resetPasswordButton.visibility = View.GONE
            binding.emailText.also {
                it.visibility = View.VISIBLE
                it.text = e
            }
            binding.text.text = getString(R.string.already_registered_recover_email_text)
            binding.fragmentAlreadyRegisteredConfirmationTitle.text =
                getString(R.string.already_registered_recover_email_title)
            binding.lottieImage.setAnimation(R.raw.email_registered)
        }
    }

    private fun setupInputListeners() {
        binding.loginButton.bindClickAction {
            viewModel.inputs.login()
        }
        binding.resetPasswordButton.bindClickAction {
            viewModel.inputs.resetPassword()
        }
    }

    private fun setupOutputListeners() {
        val loginDisposable = viewModel.outputs.observeLogin()
            .subscribe {
                navigateToLogin()
            }
        subscriptions.add(loginDisposable)
        val changePasswordDisposable = viewModel.outputs.observeChangePassword().subscribe {
            navigateToForgotPassword()
        }
        subscriptions.add(changePasswordDisposable)
    }
}
