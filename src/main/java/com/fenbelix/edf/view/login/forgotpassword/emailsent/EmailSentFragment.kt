/*
 * Shows where a password reset email went and lets the user resend it or close the screen. On each
 * resume it reads the email argument, then wires up the view model outputs and the subtitle click
 * that sends the email again. The outputs drive a result dialog, the progress state and navigation
 * back when the screen finishes. All these subscriptions go into the shared container, which is
 * cleared in onDestroy.
 */
package com.fenbelix.edf.view.login.forgotpassword.emailsent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import com.edf.mobile.R
import com.jakewharton.rxbinding2.view.clicks
import com.fenbelix.edf.analytics.LoginScreen
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.ui.base.setVisibleOrInvisible
import com.fenbelix.edf.ui.base.setupToolbar
import com.fenbelix.edf.ui.base.showBackButtonInToolbar
import com.fenbelix.edf.binding.ReadingsSummaryBindingBase
import com.fenbelix.edf.view.widget.SuccessDialogHelper
import androidx.navigation.fragment.findNavController

import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_email_sent.*

class EmailSentFragment : BaseFragment<EmailSentViewModel, ReadingsSummaryBindingBase>() {

	// Set only in readArguments. The subtitle click handler reads it, so the arguments must be
	// read before a click can arrive.
	private lateinit var email: String

	override val viewModel: EmailSentViewModel by lazy {
		ViewModelProviders.of(this, vmFactory).get(EmailSentViewModel::class.java)
	}

	@Inject
	lateinit var dialogCreator: SuccessDialogHelper

	override val bindingLayout = R.layout.fragment_email_sent

	override val screenEvent = LoginScreen.emailReminder

	// The close item is inflated with the activity's menu inflater, not the one passed in. The
	// back arrow is hidden, so close is the only toolbar exit.
	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		showBackButtonInToolbar(false)
		activity!!.menuInflater.inflate(R.menu.action_bar_close_menu, menu)
		super.onCreateOptionsMenu(menu, inflater)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {

		sharedElementEnterTransition = androidx.transition.ChangeBounds().apply {
			setDuration(750L)
		}

		// Without this the framework never calls onCreateOptionsMenu, and the close item never
		// appears.
		setHasOptionsMenu(true)
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun onDestroy() {
		subscriptions.clear()
		super.onDestroy()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Closing goes through the view model, so screen tracking and navigation happen in the
		// finish output handler.
		if (item.itemId == R.id.action_close) {
			viewModel.inputs.finishScreen()
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onResume() {
		super.onResume()

		readArguments()
		setupOutputListeners()
		setupInputListeners()
	}

	private fun readArguments() {
		arguments?.let {
			// The argument named email must be present and non-null, or this cast throws.
			email = it.getString("email") as String
			binding.title.text = email
		}
		setupToolbar()
	}

	private fun showProgressDialog() {
		activity?.let {
			dialogCreator.build(it,
				getString(R.string.email_sent_progress_bar_title))
		}
	}

	private fun setupInputListeners() {
		binding.subtitle.clicks()
			.subscribe { viewModel.inputs.sendResetEmail(email) }
			.addTo(subscriptions)
	}

	private fun setupOutputListeners() {

		viewModel.outputs.resendSuccessEvents()
			.subscribe { onResendSuccess() }
			.addTo(subscriptions)

		viewModel.outputs.resendErrorEvents()
			.subscribe { onResendError() }
			.addTo(subscriptions)

		// Records the follow-up screen, then pops this destination off the navigation back stack.
		viewModel.outputs.finish()
			.subscribe {
				trackScreen(LoginScreen.emailReminderYourEmail)
				goBack()
			}
			.addTo(subscriptions)

		viewModel.outputs.refreshing()
			.subscribe { updateProgress(it) }
			.addTo(subscriptions)
	}

	private fun onResendSuccess() = showProgressDialog()
	private fun onResendError() = showProgressDialog()

	private fun goBack() {
		findNavController().popBackStack()
	}

	// The value is true while a resend request runs, as reported by the view model's refreshing
	// output. For that time the footer is disabled and the progress bar is shown.
	private fun updateProgress(refreshing: Boolean) {
		setFooterDisabled(refreshing)
		progressBar.setVisibleOrInvisible(refreshing)
	}

	private fun setFooterDisabled(disabled: Boolean) {
		textFooterThird.isEnabled = disabled.not()
	}
}
