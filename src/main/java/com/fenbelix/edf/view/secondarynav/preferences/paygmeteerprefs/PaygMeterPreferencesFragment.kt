/*
 * Shows a pay-as-you-go meter's marketing consent switches and communication channel choice, and
 * passes every change to a shared marketing preferences view model. In onCreate the meter type
 * argument picks the analytics screen and asks the view model to load accounts for that fuel. In
 * onResume the fragment subscribes to view model outputs and sets up the toolbar. Each account
 * status emission sets the switches from the stored consents and then wires the input listeners.
 * Saving puts the button into a progress state, and the saved result either navigates back or
 * stops the loading.
 */
package com.fenbelix.edf.view.secondarynav.preferences.paygmeteerprefs

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.edf.mobile.R
import com.fenbelix.edf.analytics.PaygProfileScreen
import com.fenbelix.edf.analytics.ToggleSwitchEvent
import com.fenbelix.edf.binding.ContactPreferencesBindingBase
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.base.ViewUtils2
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.MarketingConsentUi
import com.fenbelix.edf.domain.premise.model.contract.MarketingPreferenceUi
import com.fenbelix.edf.util2.toVisibility
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView
import com.fenbelix.edf.marketing.preferences.MarketingPreferencesViewModel
import androidx.navigation.ui.NavigationUI
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_payg_meter_preferences.*

private val ContactPreferencesBindingBase.communicationsFeedback get() = communicationsFeedbackText
/**
 * These private extensions give the binding's views the short names used below, and each one just
 * returns the matching binding property.
 */
private val ContactPreferencesBindingBase.saveChanges get() = saveChangesButton
private val ContactPreferencesBindingBase.switchAllowMessages get() = allowMessagesSwitch
private val ContactPreferencesBindingBase.switchDirectMail get() = directMailSwitch
private val ContactPreferencesBindingBase.switchEmailSms get() = emailSmsSwitch
private val ContactPreferencesBindingBase.switchTelephone get() = telephoneSwitch

