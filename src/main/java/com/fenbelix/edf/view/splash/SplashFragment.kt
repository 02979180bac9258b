/*
 * Drives the splash screen from view model streams: each resume triggers a login check and
 * subscribes handlers that turn emissions into navigation. Splash actions lead to the post-login
 * activity, offline or maintenance screens, or a biometric prompt; success there enables
 * fingerprint and enters the app, and any other result falls back to onboarding.
 * Unsupported-account emissions log out before opening the unsupported screen. In onCreate, a
 * notification-open launch stores its account number.
 */
package com.fenbelix.edf.view.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.edf.mobile.R
import com.fenbelix.edf.binding.SplashBinding
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.base.FragmentHelper
import com.fenbelix.edf.base.ViewUtils2
import com.fenbelix.edf.analytics.SplashScreen
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintFlow
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintResult
import com.fenbelix.edf.view.splash.navigation.SplashNavigation as SplashAction
import io.reactivex.rxkotlin.addTo
import android.content.Intent
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_splash.splashProgressBar

class SplashFragment : BaseFragment<SplashViewModel, SplashBinding>() {

    @Inject
    lateinit var fingerprintFlow: FingerprintFlow

    override val screenEvent: SplashScreen = SplashScreen.splash


    private val layoutRes: Int = R.layout.fragment_splash

    /**
     * Resolved on first read and then cached, so every access to viewModel returns the same
     * fragment-scoped instance built by vmFactory.
     */
    private val viewModelLazy = lazy {
        ViewModelProviders.of(this, vmFactory).get(SplashViewModel::class.java)
    }

    override val viewModel: SplashViewModel get() = viewModelLazy.value

    override val bindingLayout: Int get() = layoutRes

    private fun navigateToMaintenance() {
        val navController = findNavController()
        navController.navigate(R.id.goToMaintenanceModePrelogin)
    }

    private fun navigateToOffline() {
        val navController = findNavController()
        navController.navigate(R.id.goToOfflinePrelogin)
    }

    private fun navigateToAfterLogin() {
        // Starts the post-login activity and finishes the host, so Back does not return to the
        // splash.
        val intent = Intent(activity, AfterLoginActivity::class.java)
        startActivity(intent)
        activity?.finish()
    }

    private fun navigateToOnboarding() {
        // Makes onboardingFragment a top-level destination so the action bar shows no Up arrow
        // there; the cast below throws if the host is not an AppCompatActivity.
        val appBarConfiguration = AppBarConfiguration.Builder(R.id.onboardingFragment).build()
        val activity = activity as AppCompatActivity
        NavigationUI.setupActionBarWithNavController(
            activity,
            findNavController(),
            appBarConfiguration
        )
        // The splash icon is passed as a shared element under the transition name taken from
        // resources, so the navigation transition can carry it into onboarding.
        val sharedElement = binding.splashIcon
        val sharedElementname = resources.getString(R.string.splash_icon_transition)
        val extras = FragmentNavigatorExtras(sharedElement to sharedElementname)
        val navController = findNavController()
        navController.navigate(
            R.id.goToOnboardingFromSplashAction,
            null,
            null,
            extras
        )
    }

    private fun navigateToUnsupportedUser(ui: PaymentTypeIdUi) {
        val navController = findNavController()
        // Hands the unsupported screen the payment type code and the localized log-out button text
        // as arguments.
        val bundle = Bundle()
        bundle.putString("payTypeCode", ui.code)
        bundle.putString("", "login")
        bundle.putString("cta code", getString(R.string.unsupported_account_log_out_button_text))
        navController.navigate(R.id.goToUnsupportedFromSplash, bundle)
    }

    /**
     * An expression-bodied when over the enum must be exhaustive, so adding a SplashNavigation
     * constant fails compilation until a branch is added here.
     */
    private fun onDoSplashAction(action: SplashAction) = when (action) {
        SplashAction.NAVIGATE_TO_AFTER_LOGIN -> navigateToAfterLogin()
        SplashAction.SHOW_FINGERPRINT_DIALOG -> showFingerprintDialog()
        SplashAction.NAVIGATE_TO_OFFLINE -> navigateToOffline()
        SplashAction.NAVIGATE_TO_MAINTENANCE -> navigateToMaintenance()
    }

    private fun showFingerprintDialog() {
        val title = getString(R.string.biometric_sign_in)

        val activity = requireActivity()

        fingerprintFlow
            .authenticate(activity, title) {
                // Only SUCCESS enables fingerprint and enters the app; every other result goes to
                // onboarding.
                when (it) {
                    FingerprintResult.SUCCESS -> {
                        viewModel.enableFingerprint()
                        navigateToAfterLogin()
                    }
                    else -> {
                        navigateToOnboarding()
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a launch with this notification-open action reads the account number extra and
        // saves it in the view model; other launch intents are ignored.
        activity?.intent?.let { pushNotificationIntent ->
            if (pushNotificationIntent.action == "com.amazonaws.intent.fcm.NOTIFICATION_OPEN") {
                val notificationAccountNumber = pushNotificationIntent.getStringExtra("notificationAccountNumber")
                viewModel.saveAccountNumber(notificationAccountNumber)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels the biometric flow when the fragment leaves the foreground; on resume it can be
        // shown again through the splash actions.
        fingerprintFlow.cancel()
    }

    override fun onResume() {
        super.onResume()
        FragmentHelper.initialise(this)

        // Runs on every resume, before the output subscriptions below are attached.
        viewModel
            .asSplashInputs()
            .checkUserLoggedIn()

        // A finish emission sends the user to onboarding whatever its value.
        viewModel
            .outputs
            .finish()
            .subscribe {
                navigateToOnboarding()
            }
            .addTo(subscriptions)

        // Alpha switches the progress bar between fully visible and invisible without changing
        // layout; a stream error is only logged and ends this subscription.
        viewModel
            .outputs
            .refreshing()
            .subscribe(
                { refreshing ->
                    ViewUtils2.applyAlpha(splashProgressBar, if (refreshing) 1f else 0f)
                },
                { jarvis.logError("Error while refreshing") }
            )
            .addTo(subscriptions)

        viewModel
            .outputs
            .splashActions()
            .subscribe { onDoSplashAction(it) }
            .addTo(subscriptions)

        // Logout is requested before the unsupported screen opens, with the payment type the
        // stream emitted.
        viewModel
            .outputs
            .unsupportedAccountTypes()
            .subscribe { ui ->
                viewModel
                    .asSplashInputs()
                    .logout()

                navigateToUnsupportedUser(ui)
            }
            .addTo(subscriptions)

        // Smart meter rejections reuse the same screen but always report PAY_AS_YOU_GO as the
        // payment type.
        viewModel
            .outputs
            .smartMeterUnsupportedEvents()
            .subscribe {
                viewModel
                    .asSplashInputs()
                    .logout()

                navigateToUnsupportedUser(PaymentTypeIdUi.PAY_AS_YOU_GO)
            }
            .addTo(subscriptions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
