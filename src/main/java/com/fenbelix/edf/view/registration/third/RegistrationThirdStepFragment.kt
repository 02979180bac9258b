/*
 * Runs the registration step where the user picks a password, and wires its field and next button
 * to RegistrationThirdStepViewModel. On each resume it reads the PreRegistrationUserData from its
 * arguments, subscribes to the view model's outputs and then binds the inputs. Password edits go
 * to the view model. Its list of rule results drives the validation checklist rows, and its
 * enabled flag drives the button. A click submits the form. The finish signal then hides the
 * keyboard and moves to the terms step, passing a copy of the data that holds the typed password
 * and animating the button as a shared element.
 */
package com.fenbelix.edf.view.registration.third

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.edf.mobile.R
import com.fenbelix.edf.binding.AbstractPasswordBinding
import com.fenbelix.edf.analytics.RegisterScreen
import com.fenbelix.edf.domain.registration.PreRegistrationUserData
import com.fenbelix.edf.base.BaseFragment
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_registration_third_step.passwordValidationInfo

class RegistrationThirdStepFragment :
    BaseFragment<RegistrationThirdStepViewModel, AbstractPasswordBinding>() {

    override val bindingLayout = R.layout.fragment_registration_third_step

    override val screenEvent = RegisterScreen.createPassword

    override val viewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(RegistrationThirdStepViewModel::class.java)
    }

    /**
     * Stays null when the arguments carry no registration data, and the data forwarded to the next
     * step is then null too.
     */
    private var registrationData: PreRegistrationUserData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Shared element enter transition lasting 750 ms
        val transition: Transition = ChangeBounds()
        transition.setDuration(750L)
        sharedElementEnterTransition = transition
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // Outputs are subscribed before inputs are bound because criteriaValid is a
        // PublishSubject, which drops any value pushed before its subscriber exists.
        loadArguments()
        setupOutputListeners()
        setupInputListeners()
    }

    private fun loadArguments() {
        arguments?.let {
            registrationData = it.getParcelable("registrationData")
        }
    }

    /**
     * Returns null when there is no registration data; otherwise it returns a copy whose password
     * is the field's current text.
     */
    private fun collectUserData(): PreRegistrationUserData? =
        registrationData?.copy(
            password = binding.password.text.toString()
        )

//region navigation
    private fun navigateToTerms() {
        registrationData = collectUserData()
        val args = Bundle().apply {
            putParcelable("registrationData", registrationData)
        }
        // Pairs the next button with the transition name from resources, so the next screen can
        // animate it as a shared element.
        val extras = FragmentNavigatorExtras(
            binding.registrationThirdStepButton to
                resources.getString(R.string.button_next_transition)
        )

        findNavController().navigate(
            R.id.goToRegistrationTermsFromRegistrationThirdStepAction,
            args,
            null,
            extras
        )
    }
//endregion

//region input/output handling
    private fun setupInputListeners() {
        with(binding) {
            password.bindTextChanges { viewModel.inputs.onPasswordChanged(it) }
            registrationThirdStepButton.bindClickAction { viewModel.inputs.submit() }
        }
    }

    private fun setupOutputListeners() {
        viewModel.outputs.observeNextButtonEnabled()
            .subscribe { binding.registrationThirdStepButton.isEnabled = it }
            .addTo(subscriptions)

        viewModel.outputs.finish()
            .subscribe {
                hideKeyboard()
                navigateToTerms()
            }
            .addTo(subscriptions)

        viewModel.outputs
            .observeCriteriaValid()
            .subscribe { areValid ->
                areValid.forEachIndexed { index, state ->
                    passwordValidationInfo.setRowChecked(index, state)
                }
            }
            .addTo(subscriptions)

        viewModel.outputs
            .error()
            .subscribe { hideKeyboard() }
            .addTo(subscriptions)
    }
//endregion
}
