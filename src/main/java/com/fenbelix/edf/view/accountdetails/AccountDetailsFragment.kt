/*
 * Shows the account's contact details and forwards user actions to the view model. Once the view
 * is created, the toolbar and close button are set up. On each resume the fragment subscribes to
 * the view model's outputs, attaches click listeners that forward to its inputs, and then calls
 * viewModel.onResume(). The outputs drive navigation, the form contents, the return to the
 * dashboard and the loading state, and every subscription is added to subscriptions.
 */
package com.fenbelix.edf.view.accountdetails

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.edf.mobile.R
import com.fenbelix.edf.analytics.ContactDetailsScreen
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.base.FragmentHelper
import com.fenbelix.edf.ui.base.setVisible
import com.fenbelix.edf.account.settings.AccountDetailsViewModel
import com.fenbelix.edf.account.settings.AccountDestination as Destination
import com.fenbelix.edf.ui.contact.model.ContactDetailsBase as AccountDetailsFormUiModel
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_account_details.*

class AccountDetailsFragment : BaseFragment<AccountDetailsViewModel, ViewDataBinding>() {

    // This returns 0 for the binding layout, while simpleLayout supplies the actual layout id.
    override val bindingLayout get() = 0

    private val layoutId: Int = R.layout.fragment_account_details
    // The view model is created on first access from vmFactory and is scoped to this fragment.
    override val viewModel: AccountDetailsViewModel by lazy {
        ViewModelProviders.of(
            this,
            vmFactory
        ).get(AccountDetailsViewModel::class.java)
    }

    override val simpleLayout: Int? get() = layoutId
    // This controller is resolved from the activity's content_fragment host, not from the
    // fragment's own controller, which navigateToDashboard uses instead.
    private val navController: NavController by lazy {
        Navigation.findNavController(
            requireActivity(),
            R.id.content_fragment
        )
    }
    private val screen: Screen = ContactDetailsScreen.contactDetails

    override val screenEvent: Screen get() = screen

    // The when is the return value, so it must cover every Destination subtype. Each case maps to
    // one fixed navigation action and passes no bundle.
    private fun navigate(accountDestination: Destination) =
        when (accountDestination) {
            is Destination.HomeDestination -> navigateWithBundle(R.id.goToChangePasswordFromAccountDetails)
            is Destination.BackDestination -> navigateWithBundle(R.id.goToChangePhoneNumbersFromAccountDetails)
            is Destination.SignOutDestination -> navigateWithBundle(R.id.goToChangeEmailFragment)
        }

    private fun navigateToDashboard() {
        // Pops back to dashBoardFragment and keeps it on the stack, because inclusive is false.
        findNavController().popBackStack(R.id.dashBoardFragment, false)
    }

    private fun navigateWithBundle(navDest: Int, bundle: Bundle? = null) =
        navController.navigate(navDest, bundle)

    private fun navigateToVerifyEmail(email: String) {
        // The bundle keys are plain strings that the receiving screen must read exactly. The new
        // email is passed along with needToSendEmail set to false.
        val bundle = Bundle().apply {
            putString("newEmail", email)
            putBoolean("needToSendEmail", false)
        }
        navigateWithBundle(
            R.id.goFromAccountDetailsToChangeEmailSuccessFragment,
            bundle
        )
    }

    private fun setupToolbar() {
        toolbar.title = getString(R.string.account_details_fragment_title)
        setupNavigation()
    }

    // Fields shared by both account types are filled first. The when then sets the phone title,
    // the primary contact section and the address heading. For Residential the contact container
    // is hidden, but its values are not cleared.
    private fun showFormData(data: AccountDetailsFormUiModel) {
        emailView.value = data.email
        homePhoneNumberView.value = data.landLinePhoneNumber.orEmpty()
        mobilePhoneNumberView.value = data.mobilePhoneNumber.orEmpty()
        addressValueText.text = data.address

        when (data) {
            is AccountDetailsFormUiModel.Business -> {
                homePhoneNumberView.title =
                    getString(R.string.account_details_business_number_subtitle)
                primaryContactDetailsContainer.isVisible = true
                phoneNumberPrimaryContactDivider.isVisible = true
                titleFieldView.value = data.contactTitle
                firstNameFieldView.value = data.contactFirstName
                lastNameFieldView.value = data.contactLastName
                primaryContactPhoneView.value = data.contactPhoneNumber
                primaryContactEmailView.value = data.contactEmail
                addressTitle.text = getString(
                    R.string.account_details_correspondence_address_title
                )
            }
            is AccountDetailsFormUiModel.Residential -> {
                homePhoneNumberView.title =
                    getString(R.string.account_details_land_line_number_subtitle)
                primaryContactDetailsContainer.isVisible = false
                phoneNumberPrimaryContactDivider.isVisible = false
                addressTitle.text = getString(
                    R.string.account_details_account_holder_address_title
                )
            }
        }
    }

    private fun setupInputListeners() {
        // The verify button sends the email field's current text to the view model.
        verifyButton.onButtonClickListener = View.OnClickListener {
            viewModel.inputs.onEmailChanged(emailView.value.toString())
        }

        // The email field's own button opens change email.
        emailView.onButtonClickListener = View.OnClickListener {
            viewModel.inputs.onChangeEmail()
        }

        // The link lives inside the phone numbers title container, so it is looked up there by id.
        phoneNumbersTitleContainer.findViewById<TextView>(R.id.homeToolbarLink).setOnClickListener {
            viewModel.inputs.onChangePhoneNumbers()
        }
    }

    private fun setupOutputListeners() {
        // Each subscription is added to subscriptions so it can be disposed together with the
        // others.
        viewModel.outputs.navigate().subscribe(::navigate).addTo(subscriptions)
        viewModel.outputs.observeVerifyEmail().subscribe(::navigateToVerifyEmail).addTo(subscriptions)
        viewModel.outputs.observeFormData().subscribe(::showFormData).addTo(subscriptions)
        viewModel.outputs.finish().subscribe { navigateToDashboard() }.addTo(subscriptions)
        viewModel.outputs.refreshing()
            .subscribe { isRefreshing -> showProgressShown(isRefreshing) }
            .addTo(subscriptions)
    }

    // Drives both the shared loading overlay from FragmentHelper and this screen's own progress
    // bar, so the two stay in step.
    private fun showProgressShown(isShown: Boolean) {
        if (isShown)
            FragmentHelper.showLoading(this)
        else {
            FragmentHelper.hideLoading(this)
        }
        progressBar.setVisible(isShown)
    }

    // Outputs are subscribed before viewModel.onResume(), so any emissions it triggers already
    // have handlers in place.
    override fun onResume() {
        super.onResume()
        setupOutputListeners()
        setupInputListeners()
        viewModel.onResume()
    }

    // Toolbar setup runs here, once per created view, because it touches views from the inflated
    // layout.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        showMenuCloseButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