class PaygMeterPreferencesFragment :
    BaseFragment<MarketingPreferencesViewModel, ContactPreferencesBindingBase>() {
    override val bindingLayout: Int = R.layout.fragment_payg_meter_preferences

    override val viewModel: MarketingPreferencesViewModel by lazy {
        ViewModelProviders.of(
            this,
            vmFactory
        ).get(MarketingPreferencesViewModel::class.java)
    }

    /**
     * Holds the "meterType" argument, or an empty string when it is absent; the exact value
     * "Electricity" selects electricity screens, icons and labels, and any other non-empty value
     * is treated as gas.
     */
    lateinit var meterType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty value stands for a missing argument, so screen tracking and the account load
        // are skipped, and setupToolbar later skips the title and icon.
        meterType = arguments?.getString("meterType") ?: ""
        if (meterType != "") {
            trackScreen(
                if (meterType == "Electricity") PaygProfileScreen.paygElectricityContactPreferences else PaygProfileScreen.paygGasContactPreferences
            )
            viewModel.inputs.loadAccountsForFuelType(meterType)
        }
    }

    override fun onResume() {
        super.onResume()
        // Output subscriptions are made here rather than in onCreate, so they are set up again on
        // every resume.
        setupOutputListeners()
        setupToolbar()
    }

    /**
     * Runs for each account status emission. Example: with only email OPT_IN, the email switch and
     * the master switch end up checked, and setToggles is not called, so the channel switches stay
     * visible.
     */
    private fun setUpToggles(accountStatus: AccountStatusUiModel) {
        if (accountStatus.isOnlineCustomer) {
            binding.communicationsFeedback.visibility = View.VISIBLE
        }
        binding.switchEmailSms.isChecked = accountStatus.marketingEmail == MarketingConsentUi.OPT_IN
        binding.switchDirectMail.isChecked = accountStatus.marketingMail == MarketingConsentUi.OPT_IN
        binding.switchTelephone.isChecked = accountStatus.marketingTelephone == MarketingConsentUi.OPT_IN
        // The master switch reflects whether at least one of the three consents is opted in.
        val anyToggleTrue =
            binding.switchEmailSms.isChecked
                    || binding.switchDirectMail.isChecked
                    || binding.switchTelephone.isChecked
        binding.switchAllowMessages.isChecked = anyToggleTrue
        // With every consent off, the individual switches are hidden
        if (!anyToggleTrue) {
            setToggles(false)
        }
        setupInputListeners()
        // The view model's master switch state then drives the three channel switches together,
        // showing and checking them or hiding and unchecking them.
        viewModel.outputs.observeAllowMessagesChecked().subscribe { setToggles(it) }
            .addTo(subscriptions)
    }

    /**
     * Gives all three channel switches the same visibility and checked state from one flag.
     */
    private fun setToggles(allSwitchesChecked: Boolean) {
        binding.switchEmailSms.visibility = allSwitchesChecked.toVisibility()
        binding.switchEmailSms.isChecked = allSwitchesChecked
        binding.switchDirectMail.visibility = allSwitchesChecked.toVisibility()
        binding.switchDirectMail.isChecked = allSwitchesChecked
        binding.switchTelephone.visibility = allSwitchesChecked.toVisibility()
        binding.switchTelephone.isChecked = allSwitchesChecked
    }

    private fun setupToolbar() {
        toolbar.run {
            title = getString(R.string.contact_preferences)
            (activity as AppCompatActivity).setSupportActionBar(this)
            NavigationUI.setupActionBarWithNavController(
                activity as AppCompatActivity,
                this@PaygMeterPreferencesFragment.findNavController()
            )
        }
        // The title shows the raw argument text, and the icon is electricity only for the exact
        // value "Electricity".
        if (meterType != "") {
            binding.meterTypeTitle.text = meterType
            binding.meterTypeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    if (meterType == "Electricity") R.drawable.ic_preferences_electricity
                    else R.drawable.ic_preferences_gas
                )
            )
        }
        binding.saveChanges.setButtonType(
            R.string.contact_preferences_save_button,
            buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS
        )
    }

    private fun setupInputListeners() {
        // The master switch logs a "marketing" event with "on" or "off" before it forwards the new
        // state to the view model.
        binding.switchAllowMessages.bindSwitchChanges { isChecked ->
            val message = if (isChecked) "on" else "off"
            ToggleSwitchEvent("marketing", message).let(jarvis::logAnalyticsEvent)

            viewModel.setAllowMessagesChecked(isChecked)
        }

        binding.switchEmailSms.bindSwitchChanges { isChecked ->
            viewModel.setEmailSmsConsent(isChecked)
        }

        binding.switchDirectMail.bindSwitchChanges { isChecked ->
            viewModel.setDirectMailConsent(isChecked)
        }

        binding.switchTelephone.bindSwitchChanges { isChecked ->
            viewModel.setTelephoneConsent(isChecked)
        }

        // Selections are handled on the UI scheduler. The selected text is compared with the
        // localised "by post" string, and any other text counts as email.
        binding.communicationsToggle.selectedItemPublishSubject
            .observeOn(schedulers.ui())
            .hide()
            .subscribe { selectedText ->
                val marketingPreference: MarketingPreferenceUi
                val event: String
                if (selectedText == getString(R.string.contact_preferences_by_post)) {
                    marketingPreference = MarketingPreferenceUi.POST
                    event = "post"
                } else {
                    marketingPreference = MarketingPreferenceUi.EMAIL
                    event = "email"
                }
                // The analytics category is built from the meter type, so any value other than
                // "Electricity" is logged as gas.
                jarvis.logAnalyticsEvent(
                    ToggleSwitchEvent(
                        if (meterType == "Electricity") "payg electricity communications" else "payg gas communications",
                        event
                    )
                )
                viewModel.inputs.setCommunicationType(marketingPreference)
            }
            .addTo(subscriptions)

        // Saving only starts the request through loadPremises with the meter type; the result
        // arrives later through observePreferencesSaved.
        binding.saveChanges.bindClickAction {
            binding.saveChanges.showProgressBackground()
            viewModel.loadPremises(meterType)
        }
    }

    private fun setupOutputListeners() {
        // Each account status emission goes to setUpToggles, which is where the input listeners
        // get bound.
        viewModel.observeAccountStatus().subscribe(::setUpToggles).addTo(subscriptions)
        viewModel.observeSaveEnabled().subscribe {
            binding.saveChanges.isEnabled = it
        }.addTo(subscriptions)
        viewModel.outputs.refreshing().subscribe {
            ViewUtils2.animateAlpha(progressBar, if (it) 1F else 0F)
        }.addTo(subscriptions)
        // Maps the stored preference onto the toggle's positions, with email at 0 and post at 1;
        // null and any other value leave the current selection unchanged.
        viewModel.observeShowPostOption().subscribe {
            if (it != null) {
                when (it) {
                    MarketingPreferenceUi.POST -> binding.communicationsToggle.selectItem(1)
                    MarketingPreferenceUi.EMAIL -> binding.communicationsToggle.selectItem(0)
                    else -> Unit
                }
            }
        }.addTo(subscriptions)
        // A true result leaves the screen through the back action, false stops the button's
        // loading state, and null does nothing.
        viewModel.observePreferencesSaved().subscribe {
            if (it == true) activity?.onBackPressed()
            else if (it == false) binding.saveChanges.stopLoading()
        }.addTo(subscriptions)
    }

}
