/*
 * Shows a customer's landline and mobile numbers for editing and hands every edit and the save
 * action to a ContactPreferencesPresenter. Views and text watchers are set up in onViewCreated,
 * while the presenter's output streams are subscribed in onResume and collected into
 * subscriptions. Each keystroke rebuilds a PhoneFormData from both fields and asks the presenter
 * to validate the edited field and then the whole form. The presenter's outputs drive field
 * errors, the save button state, loading, error banners and a success dialog. Dismissing that
 * dialog requests navigation, which ends in popping the back stack.
 */
package com.fenbelix.edf.view.accountdetails

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.edf.mobile.R
import com.fenbelix.edf.account.settings.ContactPreferencesPresenter
import com.fenbelix.edf.account.settings.PhoneFormData
import com.fenbelix.edf.account.settings.ProfileDestination
import com.fenbelix.edf.ui.contact.model.CustomerPhoneNumbersUiModel
import com.fenbelix.edf.analytics.ContactDetailsScreen
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.base.FragmentHelper
import com.fenbelix.edf.ui.base.setVisible
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView
import com.fenbelix.edf.view.widget.SuccessDialogHelper
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_change_phone_numbers.*

class ChangePhoneNumbersFragment : BaseFragment<ContactPreferencesPresenter, ViewDataBinding>() {

    @Inject
    lateinit var dialogCreator: SuccessDialogHelper

    // Created lazily on first use through vmFactory and scoped to this fragment, so the watchers,
    // listeners and viewModel all share one presenter instance.
    private val viewModelLazy: ContactPreferencesPresenter by lazy {
        ViewModelProviders.of(this, vmFactory).get(ContactPreferencesPresenter::class.java)
    }

    private val analyticsScreen: ContactDetailsScreen = ContactDetailsScreen.changePhoneNumber

    override val simpleLayout: Int? get() = R.layout.fragment_change_phone_numbers

    override val bindingLayout: Int get() = 0

    override val screenEvent: ContactDetailsScreen get() = analyticsScreen

