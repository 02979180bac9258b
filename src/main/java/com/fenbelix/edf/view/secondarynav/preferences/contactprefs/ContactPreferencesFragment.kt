/*
 * Displays and edits a customer's contact preferences: how bills are delivered, how meter-reading
 * reminders are sent, and which marketing channels are allowed. In onCreate the view model's
 * inputs are initialised. In onResume the fragment subscribes to its outputs. Each account-status
 * emission runs setUpToggles, which fills the toggles and switches and then attaches the input
 * listeners that push user changes back into the view model. Pressing save starts a progress
 * state, and preferencesSavedStream either closes the screen or stops the loading. Every Rx
 * subscription is added to the shared subscriptions container.
 */
package com.fenbelix.edf.view.secondarynav.preferences.contactprefs

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.edf.mobile.R
import com.fenbelix.edf.analytics.ContactPreferencesScreen
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.binding.SettingsBinding
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.MarketingConsentUi
import com.fenbelix.edf.domain.premise.model.contract.MarketingPreferenceUi
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.ui.base.ViewUtils
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView
import com.fenbelix.edf.marketing.MarketingPreferencesViewModel
import androidx.navigation.ui.NavigationUI
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_contact_preferences.*

private val SettingsBinding.billsToggle get() = firstToggle
/**
 * These extension properties give screen-specific names to the generic SettingsBinding views;
 * billsToggle, defined just above, is firstToggle.
 */
private val SettingsBinding.meterToggle get() = secondToggle
private val SettingsBinding.saveChanges get() = animatedButton
private val SettingsBinding.switchAllowMessages get() = switchOne
private val SettingsBinding.switchDirectMail get() = switchTwo
private val SettingsBinding.switchEmailSms get() = switchThree
private val SettingsBinding.switchTelephone get() = switchFour

class ContactPreferencesFragment : BaseFragment<MarketingPreferencesViewModel, SettingsBinding>() {

    /**
     * Kept as a separate lazy so the view model is built through vmFactory with this fragment as
     * owner on first access, which happens in onCreate.
     */
    private val viewModelLazy = lazy { ViewModelProviders.of(this, vmFactory).get(MarketingPreferencesViewModel::class.java) }
    override val viewModel: MarketingPreferencesViewModel by viewModelLazy
    override val bindingLayout: Int = R.layout.fragment_contact_preferences
    override val screenEvent: Screen = ContactPreferencesScreen.contactPreferences

