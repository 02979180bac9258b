/*
 * Runs the forgot-password screen, which has one email field and one animated submit button. The
 * fragment forwards each text change and each button click to the view model's inputs. It reacts
 * to the view model's outputs by showing email feedback, toggling the button and navigating.
 * Output listeners are attached before input listeners in onResume, and all subscriptions share
 * one container that is cleared in onDestroy. A reset request that succeeds and one that fails
 * both lead to the email-sent screen.
 */
package com.fenbelix.edf.view.login.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.edf.mobile.R
import com.jakewharton.rxbinding2.view.clicks
import com.fenbelix.edf.binding.EmailEntryBinding
import com.fenbelix.edf.analytics.LoginScreen
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.ui.base.homeEnabled
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView
import androidx.transition.ChangeBounds
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_forgot_password.*

class ForgotPasswordFragment : BaseFragment<ForgotPasswordViewModel, EmailEntryBinding>() {
    override val screenEvent: LoginScreen = LoginScreen.forgotPassword

    override val bindingLayout: Int = R.layout.fragment_forgot_password

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Bounds of shared elements animate over 750 ms as this screen enters; it is set before
        // the view is built so it applies to the entry.
        sharedElementEnterTransition = ChangeBounds().apply { setDuration(750L) }
        // Without this, onCreateOptionsMenu is never called and the close item does not appear.
        setHasOptionsMenu(true)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The up arrow is hidden and replaced by a close item; activity!! throws if the fragment
        // is detached.
        homeEnabled = false
        activity!!.menuInflater.inflate(R.menu.action_bar_close_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Close acts like the system back button rather than calling navigateUp directly.
            R.id.action_close   -> activity?.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        subscriptions.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Outputs come first because the view model's PublishSubjects drop values sent while
        // nobody is subscribed, so feedback caused by input bindings would otherwise be lost.
        setupOutputListeners()
        setupInputListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSubmitButton()
    }

    override val viewModel: ForgotPasswordViewModel by lazy {
        ViewModelProvider(this, vmFactory).get(ForgotPasswordViewModel::class.java)
    }

    private fun updateEmailFeedback(valid: Boolean) {
        // An empty field never shows an error, whatever the validator said, so a cleared field
        // looks untouched.
        if (emailInput.text.toString().isEmpty()) {
            emailFeedback.visibility = View.GONE
            return
        }
        if (valid) {
            emailFeedback.visibility = View.GONE
        } else {
            emailFeedback.visibility = View.VISIBLE
            // Stops any running spinner when the email turns invalid.
            emailButton.stopLoading()
            emailFeedback.text = resources.getString(R.string.registration_second_step_email_feedback)
        }
    }

    private fun navigateUp() {
        findNavController().navigateUp()
    }

    private fun navigateToEmailSent() {
        // Passes the raw field text under the key "email"; only the request itself uses a trimmed
        // copy.
        val emailSent = emailInput.text.toString()
        val bundle = Bundle().apply {
            putString("email", emailSent)
        }
        findNavController().navigate(R.id.goToEmailSent, bundle)
    }

    private fun setupSubmitButton() {
        emailButton.setButtonType(
            textRes = R.string.forgot_password_button_text,
            buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS)
    }

    private fun setupInputListeners() {
        // Every edit is validated in the view model, which drives both emailValid and
        // emailButtonEnabled.
        emailInput.bindTextChanges { viewModel.inputs.onEmailChanged(it) }
        
        subscriptions.add(emailButton
            .clicks()
            .subscribe {
                hideKeyboard()
                // The spinner keeps running until finish or error stops it, or until the screen
                // navigates away.
                emailButton.startLoading()
                viewModel.inputs.submitResetPassword(emailInput.text.toString())
            })
    }

    private fun setupOutputListeners() {
        // finish and error come from the base form outputs, not from this screen's own streams.
        viewModel.outputs.finish().subscribe {
            emailButton.stopLoading()
            navigateUp()
        }.addTo(subscriptions)

        viewModel.outputs.error().subscribe {
            hideKeyboard()
            emailButton.stopLoading()
        }.addTo(subscriptions)

        viewModel.outputs.emailButtonEnabled().subscribe {
            emailButton.isEnabled = it
        }.addTo(subscriptions)

        viewModel.outputs.navigateToEmailSentOnSuccess().subscribe {
            trackScreen(LoginScreen.forgotPasswordEmailSent)
            navigateToEmailSent()
        }.addTo(subscriptions)

        // A failed request is tracked and navigated exactly like a success, so the user sees the
        // same sent screen either way.
        viewModel.outputs.navigateToEmailSentOnError().subscribe {
            trackScreen(LoginScreen.forgotPasswordEmailSent)
            navigateToEmailSent()
        }.addTo(subscriptions)

        viewModel.outputs.emailValid().subscribe(::updateEmailFeedback).addTo(subscriptions)
    }
}
