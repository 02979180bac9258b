/*
 * Lets the user type a new email address twice and submit it. Edits go to EditEmailViewModel's
 * inputs, and its outputs drive the field feedback, the save button, an error view and navigation.
 * onViewCreated sets up the toolbar and the save button. onResume then installs the whitespace
 * filters, subscribes to the outputs and attaches the input listeners, in that order, so every
 * subscription exists before any listener can forward an edit. Each handler finds its views by
 * ViewIds through requireView(), so the handlers must only run while the view exists.
 */
package com.fenbelix.edf.view.changeemail

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.analytics.ContactDetailsScreen
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.base.FragmentHelper
import com.fenbelix.edf.cardpayment2.email.EditEmailViewModel
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView
import com.fenbelix.edf.view.widget.EdfErrorView
import com.edf.mobile.R
import androidx.transition.ChangeBounds
import io.reactivex.rxkotlin.addTo

class ChangeEmailFragment : BaseFragment<EditEmailViewModel, ViewDataBinding>() {

    override var bindingLayout = 0

    override val simpleLayout: Int? = R.layout.fragment_change_email

    override val screenEvent: Screen = ContactDetailsScreen.changeEmailAddress

    /**
     * The view model is created lazily on first access through vmFactory.
     * ViewModelProviders.of(this) returns the same instance for this fragment across configuration
     * changes, so its state survives rotation.
     */
    override val viewModel by lazy { ViewModelProviders.of(this, vmFactory).get(EditEmailViewModel::class.java) }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        setMenuVisibility(true)

        // ChangeBounds animates the bounds of the shared element over 750 ms when this fragment is
        // entered. It is assigned before the view is returned, so it is already in place when the
        // transition starts.
        val transition = ChangeBounds().apply {
            setDuration(750L)
        }