    /**
     * Builds option lists and initial selections from the account status, then wires listeners;
     * selection indices below must match the order of the chosen string array.
     */
    private fun setUpToggles(accountStatusUiModel: AccountStatusUiModel) {

        // Branch order matters: online customers get email-only bill options and the feedback
        // label; otherwise any smart-meter contract also gives email-only options; only the
        // remaining customers get the full option array. Example: a non-online customer with one
        // smart-meter contract gets the email array but no feedback label.
        if (accountStatusUiModel.isOnlineCustomer) {
            billsToggle.setToggleOptions(resources.getStringArray(R.array.preferences_bills_email))
            preferencesBillsFeedback.visibility = View.VISIBLE
        } else if (accountStatusUiModel.contracts.any { it.isSmartMeter }) {
            billsToggle.setToggleOptions(resources.getStringArray(R.array.preferences_bills_email))
        } else {
            billsToggle.setToggleOptions(resources.getStringArray(R.array.preferences_bills_options))
        }

        // The meter-reading section is made visible only when at least one contract is not a smart
        // meter; with no contracts or only smart meters this code leaves it untouched.
        if (accountStatusUiModel.contracts.any { !it.isSmartMeter }) {
            meterReadingContainer.visibility = View.VISIBLE
            meterDivider.visibility = View.VISIBLE

            // With a registered phone, SMS is offered. Example: a non-online customer with
            // readReminder SMS uses the extended array and selects index 2.
            if (accountStatusUiModel.isPhoneNumberRegistered) {
                if (accountStatusUiModel.isOnlineCustomer) {
                    binding.meterToggle.setToggleOptions(resources.getStringArray(R.array.preferences_meter_options_email_sms))
                    // A readReminder not among the shown options is only logged, and no index is
                    // selected.
                    when (accountStatusUiModel.readReminder) {
                        MarketingPreferenceUi.EMAIL ->
                            binding.meterToggle.selectIndex(0)
                        MarketingPreferenceUi.SMS ->
                            binding.meterToggle.selectIndex(1)
                        else -> jarvis.logObject("Toggle value not presentable: ${accountStatusUiModel.readReminder}")
                    }
                } else {
                    binding.meterToggle.setToggleOptions(resources.getStringArray(R.array.preferences_meter_options_extended))
                    when (accountStatusUiModel.readReminder) {
                        MarketingPreferenceUi.EMAIL ->
                            binding.meterToggle.selectIndex(0)
                        MarketingPreferenceUi.POST ->
                            binding.meterToggle.selectIndex(1)
                        MarketingPreferenceUi.SMS ->
                            binding.meterToggle.selectIndex(2)
                        else -> jarvis.logObject("Toggle value not presentable: ${accountStatusUiModel.readReminder}")
                    }
                }
            } else {
                // Without a phone number an online customer gets a single email option and index 0
                // is selected whatever readReminder holds.
                if (accountStatusUiModel.isOnlineCustomer) {
                    binding.meterToggle.setToggleOptions(resources.getStringArray(R.array.preferences_meter_options_email))
                    binding.meterToggle.selectIndex(0)
                } else {
                    binding.meterToggle.setToggleOptions(resources.getStringArray(R.array.preferences_meter_options_email_post))
                    when (accountStatusUiModel.readReminder) {
                        MarketingPreferenceUi.EMAIL ->
                            binding.meterToggle.selectIndex(0)
                        MarketingPreferenceUi.POST ->
                            binding.meterToggle.selectIndex(1)
                        else -> jarvis.logObject("Toggle value not presentable: ${accountStatusUiModel.readReminder}")
                    }
                }
            }
        }

        // A switch is checked only for OPT_IN; every other consent value leaves it unchecked.
        binding.switchEmailSms.isChecked = accountStatusUiModel.marketingEmail == MarketingConsentUi.OPT_IN
        binding.switchDirectMail.isChecked = accountStatusUiModel.marketingMail == MarketingConsentUi.OPT_IN
        binding.switchTelephone.isChecked = accountStatusUiModel.marketingTelephone == MarketingConsentUi.OPT_IN

        // The master switch reflects whether any single channel is opted in; if none is, the three
        // channel switches are hidden and unchecked.
        val allowMessages = (binding.switchEmailSms.isChecked || binding.switchDirectMail.isChecked || binding.switchTelephone.isChecked)
        binding.switchAllowMessages.isChecked = allowMessages

        if (!allowMessages) {
            applyMarketingSwitches(false)
        }

        // Listeners are attached only after the switches and toggles hold their initial values.
        setupInputListeners()

        // The view model's allow-messages output drives the channel switches, so turning the
        // master switch on checks all three and turning it off unchecks and hides them.
        viewModel.allowMessagesStream().subscribe { checked -> applyMarketingSwitches(checked) }
            .addTo(subscriptions)
    }

    /**
     * Visibility and checked state always change together, so a hidden channel switch is never
     * left checked.
     */
    private fun applyMarketingSwitches(isChecked: Boolean) {
        binding.switchEmailSms.visibility = if (isChecked) View.VISIBLE else View.GONE
        binding.switchEmailSms.isChecked = isChecked
        binding.switchDirectMail.visibility = if (isChecked) View.VISIBLE else View.GONE
        binding.switchDirectMail.isChecked = isChecked
        binding.switchTelephone.visibility = if (isChecked) View.VISIBLE else View.GONE
        binding.switchTelephone.isChecked = isChecked
    }

