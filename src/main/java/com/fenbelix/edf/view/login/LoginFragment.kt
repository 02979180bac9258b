/*
 * Drives the login screen: it sends typed credentials and button clicks to LoginPresenter through
 * its inputs, and reacts to the presenter's outputs by toggling the loading state, showing errors
 * and navigating. Subscriptions are created in onResume and added to the shared subscriptions
 * container, with output listeners attached before input listeners and the email prefill. A login
 * is a round trip: the button click notifies the presenter, loginRequested comes back, and only
 * then does the fragment send the current field values. When loggedIn emits true, the user is
 * offered fingerprint activation; when it emits false, AfterLoginActivity opens directly.
 */
package com.fenbelix.edf.view.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.edf.mobile.R
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.fenbelix.edf.binding.LoginBindingBase
import com.fenbelix.edf.account.selection.UserSession
import com.fenbelix.edf.analytics.LoginScreen
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.base.FragmentHelper
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity
import com.fenbelix.edf.view.login.biometrics.confirmation.FingerprintConfirmationFragment
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintFlow
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintResult
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_login.versionText

class LoginFragment : BaseFragment<LoginPresenter, LoginBindingBase>() {

    /**
     * Shows the biometric activation prompt after login; it is injected, so it must be set before
     * startFingerprintLogin or onPause use it.
     */
    @Inject
    internal lateinit var fingerprintFlow: FingerprintFlow

    override val screenEvent: LoginScreen = LoginScreen.forgotPassword

    private val layoutRes: Int = R.layout.fragment_login

    override val bindingLayout get() = layoutRes

    /**
     * Created on first access from vmFactory and scoped to this fragment, so the same presenter
     * instance is returned across configuration changes.
     */
    override val viewModel: LoginPresenter by lazy { ViewModelProviders.of(this, vmFactory).get(LoginPresenter::class.java) }

    /**
     * Does nothing while the fragment is detached and context is null; otherwise it resolves the
     * color resource to an int and applies it to both input boxes.
     */
    private fun applyInputStrokeColor(@ColorRes colorRes: Int) {
        context?.also {
            val stroke = ContextCompat.getColor(it, colorRes)
            with(binding) {
                usernameTextInput.boxStrokeColor = stroke
                passwordTextInput.boxStrokeColor = stroke
            }
        }
    }

    private fun setupLoginButton() {
        binding.loginButton.setButtonType(
            R.string.login_button,
            buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS
        )
    }

    /**
     * Offers fingerprint activation; it is skipped when the fragment is detached, because the
     * prompt needs a context.
     */
    private fun startFingerprintLogin() {

        context?.also {

            fingerprintFlow.activate(
                context = it,
                title = getString(R.string.biometric_activate)
            ) { result ->
                when (result) {
                    // Success stores the choice in the presenter and moves to the confirmation
                    // screen instead of opening AfterLoginActivity here.
                    FingerprintResult.SUCCESS -> {
                        viewModel.enableFingerprint()
                        val args = FingerprintConfirmationFragment.createAfterLoginArgs()
                        findNavController().navigate(R.id.goToFingerprintConfirmation, args)
                    }
                    // Cancelling skips fingerprint setup and goes straight to AfterLoginActivity;
                    // any other result leaves the user on this screen.
                    FingerprintResult.CANCEL -> openAfterLogin()
                    else -> Unit
                }
            }
        }
    }

    private fun navigateToOnBoarding() =
            findNavController().navigate(R.id.goToOnBoardingFromLoginAction)

    private fun setupInputListeners() {

        // Both fields are read on every change, so the presenter always gets the full pair rather
        // than only the edited field; editing also clears the warning and the red error styling.
        Observable.merge(binding.usernameInput.textChanges(), binding.passwordInput.textChanges())
                .subscribe {
                    binding.warningLabel.collapse()
                    applyInputStrokeColor(R.color.blue1)
                    viewModel.inputs.onCredentialsChanged(
                        binding.usernameInput.text.toString(),
                        binding.passwordInput.text.toString()
                    )
                }
                .addTo(subscriptions)

        // This only notifies the presenter; the credentials are sent later, when loginRequested
        // emits.
        binding.loginButton.clicks().subscribe {
            hideKeyboard()
            binding.loginButton.showProgressBackground()
            viewModel.inputs.onLoginClicked()
        }.addTo(subscriptions)

        binding.forgotEmail.clicks().subscribe {
            navigateToForgotEmail()
        }.addTo(subscriptions)

        binding.forgotPassword.clicks().subscribe {
            viewModel.inputs.onForgotPasswordClicked()
        }.addTo(subscriptions)

        binding.forgotEmail.clicks().subscribe {
            viewModel.inputs.onForgotEmailClicked()
        }.addTo(subscriptions)
    }