        sharedElementEnterTransition = transition

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        setupInputFilters()
        setupOutputListeners()
        setupInputListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
    }

    private fun setupInputFilters() = with(WhitespaceInputFilter) {
        requireView().findViewById<TextInputEditText>(ViewIds.emailField).apply {
            // Assigning a new array replaces any filters the field already had. The same object is
            // used for both fields because it holds no state.
            filters = arrayOf(this@with)
        }

        requireView().findViewById<TextInputEditText>(ViewIds.repeatedEmail).apply {
            filters = arrayOf(this@with)
        }
    }

    private fun setupToolbar() {
        requireView().findViewById<Toolbar>(ViewIds.toolbar).apply {
            title = getString(R.string.edit_email_title)
        }

        FragmentHelper.setFullscreen(this, false)
        showMenuCloseButton()

        requireView().findViewById<EdfAnimatedButtonView>(ViewIds.saveButton).apply {
            setButtonType(
                R.string.edit_email_email_button,
                buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS
            )
        }
    }

    private fun setupInputListeners() {
        requireView().findViewById<EdfErrorView>(ViewIds.errorView).apply {
            // Only the text is set here. The view becomes visible only in applyValidationResult,
            // on a failed result.
            setText(R.string.edit_email_email_already_registered_error)
        }

        requireView().findViewById<TextInputEditText>(ViewIds.emailField).apply {
            // Gaining or losing focus re-sends both current values. The email observers below do
            // not show an invalid message while the field has focus, so this re-send on focus loss
            // is what lets the message appear.
            setOnFocusChangeListener { _, _ ->
                viewModel.inputs.onEmailChanged(
                    requireView().findViewById<TextInputEditText>(ViewIds.emailField).text.toString(),
                    requireView().findViewById<TextInputEditText>(ViewIds.repeatedEmail).text.toString()
                )
            }
        }

        requireView().findViewById<TextInputEditText>(ViewIds.repeatedEmail).apply {
            setOnFocusChangeListener { _, _ ->
                viewModel.inputs.onEmailChanged(
                    requireView().findViewById<TextInputEditText>(ViewIds.emailField).text.toString(),
                    requireView().findViewById<TextInputEditText>(ViewIds.repeatedEmail).text.toString()
                )
            }
        }

        requireView().findViewById<TextInputEditText>(ViewIds.emailField).bindTextChanges { email ->
            viewModel.inputs.onEmailChanged(email, requireView().findViewById<TextInputEditText>(ViewIds.repeatedEmail).text.toString())
        }

        requireView().findViewById<TextInputEditText>(ViewIds.repeatedEmail).bindTextChanges { repeatedEmail ->
            viewModel.inputs.onEmailChanged(requireView().findViewById<TextInputEditText>(ViewIds.emailField).text.toString(), repeatedEmail)
        }

        // The button shows progress before validation is requested. Only the first field's text is
        // sent, and the button can be pressed only while observeNextButtonEnabled has enabled it.
        requireView().findViewById<EdfAnimatedButtonView>(ViewIds.saveButton).setOnClickListener {

            requireView().findViewById<EdfAnimatedButtonView>(ViewIds.saveButton).showProgressBackground()
            viewModel.inputs.validateEmail(requireView().findViewById<TextInputEditText>(ViewIds.emailField).text.toString())
        }
    }

    private fun setupOutputListeners() {
        // Whether the button is enabled depends entirely on this stream; the fragment never sets
        // it anywhere else.
        viewModel.outputs.observeNextButtonEnabled().subscribe {
            requireView().findViewById<EdfAnimatedButtonView>(ViewIds.saveButton).isEnabled = it
        }.addTo(subscriptions)

        // The emitted error value is ignored; it only dismisses the keyboard.
        viewModel.outputs.error().subscribe {
            hideKeyboard()
        }.addTo(subscriptions)

        viewModel.outputs.observeEmailValid().subscribe {
            // An empty field hides its feedback whatever the validity, so clearing the field never
            // leaves a message showing.
            if (requireView().findViewById<TextInputEditText>(ViewIds.emailField).text.toString().isEmpty()) {
                requireView().findViewById<TextView>(ViewIds.emailFieldFeedback).visibility = View.GONE
                return@subscribe
            }

            if (it) {
                requireView().findViewById<TextView>(ViewIds.emailFieldFeedback).visibility = View.GONE
            } else {
                // While the field is focused, an invalid result changes nothing. Whatever
                // visibility the feedback already had stays as it is until a later emission.
                if (requireView().findViewById<TextInputEditText>(ViewIds.emailField).hasFocus()) return@subscribe

                requireView().findViewById<TextView>(ViewIds.emailFieldFeedback).apply {
                    visibility = View.VISIBLE
                    text = this@ChangeEmailFragment.resources.getString(R.string.edit_email_email_feedback)
                }
            }
        }.addTo(subscriptions)

        // This applies the same empty-field and focus rules to the repeat field, using the same
        // feedback text.
        viewModel.outputs.observeRepeatedEmailValid().subscribe {
            if (requireView().findViewById<TextInputEditText>(ViewIds.repeatedEmail).text.toString().isEmpty()) {
                requireView().findViewById<TextView>(ViewIds.repeatedEmailFeedback).visibility = View.GONE
                return@subscribe
            }

            if (it) {
                requireView().findViewById<TextView>(ViewIds.repeatedEmailFeedback).visibility = View.GONE
            } else {
                if (requireView().findViewById<TextInputEditText>(ViewIds.repeatedEmail).hasFocus()) return@subscribe

                requireView().findViewById<TextView>(ViewIds.repeatedEmailFeedback).apply {
                    visibility = View.VISIBLE
                    text = this@ChangeEmailFragment.resources.getString(R.string.edit_email_email_feedback)
                }
            }
        }.addTo(subscriptions)

        // This stream shares repeatedEmailFeedback with observeRepeatedEmailValid, and whichever
        // emits last decides its text and visibility. It has no empty or focus check, so a
        // mismatch shows the message even while typing, and a match hides even a validity message.
        viewModel.outputs.observeEmailsMatched().subscribe {
            requireView().findViewById<TextView>(ViewIds.repeatedEmailFeedback).apply {
                visibility = if (it) View.GONE else View.VISIBLE
                text = this@ChangeEmailFragment.resources.getString(R.string.edit_email_match_feedback)
            }
        }.addTo(subscriptions)

        viewModel.outputs.observeValidationResult().subscribe {
            applyValidationResult(it)
        }.addTo(subscriptions)

        // The emitted value is the new address passed on to the success screen.
        viewModel.outputs.observeMoveToSuccessScreen().subscribe {
            navigateToSuccess(it)
        }.addTo(subscriptions)
    }

    /**
     * On failure the error view is shown and the button leaves its progress state. On
     * success only the keyboard is hidden; navigation is driven separately by
     * observeMoveToSuccessScreen.
     */
    private fun applyValidationResult(validatedSuccessfully: Boolean) {
        if (validatedSuccessfully) {
            hideKeyboard()
        } else {
            requireView().findViewById<EdfErrorView>(ViewIds.errorView).apply {
                visibility = View.VISIBLE
                setText(R.string.edit_email_email_already_registered_error)
            }

            requireView().findViewById<EdfAnimatedButtonView>(ViewIds.saveButton).stopLoading()
        }
    }

    private fun navigateToSuccess(newEmail: String) {
        val bundle = Bundle().apply {
            // The destination must read these exact keys. needToSendEmail is always true when
            // navigating from here.
            putString("newEmail", newEmail)
            putBoolean("needToSendEmail", true)
        }

        findNavController().navigate(R.id.goToChangeEmailSuccessFragment, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Rejects typed whitespace by removing it
    private object WhitespaceInputFilter : InputFilter {
        /**
         * Per the InputFilter contract, returning null keeps the typed text unchanged; any other
         * value replaces source[start, end) as a whole. A paste such as "a b" therefore becomes
         * "ab".
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): String? {
            // Only the inserted range source[start, end) is scanned, never dest, so text already
            // in the field is not filtered again. The first whitespace found ends the scan and
            // returns the whole range with its whitespace removed.
            for (i in start until end) {
                if (Character.isWhitespace(source[i])) return source.subSequence(start, end).filterNot { Character.isWhitespace(it) }.toString()
            }

            // No whitespace was found in the range, as when typing "x", so the insertion is kept
            // as typed.
            return null
        }
    }
}