    /**
     * Casts the host activity to AppCompatActivity, which must hold for the cast to succeed, and
     * links its action bar to the navigation controller for up navigation.
     */
    private fun setupToolbar() {
        toolbar.title = getString(R.string.contact_preferences)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        NavigationUI.setupActionBarWithNavController(activity as AppCompatActivity, findNavController())
        binding.saveChanges.setButtonType(
            R.string.contact_preferences_save_button,
            buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS
        )
    }

    private fun setupInputListeners() {
        bindSwitchChanges(binding.switchAllowMessages) { viewModel.setAllowMessages(it) }
        bindSwitchChanges(binding.switchEmailSms) { viewModel.setEmailSmsConsent(it) }
        bindSwitchChanges(binding.switchDirectMail) { viewModel.setDirectMailConsent(it) }
        bindSwitchChanges(binding.switchTelephone) { viewModel.setTelephoneConsent(it) }

        // distinctUntilChanged drops repeated emissions of the same label. Only the exact by-post
        // string maps to POST, and any other label, including an email one, maps to EMAIL.
        binding.billsToggle.selectedItemPublishSubject
            .observeOn(schedulers.ui())
            .distinctUntilChanged()
            .subscribe {
                val marketingPreference = if (it == getString(R.string.contact_preferences_by_post))
                    MarketingPreferenceUi.POST
                else
                    MarketingPreferenceUi.EMAIL
                with(viewModel.asInputs())
                {
                    setBillType(marketingPreference)
                }
            }
            .addTo(subscriptions)

        binding.meterToggle.selectedItemPublishSubject
            .observeOn(schedulers.ui())
            .distinctUntilChanged()
            .subscribe {
                // Labels are matched against localised strings: email gives EMAIL, post gives
                // POST, and any other label falls through to SMS.
                val marketingPreference = when {
                    it == getString(R.string.contact_preferences_by_email) ->
                        MarketingPreferenceUi.EMAIL
                    it == getString(R.string.contact_preferences_by_post) ->
                        MarketingPreferenceUi.POST
                    else ->
                        MarketingPreferenceUi.SMS
                }
                with(viewModel.asInputs())
                {
                    setReadReminder(marketingPreference)
                }
            }
            .addTo(subscriptions)

        // The button shows progress and calls loadPremises; the outcome arrives later through
        // preferencesSavedStream.
        bindClickAction(binding.saveChanges) {
            with(binding.saveChanges) { showProgressBackground() }
            viewModel.loadPremises()
        }
    }

    private fun setupOutputListeners() {
        // Every account-status emission rebuilds the toggles and switches through setUpToggles.
        viewModel.accountStatusStream().subscribe(this::setUpToggles)
            .addTo(subscriptions)

        with(viewModel) {
            saveButtonEnabledStream().subscribe { enabled -> binding.saveChanges.isEnabled = enabled }
                .addTo(subscriptions)
            // The progress bar is shown or hidden through alpha rather than visibility, so it
            // keeps its place in the layout.
            outputs.refreshing()
                .subscribe { refreshing ->
                    ViewUtils.setAlpha(progress_bar, if (refreshing) 1f else 0f)
                }
                .addTo(subscriptions)

            // Sets the bills toggle from the view model, with EMAIL at index 0 and POST at index
            // 1; other values leave the selection unchanged.
            showPostOptionStream().subscribe {
                when (it) {
                    MarketingPreferenceUi.EMAIL ->
                        binding.billsToggle.selectIndex(0)
                    MarketingPreferenceUi.POST ->
                        binding.billsToggle.selectIndex(1)
                    else -> {
                        // do nothing
                    }
                }
            }
                .addTo(subscriptions)

            // true navigates back as if the user pressed back; false stops the button's loading so
            // the user can try again; any other value does nothing.
            preferencesSavedStream().subscribe { if (it == true) activity?.onBackPressed() else if (it == false) binding.saveChanges.stopLoading() }
                .addTo(subscriptions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init runs once per fragment creation, before any output subscriptions exist.
        viewModel.asInputs().run {
            init()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, adding the output subscriptions to the same subscriptions
        // container.
        setupOutputListeners()
        setupToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