    private fun setupOutputListeners() {
        with(viewModel.outputs) {

            finish()
                .subscribe {
                    binding.loginButton.showCompleteIcon()
                    navigateToOnBoarding()
                }
                .addTo(subscriptions)

            versionName()
                .subscribe {
                    versionText.text = it
                }
                .addTo(subscriptions)

            formValid()
                .subscribe {
                    binding.loginButton.isEnabled = it
                }
                .addTo(subscriptions)

            // Second half of the login round trip: the fields are read at this moment, so the
            // values current when the presenter asks are the ones submitted.
            loginRequested()
                .subscribe {
                    viewModel.inputs.onLoginWithCredentials(
                        binding.usernameInput.text.toString(),
                        binding.passwordInput.text.toString()
                    )
                }
                .addTo(subscriptions)

            // Both inputs are locked while a request runs, so the credentials cannot change
            // mid-login.
            loading()
                .subscribe { loading ->
                    when (loading) {
                        true -> {
                            binding.loginButton.showProgressBackground()
                            binding.usernameTextInput.isEnabled = false
                            binding.passwordTextInput.isEnabled = false
                        }
                        false -> {
                            binding.loginButton.stopLoading()
                            binding.usernameTextInput.isEnabled = true
                            binding.passwordTextInput.isEnabled = true
                        }
                    }
                }
                .addTo(subscriptions)

            loggedIn()
                .subscribe {
                    handleLoggedIn(it)
                }
                .addTo(subscriptions)

            emailNotification()
                .subscribe {
                    navigateToVerifyRegistration()
                }.addTo(subscriptions)

            // Stops the button animation, then marks both boxes red and expands the warning with
            // the emitted message; the next text change reverts this styling.
            error()
                .subscribe { res ->
                    binding.loginButton.stopLoading()
                    hideKeyboard()

                    applyInputStrokeColor(R.color.red)
                    binding.warningLabel.setText(res)
                    binding.warningLabel.expand()
                }
                .addTo(subscriptions)

            goToForgotPassword()
                .subscribe {
                    navigateToForgotPassword()
                }
                .addTo(subscriptions)

            goToForgotEmail()
                .subscribe {
                    navigateToForgotEmail()
                }
                .addTo(subscriptions)

            // Smart meter accounts reuse the unsupported screen, passing PAY_AS_YOU_GO as the
            // payment type.
            viewModel.observeGoToSmartMeterUnsupported()
                .subscribe {
                    viewModel.inputs.resetPaymentType()
                    navigateToUnsupported(PaymentTypeIdUi.PAY_AS_YOU_GO)
                }.addTo(subscriptions)

            supportFingerprintRequested()
                .subscribe { viewModel.inputs.onSupportFingerprint() }
                .addTo(subscriptions)

            // The presenter's payment type is reset before navigating with the emitted type.
            unsupportedAccount()
                .subscribe { paymentType ->
                    viewModel.inputs.resetPaymentType()
                    navigateToUnsupported(paymentType)
                }.addTo(subscriptions)
        }
    }

    private fun navigateToVerifyRegistration() {
        trackScreen(LoginScreen.forgotPasswordEmailSent)
        // Hands the typed username to the verification screen inside a parcelable UserSession,
        // with false as its second value.
        val bundle = Bundle().apply {
            putParcelable(
                "cognitoUserResponse",
                UserSession(binding.usernameInput.text.toString(), false)
            )
        }

        // Makes the verification screen a top-level destination for the action bar, so no Up
        // button is shown there.
        NavigationUI.setupActionBarWithNavController(
            activity as AppCompatActivity, findNavController(),
            AppBarConfiguration.Builder(R.id.registrationVerifyFragment).build()
        )

        findNavController().navigate(R.id.goToVerifyRegistrationFromLogin, bundle, null, null)
    }

    /**
     * Finishing the host activity removes the login screen from the back stack, so Back from
     * AfterLoginActivity does not return here.
     */
    private fun openAfterLogin() {
        startActivity(Intent(activity, AfterLoginActivity::class.java))
        activity?.finish()
    }

    private fun navigateToForgotEmail() {
        trackScreen(LoginScreen.emailReminder)

        Bundle().apply {
            putBoolean("recoverEmail", true)
            findNavController().navigate(R.id.goToForgotEmailFromLogin, this)
        }
    }

    private fun navigateToForgotPassword() {
        trackScreen(LoginScreen.forgotPassword)
        findNavController().navigate(R.id.goToForgotPasswordFromLogin)
    }

    /**
     * Passes the payment type code and the log-out button text to the unsupported screen.
     */
    private fun navigateToUnsupported(paymentType: PaymentTypeIdUi) {
        findNavController().navigate(R.id.goToUnsupportedFromLoginAction, Bundle().apply {
            putString("payTypeCode", paymentType.code)
            putString("","login")
            putString("cta code", getString(R.string.unsupported_account_log_out_button_text))
    })
    }

    /**
     * true leads to the fingerprint offer, and false opens AfterLoginActivity directly.
     */
    private fun handleLoggedIn(isLoggedIn: Boolean) {
        if (isLoggedIn) startFingerprintLogin()
        else openAfterLogin()
    }

    /**
     * Runs only when arguments exist; the prefilled text passes through the input listeners like
     * typing, because onResume attaches them first.
     */
    private fun prefillEmail() {
        arguments?.let { it ->
            binding.usernameInput.setText(it.getString("EMAIL_ARG"))
        }
    }

    /**
     * Cancels any open fingerprint prompt, so it does not stay up once the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        viewModel.inputs.onViewPaused()
        fingerprintFlow.cancel()
    }

    /**
     * Listeners are bound here rather than in onViewCreated, outputs before inputs, and the
     * presenter is told last, once everything is subscribed.
     */
    override fun onResume() {
        super.onResume()
        setupOutputListeners()
        setupInputListeners()
        prefillEmail()
        FragmentHelper.setupNavigationDrawer(this)
        viewModel.onResume()
    }

    /**
     * The button type is set once per view; listeners are attached later, in onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLoginButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
