/*
 * Shows a change-password form that forwards each edit and button press to ChangePasswordViewModel
 * and renders what the view model emits back. Views and input listeners are wired in
 * onViewCreated, while output subscriptions are made in onResume and added to the subscriptions
 * container inherited from BaseFragment. Form data is read fresh from the two password fields on
 * every call, so the view model always receives the current pair of values. Screen changes happen
 * only in response to the view model's navigate stream.
 */
package com.fenbelix.edf.view.accountdetails

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.edf.mobile.R
import com.fenbelix.edf.account.settings.ChangePasswordDestination
import com.fenbelix.edf.account.settings.ChangePasswordFormData
import com.fenbelix.edf.account.settings.ChangePasswordViewModel
import com.fenbelix.edf.analytics.ContactDetailsScreen
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.ui.base.setVisible
import com.fenbelix.edf.ui.base.startLoading
import com.fenbelix.edf.ui.base.stopLoading
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView
import com.fenbelix.edf.view.widget.SuccessDialogHelper
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_change_password.*

class ChangePasswordFragment : BaseFragment<ChangePasswordViewModel, ViewDataBinding>() {

    @Inject
    lateinit var dialogCreator: SuccessDialogHelper

    override val screenEvent: ContactDetailsScreen = ContactDetailsScreen.changePassword
    override val viewModel: ChangePasswordViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(ChangePasswordViewModel::class.java)
    }
    override val bindingLayout: Int
        get() = 0
    override val simpleLayout: Int?
        get() = R.layout.fragment_change_password

    override fun onResume() {
        super.onResume()
        // Subscribing before viewModel.onResume means that any output the view model emits while
        // handling onResume already has a listener here.
        setupOutputListeners()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Both fields are read at call time, so an edit to either field sends both values. For
    // example, typing in the new-password field also sends whatever the old-password field
    // currently holds.
    private fun collectPasswordInput(): ChangePasswordFormData {
        val currentPassword = oldPasswordValue.text.toString()
        val newPassword = newPasswordValue.text.toString()
        return ChangePasswordFormData(currentPassword, newPassword)
    }

    // A resource id of 0 means there is no error to show
    private fun showErrorMessage(@StringRes errorMessageResourceId: Int) {
        if (errorMessageResourceId == 0) {
            hideError()
        } else {
            showErrorText(getString(errorMessageResourceId))
        }
    }

    private fun hideError() {
        // The view is set to GONE only in the completion callback, so it stays laid out until the
        // collapse finishes.
        errorView.collapse {
            errorView.visibility = View.GONE
        }
    }

    // ChangePasswordDone pops back to the previous screen, and ChangePasswordClose opens the
    // forgot-password screen.
    private fun handleNavigation(destination: ChangePasswordDestination) =
        when (destination) {
            is ChangePasswordDestination.ChangePasswordDone -> navigateUp()
            is ChangePasswordDestination.ChangePasswordClose -> goToForgotPassword()
        }

    private fun navigateUp() = findNavController().navigateUp()

    private fun goToForgotPassword() {
        findNavController().navigate(R.id.goToForgotPasswordFromChangePassword)
    }

    private fun setupOutputListeners() {
        viewModel.outputs.refreshing()
            .subscribe { isRefreshing -> setLoading(isRefreshing) }
            .addTo(subscriptions)

        viewModel.outputs.observeSaveEnabled()
            .subscribe { saveButton.isEnabled = it }
            .addTo(subscriptions)

        // Each boolean in the emitted list checks or unchecks the requirement row at the same
        // index. For example, [true, false] checks row 0 and unchecks row 1.
        viewModel.outputs.observeCriteria()
            .subscribe { areValid ->
                areValid.forEachIndexed { index, value ->
                    requirementsInfo.setRowChecked(index, value)
                }
            }
            .addTo(subscriptions)

        viewModel.outputs.error()
            .subscribe { errorMessageResourceId ->
                hideKeyboard()
                // The keyboard is hidden for every error emission, including an id of 0 that only
                // clears the message.
                showErrorMessage(errorMessageResourceId)
            }
            .addTo(subscriptions)

        viewModel.outputs.observeSuccess()
            .subscribe {
                // If the fragment has no activity, no dialog is shown and onSuccessDismissed is
                // never called.
                activity?.let {
                    val successMessage = getString(R.string.change_password_success)
                    dialogCreator.showSuccessDialog(it, successMessage) {
                        // Closing the success dialog goes through onSuccessDismissed, so the view
                        // model decides where to go next.
                        viewModel.onSuccessDismissed()
                    }
                }
            }
            .addTo(subscriptions)

        viewModel.outputs.navigate()
            .subscribe { destination ->
                handleNavigation(destination)
            }
            .addTo(subscriptions)
    }

    private fun setupViews() {
        toolbar.title = getString(R.string.change_password_fragment_title)
        showMenuCloseButton()

        // The old-password field reports through onFormEdited, while the new-password field below
        // reports through onFieldsChanged.
        oldPasswordValue.bindTextChanges {
            viewModel.inputs.onFormEdited(collectPasswordInput())
        }

        newPasswordValue.bindTextChanges {
            viewModel.inputs.onFieldsChanged(collectPasswordInput())
        }

        previousButton.setOnClickListener { viewModel.inputs.onForgotPassword() }

        saveButton.setButtonType(
            R.string.change_password_save_button,
            buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS
        )

        // Submission sends the same freshly read pair of values that the text listeners send.
        saveButton.setOnClickListener {
            viewModel.inputs.submitChange(collectPasswordInput())
        }
    }

    // The text is set and the view is made visible before expand runs, so the expansion has
    // content to show.
    private fun showErrorText(msg: String) {
        errorView.setText(msg)
        errorView.visibility = View.VISIBLE
        errorView.expand()
    }

    // The loading state from BaseFragment and the local progress bar are switched together from a
    // single refreshing value.
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            startLoading()
        } else {
            stopLoading()
        }
        progressBar.setVisible(isLoading)
    }
}
