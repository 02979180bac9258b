/*
 * Starts the onboarding screen, where the user chooses between registration and login. Each
 * button's click stream calls the matching view model input. The view model re-emits it on an
 * output stream on the UI scheduler, and the fragment answers by navigating with the matching
 * navigation action. Listeners and a hidden toolbar are set up in onResume. The shared element
 * enter transition is a fade.
 */
package com.fenbelix.edf.view.onboarding

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.transition.Fade
import com.edf.mobile.R
import com.jakewharton.rxbinding2.view.clicks
import com.fenbelix.edf.analytics.OnboardingScreen
import com.fenbelix.edf.binding.OnBoardingBinding
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.base.FragmentHelper
import io.reactivex.rxkotlin.addTo

class OnboardingFragment : BaseFragment<OnboardingViewModel, OnBoardingBinding>() {
    override val screenEvent = OnboardingScreen.onboarding

    override val bindingLayout = R.layout.fragment_onboarding

    override val viewModel: OnboardingViewModel by lazy {
        ViewModelProviders.of(this, vmFactory)[OnboardingViewModel::class.java]
    }

    private fun setupInputListeners() {
        // The clicks are only forwarded through doOnNext, so the empty subscribe exists just to
        // start the stream and keep it in the subscriptions container.
        subscriptions.add(binding.registrationButton.clicks()
            .doOnNext { viewModel.inputs.onRegisterClicked() }
            .subscribe())

        subscriptions.add(binding.loginButton.clicks()
            .doOnNext { viewModel.inputs.onLoginClicked() }
            .subscribe())
    }

    /**
     * Navigation happens here and not in the click handlers, so the view model decides when a
     * click leads to a screen change.
     */
    private fun setupOutputListeners() {
        viewModel.outputs.goToRegistrationStream()
            .subscribe { navigateToRegistration() }
            .addTo(subscriptions)

        viewModel.outputs.goToLoginStream()
            .subscribe { navigateToLogin() }
            .addTo(subscriptions)
    }

    override fun onResume() {
        super.onResume()
        FragmentHelper.setupToolbar(this)
        // The toolbar is set up first and then hidden, so the onboarding screen shows no toolbar.
        FragmentHelper.setToolbarVisible(this, false)
        setupInputListeners()
        setupOutputListeners()
    }

    private fun navigateToRegistration() {
        findNavController().navigate(R.id.goToRegistrationFirstStepFromOnboardingAction)
    }

    private fun navigateToLogin() {
        findNavController().navigate(R.id.goToLoginFromOnboardingAction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fade = Fade()
        // The duration is in milliseconds, so shared elements fade in over 750 ms.
        fade.duration = 750
        sharedElementEnterTransition= fade
    }
}
