/*
 * Shows the paper-free registration step and passes the registration data on to the terms screen.
 * The button is styled in onViewCreated. In onResume the arguments are read, then finish is
 * subscribed, then the click is bound. A click calls the view model's proceed. The finish event
 * that follows navigates to terms with the same data and shows progress on the button.
 */
package com.fenbelix.edf.view.registration.paperfree

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.edf.mobile.R
import com.github.razir.progressbutton.showProgress
import com.fenbelix.edf.analytics.RegisterScreen
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.binding.AnimatedButtonBinding
import com.fenbelix.edf.domain.registration.PreRegistrationUserData
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView
import androidx.transition.ChangeBounds
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_registration_paperfree.*

class RegistrationPaperfreeFragment : BaseFragment<RegistrationPaperfreeViewModel, AnimatedButtonBinding>() {

    override val screenEvent = RegisterScreen.paperFree
    // The view model is created lazily through the injected factory, scoped to this fragment.
    override val viewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(RegistrationPaperfreeViewModel::class.java)
    }
    override val bindingLayout = R.layout.fragment_registration_paperfree

    // This stays null when there are no arguments, and it is forwarded unchanged to the terms
    // screen.
    private var registrationData: PreRegistrationUserData? = null

    // The data is read from the "registrationData" key, the same key used when navigating onward.
    private fun readArguments() {
        arguments?.let {
            registrationData = it.getParcelable("registrationData")
        }
    }

    private fun navigateToTerms() {
        findNavController().navigate(
            R.id.goToRegistrationTermsFromPaperfree,
            Bundle().apply { putParcelable("registrationData", registrationData) }
        )
    }

    private fun setupButton() {
        registrationPaperfreeButton.setButtonType(
            R.string.registration_paperfree_button,
            buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS
        )
    }

    private fun setupInputListeners() {
        registrationPaperfreeButton.bindClickAction {
            viewModel.inputs.proceed()
        }
    }

    private fun setupOutputListeners() {
        // Each finish event navigates first and then switches the button to its progress state.
        viewModel.outputs.finish()
            .subscribe {
                navigateToTerms()
                registrationPaperfreeButton.showProgress()
            }.addTo(subscriptions)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The shared-element enter transition animates bounds over 750 ms.
        sharedElementEnterTransition = ChangeBounds().apply { setDuration(750L) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Arguments are read before listeners are attached, so registrationData is set before any
        // finish event can trigger navigation.
        readArguments()
        setupOutputListeners()
        setupInputListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