    private val mobileWatcher: TextWatcher = object :
        TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Both fields are read, not only s, because validateForm needs the whole form to decide
        // whether saving is allowed.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewModelLazy.inputs.validateMobile(readPhoneNumbers())
            viewModelLazy.inputs.validateForm(readPhoneNumbers())
        }
    }

    private val landlineWatcher: TextWatcher = object :
        TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Mirrors the mobile watcher: the landline field is checked on its own first, then the
        // full form is revalidated.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewModelLazy.inputs.validateLandline(readPhoneNumbers())
            viewModelLazy.inputs.validateForm(readPhoneNumbers())
        }
    }

    override fun onResume() {
        super.onResume()
        // Listeners are attached before the presenter's onResume, so anything it emits in response
        // already has subscribers.
        setupOutputListeners()
        viewModelLazy.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val viewModel: ContactPreferencesPresenter get() = viewModelLazy

    // Reads the live field contents on every call, so each validation or save sees exactly what is
    // on screen. Empty fields give empty strings, not null.
    private fun readPhoneNumbers(): PhoneFormData {
        val landlineNumber = landlineValue.text.toString()
        val mobileNumber = mobileValue.text.toString()

        return PhoneFormData(landlineNumber, mobileNumber)
    }

    private fun showErrorMessage(@StringRes messageResourceId: Int) {
        // A resource id of 0 is never a valid Android resource, so the presenter can send 0 to
        // clear the banner. For example, error() emitting 0 hides the banner, while a real string
        // id shows its text.
        if (messageResourceId == 0) {
            hideErrorView()
        } else {
            showError(getString(messageResourceId))
        }
    }

    private fun hideErrorView() {
        errorView.hideAnimated {
            errorView.visibility = View.GONE
        }
    }

    private fun handleDestination(destination: ProfileDestination): Boolean {
        // The when is an expression and must be exhaustive. Its only branch, ProfileBack, returns
        // whether the back stack was actually popped.
        return when (destination) {
            is ProfileDestination.ProfileBack -> navigateUp()
        }
    }

    private fun setupOutputListeners() {
        viewModelLazy.observeFormData().subscribe { phoneNumbersModel ->
            showPhoneNumbers(phoneNumbersModel)
        }.addTo(subscriptions)

        viewModelLazy.observeErrorsLandline().subscribe { landlineInvalid ->
            if (landlineInvalid) {
                // Assigning error shows the landline format message under the field. Turning
                // isErrorEnabled off in the other branch removes it again.
                landlineContainer.error = getString(R.string.change_phone_numbers_phone_format_error)
            } else {
                landlineContainer.isErrorEnabled = false
            }
        }.addTo(subscriptions)

        viewModelLazy.observeErrorsMobile().subscribe { mobileInvalid ->
            if (mobileInvalid) {
                mobileContainer.error =
                    getString(R.string.change_phone_numbers_mobile_phone_format_error)
            } else {
                mobileContainer.isErrorEnabled = false
            }
        }.addTo(subscriptions)

        // A separate banner, distinct from errorView, signals that the mobile number was emptied.
        // It shows a generic error text.
        viewModelLazy.observeMobileFieldEmpty().subscribe { userToastError ->
            showMobileRemovedError(userToastError)
        }.addTo(subscriptions)

        viewModelLazy.outputs.observeSaveButtonEnabled().subscribe { enabled ->
            saveButton.isEnabled = enabled
        }.addTo(subscriptions)

        viewModelLazy.outputs.refreshing().subscribe { loading -> setLoading(loading) }.addTo(subscriptions)

        viewModelLazy.outputs.error().subscribe { errorId ->
            hideKeyboard()
            showErrorMessage(errorId)
        }.addTo(subscriptions)

        viewModelLazy.outputs.observeSuccess().subscribe {
            // If the fragment is no longer attached to an activity, the dialog is skipped, and so
            // is the navigation request that dismissing it would trigger.
            activity?.let {
                dialogCreator.showSuccessDialog(
                    it,
                    getString(R.string.change_phone_numbers_success)
                ) { viewModelLazy.requestNavigation() }
            }
        }.addTo(subscriptions)

        viewModelLazy.outputs.navigate().subscribe {
            handleDestination(it)
        }.addTo(subscriptions)
    }

    private fun navigateUp(): Boolean {
        // Returns false when there is nothing to pop.
        return findNavController().popBackStack()
    }

    private fun addTextWatchers() {
        landlineValue.addTextChangedListener(landlineWatcher)
        mobileValue.addTextChangedListener(mobileWatcher)
    }

    private fun setupViews() {
        toolbar.title = getString(R.string.change_phone_numbers_fragment_title)
        showMenuCloseButton()
        // The watchers are added here, before onResume subscribes to form data. When
        // showPhoneNumbers fills the fields with setText, the watchers therefore fire and validate
        // the loaded values.
        addTextWatchers()
        with(saveButton) {
            setButtonType(
                R.string.change_phone_numbers_save_button,
                buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS
            )
            setOnClickListener {
                // Sends the current field values. Validation and enabling of this button are
                // handled by the presenter through observeSaveButtonEnabled.
                viewModelLazy.inputs.changePhoneNumbers(readPhoneNumbers())
            }
        }
    }

    private fun showMobileRemovedError(show: Boolean) {
        if (show) {
            with(errorViewMobileRemoved) {
                setText(R.string.message_error)
                visibility = View.VISIBLE
                expand()
            }
        } else {
            // The view is set to GONE only when the hide animation finishes, so the collapse
            // remains visible.
            errorViewMobileRemoved.hideAnimated {
                errorViewMobileRemoved.visibility = View.GONE
            }
        }
    }

    private fun showError(errorText: String) {
        with(errorView) {
            setText(errorText)
            visibility = View.VISIBLE
            expand()
        }
    }

    private fun setLoading(loading: Boolean) {
        if (loading) {
            // Loading is reflected in two places, the shared fragment helper and this screen's own
            // progressBar, both set from the same flag.
            FragmentHelper.startLoading(this)
        } else {
            FragmentHelper.stopLoading(this)
        }

        progressBar.setVisible(loading)
    }

    private fun showPhoneNumbers(mobilePhoneNumberFormUiModel: CustomerPhoneNumbersUiModel) {
        // Only the landline hint comes from the model. The mobile field keeps its layout hint.
        landlineContainer.hint = mobilePhoneNumberFormUiModel.landlineLabel
        // These setText calls trigger the text watchers, so loaded numbers go through the same
        // validation as typed ones.
        landlineValue.setText(mobilePhoneNumberFormUiModel.landlinePhoneNumber)
        mobileValue.setText(mobilePhoneNumberFormUiModel.mobilePhoneNumber)
    }
}
