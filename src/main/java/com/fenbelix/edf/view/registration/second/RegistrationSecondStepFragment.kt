/*
 * Runs the second registration step, where the user types an email twice and it is checked before
 * moving on. Both fields drop whitespace as it is typed, and every text or focus change sends both
 * values to the view model's updateEmails. The view model's outputs then enable the button and
 * show or hide the feedback labels. On submit, the email is checked through
 * requestEmailValidation, and a true result sends a copy of the incoming registration data, now
 * holding the email, to the third step.
 */
package com.fenbelix.edf.view.registration.second

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.edf.mobile.R
import com.fenbelix.edf.binding.BaseSecondStepBinding
import com.fenbelix.edf.analytics.RegisterScreen
import com.fenbelix.edf.domain.registration.PreRegistrationUserData
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import io.reactivex.rxkotlin.addTo
import io.reactivex.functions.Consumer

class RegistrationSecondStepFragment : BaseFragment<RegistrationSecondStepViewModel, BaseSecondStepBinding>() {

    override val bindingLayout = R.layout.fragment_registration_second_step

    /**
     * Screen identifier reported through the base fragment's screenEvent override.
     */
    override val screenEvent: RegisterScreen = RegisterScreen.enterEmail

    /**
     * Created lazily from vmFactory and scoped to this fragment, so repeated reads return the same
     * instance.
     */
    override val viewModel: RegistrationSecondStepViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(RegistrationSecondStepViewModel::class.java)
    }

    /**
     * Stays null until readArguments finds a parcelable under "registrationData"; while it is
     * null, collectUserData also returns null.
     */
    private var userData: PreRegistrationUserData? = null

    // you can filter any whitespace from input with this (email text fields)
    private object WhitespaceFilter : InputFilter {
        /**
         * Per the InputFilter contract, null keeps the inserted text unchanged and any other
         * return value replaces it.
         */
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): String? {
            // Checks only the inserted range start until end and stops at the first whitespace, so
            // typing "x" returns null and costs one check.
            for (i in start until end) {
                if (Character.isWhitespace(source[i])) {
                    // Only the whitespace is removed from the inserted text; pasting "a b"
                    // inserts "ab".
                    return source.subSequence(start, end).filterNot { Character.isWhitespace(it) }.toString()
                }
            }
            return null
        }
    }

    /**
     * Assigning a new array replaces any filters the layout set on these fields; both fields share
     * the one stateless filter object.
     */
    private fun setupEmailFilters() {
        binding.email.filters = arrayOf<InputFilter>(WhitespaceFilter)
        binding.repeatedEmail.filters = arrayOf<InputFilter>(WhitespaceFilter)
    }

    /**
     * Reads the same key that navigateToThirdStep writes, so the data passes from step to step
     * unchanged apart from the fields each step copies in.
     */
    private fun readArguments() {
        arguments?.let {
            userData = it.getParcelable("registrationData")
        }
    }

    /**
     * Only the first field's text is copied in; the repeated field is used just for matching in
     * the view model.
     */
    private fun collectUserData(): PreRegistrationUserData? = userData?.copy(
        email = binding.email.text.toString()
    )

    private fun navigateToThirdStep() {
        // userData is reassigned before bundling, so a later return to this screen starts from the
        // copy that already holds the email.
        userData = collectUserData()
        val bundle = Bundle()
        bundle.putParcelable("registrationData", userData)
        findNavController()
            .navigate(R.id.goToRegistrationThirdStepFromRegistrationSecondStepAction, bundle)
    }

    /**
     * On true, the keyboard is hidden, the button shows loading and the app navigates; on false,
     * the invalid-email error is shown and loading stops so the button can be pressed again.
     */
    private fun handleEmailCheck(valid: Boolean) {

        if (valid) {
            hideKeyboard()
            binding.registrationSecondStepButton.startLoading()
            navigateToThirdStep()
        } else {
            binding.apply {
                errorText.collapse()
                errorText.visibility = View.VISIBLE
                registrationSecondStepButton.stopLoading()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The shared-element transition is set before super inflates the view, so it takes effect
        // when this screen enters.
        val transition: Transition = ChangeBounds()
        transition.setDuration(750L)
        sharedElementEnterTransition = transition
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun setupSubmitButton() {
        binding.registrationSecondStepButton.setButtonType(
            R.string.registration_second_step_button,
            buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS
        )
    }

    private fun setupInputListeners() {

        binding.apply {

            errorText.setText(R.string.invalid_email)

            // The focus flag is ignored, so both gaining and leaving focus rerun validation with
            // the current text of both fields.
            email.setOnFocusChangeListener { _, _ ->
                viewModel.inputs.apply {
                    updateEmails(
                        binding.email.text.toString(),
                        binding.repeatedEmail.text.toString()
                    )
                }
            }

            repeatedEmail.setOnFocusChangeListener { _, _ ->
                viewModel.inputs.apply {
                    updateEmails(
                        binding.email.text.toString(),
                        binding.repeatedEmail.text.toString()
                    )
                }
            }

            email.bindTextChanges {
                viewModel.inputs.apply {
                    updateEmails(it, binding.repeatedEmail.text.toString())
                }
            }

            repeatedEmail.bindTextChanges {
                viewModel.inputs.apply {
                    updateEmails(binding.email.text.toString(), it)
                }
            }

            // The progress background shows at once, and the remote check runs on the schedulers
            // from flowableIoSchedulers; a failure is logged and stops the loading without showing
            // the error text.
            registrationSecondStepButton.bindClickAction {
                binding.registrationSecondStepButton.showProgressBackground()
                viewModel.inputs.requestEmailValidation(binding.email.text.toString())
                    .compose(schedulers.flowableIoSchedulers())
                    .subscribe(Consumer { handleEmailCheck(it) }, Consumer {
                        jarvis.logError("Error validating email address", it)
                        binding.registrationSecondStepButton.stopLoading()
                    })
            }
        }
    }

    private fun setupOutputListeners() {

        binding.apply {

            // The BehaviorSubject behind this output starts at false, so the button is disabled as
            // soon as this subscribes.
            viewModel.outputs.nextButtonEnabled()
                .subscribe(Consumer {
                    registrationSecondStepButton.isEnabled = it
                }).addTo(subscriptions)

            viewModel.outputs.error()
                .subscribe(Consumer { hideKeyboard() })
                .addTo(subscriptions)

            viewModel.outputs.emailValid()
                .subscribe(Consumer {
                    // Cases are checked in order: empty or valid text hides the feedback, an
                    // invalid field that still has focus leaves the label unchanged, and otherwise
                    // the label appears. Example: typing "a@b" while focused leaves the label as
                    // it was; leaving the field reruns updateEmails, it emits false, the field no
                    // longer has focus, so the feedback appears.
                    when {
                        binding.email.text.toString().isEmpty() -> emailFeedback.visibility = View.GONE
                        it -> emailFeedback.visibility = View.GONE

                        email.hasFocus() -> return@Consumer
                        else -> {
                            emailFeedback.visibility = View.VISIBLE
                            emailFeedback.text = resources.getString(R.string.registration_second_step_email_feedback)
                        }
                    }
                }).addTo(subscriptions)

            viewModel.outputs.repeatedEmailValid()
                .subscribe(Consumer {
                    when {
                        binding.repeatedEmail.text.toString().isEmpty() -> repeatedEmailFeedback.visibility = View.GONE
                        it -> repeatedEmailFeedback.visibility = View.GONE

                        repeatedEmail.hasFocus() -> return@Consumer
                        else -> {
                            repeatedEmailFeedback.visibility = View.VISIBLE
                            repeatedEmailFeedback.text = resources.getString(R.string.registration_second_step_email_feedback)
                        }
                    }
                }).addTo(subscriptions)

            // This label is shared with repeatedEmailValid. Since updateEmails emits validity
            // before the match result, the match message decides its final state whenever both
            // emails are valid.
            viewModel.outputs.emailsMatched()
                .subscribe(Consumer {
                    repeatedEmailFeedback.visibility = if (it) View.GONE else View.VISIBLE
                    repeatedEmailFeedback.text = resources.getString(R.string.registration_second_step_match_feedback)
                })
                .addTo(subscriptions)
        }
    }

    /**
     * Outputs are subscribed before the inputs are wired, because three of the view model's
     * subjects do not replay and values emitted before subscription would be lost.
     */
    override fun onResume() {
        super.onResume()
        readArguments()
        setupEmailFilters()
        setupOutputListeners()
        setupInputListeners()
    }

    /**
     * Button styling is applied once per view, apart from the listeners set in onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSubmitButton()
    }
}
