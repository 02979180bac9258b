/*
 * Runs the push-notification preferences screen, with one master switch and four sub-switches
 * (meter read, low balance, energy breakdown, bills and pay), each sub-switch inside a container
 * whose visibility the view model controls. For input, each switch's checked-change listener and
 * the save button take a snapshot of every switch's checked state and every container's
 * visibility, put it in a PushNotificationToggleStatesUiModel and pass it to the view model. For
 * output, Rx streams from the view model set visibilities, checked states, save-button enabling,
 * bills-and-pay texts, dialogs, the error view, progress and navigation, and each subscription is
 * added to subscriptions. onResume binds listeners first, then subscribes, then fetches. The
 * returnedFromSettings flag is set when the user is sent to system notification settings, and it
 * makes the next onResume save an all-on model.
 */
package com.fenbelix.edf.view.secondarynav.preferences.notificationsprefs

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.airbnb.lottie.LottieAnimationView
import com.edf.mobile.R
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.analytics.ButtonClickEvent
import com.fenbelix.edf.analytics.PreferencesScreen
import com.fenbelix.edf.analytics.event.ToggleSwitchEvent
import com.fenbelix.edf.bills.mapping.PaymentMethod
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.ui.base.ViewUtils
import com.fenbelix.edf.util2.toVisibility
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView
import com.fenbelix.edf.view.widget.EdfErrorView
import com.fenbelix.edf.view.widget.SuccessDialogHelper
import com.fenbelix.edf.di.payment.ui.NotificationPreferencesViewModel
import com.fenbelix.edf.notifications.state.PreferenceSubToggleState
import com.fenbelix.edf.notifications.state.PushNotificationToggleStatesUiModel
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class NotificationsPreferencesFragment : BaseFragment<NotificationPreferencesViewModel, ViewDataBinding>() {

    /**
     * Injected dialog helper, used only by the success-dialog subscription, whose confirm action
     * hands control back to the view model through onBackPressed.
     */
    @Inject
    lateinit var dialogCreator: SuccessDialogHelper

    /**
     * Layout inflated through simpleLayout, because bindingLayout returns 0 and no data-binding
     * layout is used.
     */
    private val layoutResId: Int = R.layout.fragment_notification_preferences
    /**
     * Created on first access from vmFactory and scoped to this fragment through
     * ViewModelProviders, so later accesses return the same instance.
     */
    override val viewModel: NotificationPreferencesViewModel by lazy { ViewModelProviders.of(this, vmFactory).get(NotificationPreferencesViewModel::class.java) }

    /**
     * Stateless singleton passed as the negative button of the notification-permission dialog. It
     * only dismisses the dialog, so declining leaves returnedFromSettings false and triggers no
     * save.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Holds the last payment method emitted by observePayTexts, and the bills-and-pay listener
     * reads it to pick its analytics label. It starts as UNKNOWN, so a toggle before any emission
     * logs an empty label.
     */
    private var billsAndPayMode = PaymentMethod.UNKNOWN

    /**
     * This only tracks the screen and prepares the toolbar and initial visibilities. Listeners and
     * view-model subscriptions are attached later, in onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackScreen(PreferencesScreen.pushNotifications)
        setupToolbar()
    }

    /**
     * Attaches the five switch listeners and the save-button click. The click reads the live
     * checked state and container visibility of every switch, so what is saved is what the screen
     * shows at that moment.
     */
    private fun setupInputListeners() {
        bindMasterSwitch()
        bindMeterReadSwitch()
        bindLowBalanceSwitch()
        bindBillsAndPaySwitch()
        bindEnergyBreakdownSwitch()

        // Manual saves always send isMasterSwitchedAutomatically = false. Only the
        // return-from-settings path in onResume sends true.
        requireView().findViewById<EdfAnimatedButtonView>(ViewIds.saveButton).setOnClickListener {
            viewModel.saveNotificationPreferences(
                PushNotificationToggleStatesUiModel(
                    masterToggleState = requireView().findViewById<SwitchCompat>(ViewIds.masterSwitch).isChecked,
                    meterReadReminderState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.meterReadContainer).visibility == View.VISIBLE,
                        isOn = requireView().findViewById<SwitchCompat>(ViewIds.meterReadReminderSwitch).isChecked
                    ),
                    lowBalanceAlertState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.lowBalanceAlertContainer).visibility == View.VISIBLE,
                        isOn = requireView().findViewById<SwitchCompat>(ViewIds.lowBalanceAlertSwitch).isChecked
                    ),
                    energyBreakdownState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.energyBreakdownContainer).visibility == View.VISIBLE,
                        isOn = requireView().findViewById<SwitchCompat>(ViewIds.energyBreakdownSwitch).isChecked
                    ),
                    hasBillingStatusState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.billsAndPayContainer).visibility == View.VISIBLE,
                        isOn = requireView().findViewById<SwitchCompat>(ViewIds.billsAndPaySwitch).isChecked
                    ),
                    isMasterSwitchedAutomatically = false
                )
            )
            // The analytics event is logged after the save request has been handed to the view
            // model, whatever the save's outcome.
            jarvis.logAnalyticsEvent(ButtonClickEvent("push notification preferences", "save changes"))
        }
    }

    /**
     * Subscribes to every output stream of the view model and adds each subscription to
     * subscriptions. Each callback calls requireView(), so emissions must arrive while the
     * fragment's view exists, or requireView throws IllegalStateException.
     */
    private fun setupOutputListeners() {
        viewModel
            .observeToggles()
            .subscribe { toggleStates ->
                requireView().findViewById<ConstraintLayout>(ViewIds.meterReadContainer).visibility =
                        toggleStates.meterReadReminderState.isVisible.toVisibility()
                requireView().findViewById<ConstraintLayout>(ViewIds.lowBalanceAlertContainer).visibility =
                        toggleStates.lowBalanceAlertState.isVisible.toVisibility()
                requireView().findViewById<ConstraintLayout>(ViewIds.energyBreakdownContainer).visibility =
                        toggleStates.energyBreakdownState.isVisible.toVisibility()
                requireView().findViewById<ConstraintLayout>(ViewIds.billsAndPayContainer).visibility =
                        toggleStates.hasBillingStatusState.isVisible.toVisibility()

                // When the view model marks the state as set automatically, every listener is
                // removed first. The programmatic isChecked changes then reach neither
                // onToggleStateChanged nor onMasterSwitchChanged and log no toggle analytics.
                if (toggleStates.isMasterSwitchedAutomatically) {
                    // Detach the listeners while the switches are set programmatically, then bind them again
                    requireView().findViewById<SwitchCompat>(ViewIds.masterSwitch).setOnCheckedChangeListener(null)
                    requireView().findViewById<SwitchCompat>(ViewIds.meterReadReminderSwitch).setOnCheckedChangeListener(null)
                    requireView().findViewById<SwitchCompat>(ViewIds.lowBalanceAlertSwitch).setOnCheckedChangeListener(null)
                    requireView().findViewById<SwitchCompat>(ViewIds.billsAndPaySwitch).setOnCheckedChangeListener(null)
                    requireView().findViewById<SwitchCompat>(ViewIds.energyBreakdownSwitch).setOnCheckedChangeListener(null)

                    // These assignments run while no listener is attached, so a changed value here
                    // produces no callback at all.
                    requireView().findViewById<SwitchCompat>(ViewIds.masterSwitch).isChecked = toggleStates.masterToggleState
                    requireView().findViewById<SwitchCompat>(ViewIds.meterReadReminderSwitch).isChecked = toggleStates.meterReadReminderState.isOn
                    requireView().findViewById<SwitchCompat>(ViewIds.lowBalanceAlertSwitch).isChecked = toggleStates.lowBalanceAlertState.isOn
                    requireView().findViewById<SwitchCompat>(ViewIds.billsAndPaySwitch).isChecked = toggleStates.hasBillingStatusState.isOn
                    requireView().findViewById<SwitchCompat>(ViewIds.energyBreakdownSwitch).isChecked = toggleStates.energyBreakdownState.isOn

                    // Listeners are attached again only after all five switches hold their new
                    // values, in the same order as in setupInputListeners.
                    bindMasterSwitch()
                    bindMeterReadSwitch()
                    bindLowBalanceSwitch()
                    bindBillsAndPaySwitch()
                    bindEnergyBreakdownSwitch()
                } else {
                    // Here the listeners stay attached. Assigning the current value fires nothing,
                    // because CompoundButton notifies only on a real change, but a different value
                    // calls back into the view model with a fresh snapshot and logs a toggle
                    // event.
                    requireView().findViewById<SwitchCompat>(ViewIds.masterSwitch).isChecked = toggleStates.masterToggleState
                    requireView().findViewById<SwitchCompat>(ViewIds.meterReadReminderSwitch).isChecked = toggleStates.meterReadReminderState.isOn
                    requireView().findViewById<SwitchCompat>(ViewIds.lowBalanceAlertSwitch).isChecked = toggleStates.lowBalanceAlertState.isOn
                    requireView().findViewById<SwitchCompat>(ViewIds.billsAndPaySwitch).isChecked = toggleStates.hasBillingStatusState.isOn
                    requireView().findViewById<SwitchCompat>(ViewIds.energyBreakdownSwitch).isChecked = toggleStates.energyBreakdownState.isOn
                }

            }.addTo(subscriptions)

        // Drives the save button's enabled state. setupToolbar starts it disabled, so it stays
        // disabled until this stream emits true.
        viewModel
            .observeSaveButton()
            .subscribe { status ->
                requireView().findViewById<EdfAnimatedButtonView>(ViewIds.saveButton).isEnabled = status
            }.addTo(subscriptions)

        viewModel
            .observePayTexts()
            .subscribe {
                // Stored before the when, so the analytics label follows the latest emission even
                // when that value gets no text update below.
                billsAndPayMode = it

                // DD selects the bills-and-pay description and label, and CC selects the
                // bills-alerts pair. Any other value keeps whatever texts the views already show.
                when (it) {

                    PaymentMethod.DD -> {
                        requireView().findViewById<TextView>(ViewIds.billsAndPayDescriptionText).text =
                            getString(R.string.notifications_preferences_bills_and_pay_switch_description)
                        requireView().findViewById<SwitchCompat>(ViewIds.billsAndPaySwitch).text =
                            getString(R.string.notifications_preferences_bills_and_pay_switch_label)
                    }

                    PaymentMethod.CC -> {
                        requireView().findViewById<TextView>(ViewIds.billsAndPayDescriptionText).text =
                            getString(R.string.notifications_preferences_bills_alerts_switch_description)
                        requireView().findViewById<SwitchCompat>(ViewIds.billsAndPaySwitch).text =
                            getString(R.string.notifications_preferences_bills_alerts_switch_label)
                    }

                    else -> Unit
                }
            }.addTo(subscriptions)

        // If the fragment has no host activity when this emits, no dialog is shown. Confirming the
        // dialog calls viewModel.onBackPressed().
        viewModel
            .observeSuccessDialog()
            .subscribe {
                (activity)?.let {
                    dialogCreator.showSuccessDialog(
                        activity = it,
                        message = getString(R.string.change_account_details_success),
                        onConfirmAction = {
                            viewModel.onBackPressed()
                        }
                    )
                }
            }.addTo(subscriptions)

        viewModel
            .observeError()
            .subscribe {
                // An error replaces the whole form: the container and the save button are hidden
                // and the error view is shown with its message. Within this class only
                // setupToolbar makes them visible again.
                requireView().findViewById<ConstraintLayout>(ViewIds.notificationPreferencesContainer).visibility = View.GONE
                requireView().findViewById<EdfAnimatedButtonView>(ViewIds.saveButton).visibility = View.GONE
                requireView().findViewById<EdfErrorView>(ViewIds.errorView).apply {
                    visibility = View.VISIBLE
                    setText(getString(R.string.notification_preferences_error))
                }
            }.addTo(subscriptions)

        // Each emission opens a dialog offering to take the user to the system's notification
        // settings for this app.
        viewModel
            .observeNotificationPermission()
            .subscribe {
                showNotificationDialog()
            }.addTo(subscriptions)

        // The progress animation fades to alpha 1 while refreshing and to 0 otherwise. All five
        // switches are disabled during a refresh so they cannot be toggled mid-load. The save
        // button is left to observeSaveButton.
        viewModel
            .refreshing()
            .subscribe { isRefreshing ->
                requireView().findViewById<LottieAnimationView>(ViewIds.progressBar).apply { ViewUtils.animateAlpha(this, if (isRefreshing) 1f else 0f) }
                requireView().findViewById<SwitchCompat>(ViewIds.masterSwitch).apply { isEnabled = !isRefreshing }
                requireView().findViewById<SwitchCompat>(ViewIds.meterReadReminderSwitch).apply { isEnabled = !isRefreshing }
                requireView().findViewById<SwitchCompat>(ViewIds.lowBalanceAlertSwitch).apply { isEnabled = !isRefreshing }
                requireView().findViewById<SwitchCompat>(ViewIds.billsAndPaySwitch).apply { isEnabled = !isRefreshing }
                requireView().findViewById<SwitchCompat>(ViewIds.energyBreakdownSwitch).apply { isEnabled = !isRefreshing }
            }.addTo(subscriptions)

        viewModel
            .navigate()
            .subscribe {
                // Each emitted destination is passed to navigateTo, and its Boolean result is not
                // used here.
                navigateTo(it)
            }.addTo(subscriptions)
    }

    /**
     * The snapshot uses the callback's new value for bills and pay and reads every other switch
     * and container from the views. It goes to onToggleStateChanged, not onMasterSwitchChanged.
     */
    private fun bindBillsAndPaySwitch() {
        requireView().findViewById<SwitchCompat>(ViewIds.billsAndPaySwitch).setOnCheckedChangeListener { _, bool ->
            viewModel.onToggleStateChanged(
                PushNotificationToggleStatesUiModel(
                    masterToggleState = requireView().findViewById<SwitchCompat>(ViewIds.masterSwitch).isChecked,
                    meterReadReminderState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.meterReadContainer).visibility == View.VISIBLE,
                        isOn = requireView().findViewById<SwitchCompat>(ViewIds.meterReadReminderSwitch).isChecked
                    ),
                    lowBalanceAlertState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.lowBalanceAlertContainer).visibility == View.VISIBLE,
                        isOn = requireView().findViewById<SwitchCompat>(ViewIds.lowBalanceAlertSwitch).isChecked
                    ),
                    energyBreakdownState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.energyBreakdownContainer).visibility == View.VISIBLE,
                        isOn = requireView().findViewById<SwitchCompat>(ViewIds.energyBreakdownSwitch).isChecked
                    ),
                    hasBillingStatusState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.billsAndPayContainer).visibility == View.VISIBLE,
                        isOn = bool
                    ),
                    isMasterSwitchedAutomatically = false
                )
            )
            // The label depends on billsAndPayMode: DD gives "bill generated/payment due", CC
            // gives "bill generated", and anything else gives an empty string. The previous value
            // is taken as the opposite of the new one; for bool = true it logs previous "off" and
            // new "on".
            jarvis.logAnalyticsEvent(ToggleSwitchEvent(
                    when (billsAndPayMode) {
                        PaymentMethod.DD -> "bill generated/payment due"
                        PaymentMethod.CC -> "bill generated"
                        else -> ""
                    },
                    previousValue = if (!bool) "on" else "off",
                    newValue = if (!bool) "off" else "on"
            ))
        }
    }

    /**
     * Same snapshot pattern as the other sub-switches, with the callback value for energy
     * breakdown. Analytics records it under the label "energyhub".
     */
    private fun bindEnergyBreakdownSwitch() {
        requireView().findViewById<SwitchCompat>(ViewIds.energyBreakdownSwitch).setOnCheckedChangeListener { _, bool ->
            viewModel.onToggleStateChanged(
                PushNotificationToggleStatesUiModel(
                    masterToggleState = requireView().findViewById<SwitchCompat>(ViewIds.masterSwitch).isChecked,
                    meterReadReminderState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.meterReadContainer).visibility == View.VISIBLE,
                        isOn = requireView().findViewById<SwitchCompat>(ViewIds.meterReadReminderSwitch).isChecked
                    ),
                    lowBalanceAlertState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.lowBalanceAlertContainer).visibility == View.VISIBLE,
                        isOn = requireView().findViewById<SwitchCompat>(ViewIds.lowBalanceAlertSwitch).isChecked
                    ),
                    energyBreakdownState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.energyBreakdownContainer).visibility == View.VISIBLE,
                        isOn = bool
                    ),
                    hasBillingStatusState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.billsAndPayContainer).visibility == View.VISIBLE,
                        isOn = requireView().findViewById<SwitchCompat>(ViewIds.billsAndPaySwitch).isChecked
                    ),
                    isMasterSwitchedAutomatically = false
                )
            )
            jarvis.logAnalyticsEvent(ToggleSwitchEvent(
                    "energyhub",
                    previousValue = if (!bool) "on" else "off",
                    newValue = if (!bool) "off" else "on"
            ))
        }
    }

    /**
     * Same snapshot pattern, using the callback value for the low-balance switch and the live view
     * state for the others.
     */
    private fun bindLowBalanceSwitch() {
        requireView().findViewById<SwitchCompat>(ViewIds.lowBalanceAlertSwitch).setOnCheckedChangeListener { _, bool ->
            viewModel.onToggleStateChanged(
                PushNotificationToggleStatesUiModel(
                    masterToggleState = requireView().findViewById<SwitchCompat>(ViewIds.masterSwitch).isChecked,
                    meterReadReminderState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.meterReadContainer).visibility == View.VISIBLE,
                        isOn = requireView().findViewById<SwitchCompat>(ViewIds.meterReadReminderSwitch).isChecked
                    ),
                    lowBalanceAlertState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.lowBalanceAlertContainer).visibility == View.VISIBLE,
                        isOn = bool
                    ),
                    energyBreakdownState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.energyBreakdownContainer).visibility == View.VISIBLE,
                        isOn = requireView().findViewById<SwitchCompat>(ViewIds.energyBreakdownSwitch).isChecked
                    ),
                    hasBillingStatusState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.billsAndPayContainer).visibility == View.VISIBLE,
                        isOn = requireView().findViewById<SwitchCompat>(ViewIds.billsAndPaySwitch).isChecked
                    ),
                    isMasterSwitchedAutomatically = false
                )
            )
            jarvis.logAnalyticsEvent(ToggleSwitchEvent(
                    "low balance alert",
                    previousValue = if (!bool) "on" else "off",
                    newValue = if (!bool) "off" else "on"
            ))
        }
    }

    /**
     * Only the master switch reports to onMasterSwitchChanged. It puts the new value in
     * masterToggleState and reads all four sub-switches as they currently are. The view model's
     * reply can come back with isMasterSwitchedAutomatically set, which takes the
     * detach-and-rebind path above.
     */
    private fun bindMasterSwitch() {
        requireView().findViewById<SwitchCompat>(ViewIds.masterSwitch).setOnCheckedChangeListener { _, bool ->
            viewModel.onMasterSwitchChanged(
                PushNotificationToggleStatesUiModel(
                    masterToggleState = bool,
                    meterReadReminderState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.meterReadContainer).visibility == View.VISIBLE,
                        isOn = requireView().findViewById<SwitchCompat>(ViewIds.meterReadReminderSwitch).isChecked
                    ),
                    lowBalanceAlertState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.lowBalanceAlertContainer).visibility == View.VISIBLE,
                        isOn = requireView().findViewById<SwitchCompat>(ViewIds.lowBalanceAlertSwitch).isChecked
                    ),
                    energyBreakdownState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.energyBreakdownContainer).visibility == View.VISIBLE,
                        isOn = requireView().findViewById<SwitchCompat>(ViewIds.energyBreakdownSwitch).isChecked
                    ),
                    hasBillingStatusState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.billsAndPayContainer).visibility == View.VISIBLE,
                        isOn = requireView().findViewById<SwitchCompat>(ViewIds.billsAndPaySwitch).isChecked
                    ),
                    isMasterSwitchedAutomatically = false
                )
            )
            jarvis.logAnalyticsEvent(ToggleSwitchEvent(
                    "allow push notifications",
                    previousValue = if (!bool) "on" else "off",
                    newValue = if (!bool) "off" else "on"
            ))
        }
    }

    /**
     * Same snapshot pattern, using the callback value for meter read reminders.
     */
    private fun bindMeterReadSwitch() {
        requireView().findViewById<SwitchCompat>(ViewIds.meterReadReminderSwitch).setOnCheckedChangeListener { _, bool ->
            viewModel.onToggleStateChanged(
                PushNotificationToggleStatesUiModel(
                    masterToggleState = requireView().findViewById<SwitchCompat>(ViewIds.masterSwitch).isChecked,
                    meterReadReminderState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.meterReadContainer).visibility == View.VISIBLE,
                        isOn = bool
                    ),
                    lowBalanceAlertState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.lowBalanceAlertContainer).visibility == View.VISIBLE,
                        isOn = requireView().findViewById<SwitchCompat>(ViewIds.lowBalanceAlertSwitch).isChecked
                    ),
                    energyBreakdownState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.energyBreakdownContainer).visibility == View.VISIBLE,
                        isOn = requireView().findViewById<SwitchCompat>(ViewIds.energyBreakdownSwitch).isChecked
                    ),
                    hasBillingStatusState = PreferenceSubToggleState(
                        isVisible = requireView().findViewById<ConstraintLayout>(ViewIds.billsAndPayContainer).visibility == View.VISIBLE,
                        isOn = requireView().findViewById<SwitchCompat>(ViewIds.billsAndPaySwitch).isChecked
                    ),
                    isMasterSwitchedAutomatically = false
                )
            )
            jarvis.logAnalyticsEvent(ToggleSwitchEvent(
                    "meter read reminders",
                    previousValue = if (!bool) "on" else "off",
                    newValue = if (!bool) "off" else "on"
            ))
        }
    }

    /**
     * Installs the toolbar as the support action bar, wires it to the nav controller, and resets
     * the form to its starting look: container and save button visible, error view hidden, save
     * disabled. The casts require the host activity to be an AppCompatActivity.
     */
    private fun setupToolbar() {
        requireView().findViewById<Toolbar>(ViewIds.toolbar).also {
            it.title = getString(R.string.notifications_preferences_title)
            (activity as AppCompatActivity).setSupportActionBar(it)
            // Wiring the action bar to the nav controller gives it the navigation controller's up
            // behaviour for this destination.
            NavigationUI.setupActionBarWithNavController(
                    activity as AppCompatActivity,
                    findNavController())
            requireView().findViewById<ConstraintLayout>(ViewIds.notificationPreferencesContainer).visibility = View.VISIBLE
            requireView().findViewById<EdfAnimatedButtonView>(ViewIds.saveButton).run {
                // Applies the save-changes label and the orange primary style with custom progress
                // before the button is made visible.
                setButtonType(R.string.save_changes_button,
                        buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS)
                requireView().findViewById<EdfAnimatedButtonView>(ViewIds.saveButton).visibility = View.VISIBLE
            }
            requireView().findViewById<EdfErrorView>(ViewIds.errorView).apply { visibility = View.GONE }
            // Disabled until observeSaveButton emits true, which covers the period before any
            // fetch or change.
            requireView().findViewById<EdfAnimatedButtonView>(ViewIds.saveButton).apply { isEnabled = false }
        }
    }

    // No data-binding layout: the screen is inflated from getSimpleLayout()
    override val bindingLayout: Int get() {
        return 0
    }

    /**
     * Returns layoutResId, which gives the base class a plain layout to inflate because
     * bindingLayout is 0.
     */
    override val simpleLayout: Int? get() = layoutResId

    /**
     * Listeners are bound before subscriptions, and both come before the fetch, so the fetched
     * states reach live subscribers. Any switch changes the fetch causes then go through the
     * isChecked paths in setupOutputListeners.
     */
    override fun onResume() {
        super.onResume()
        setupInputListeners()
        setupOutputListeners()
        viewModel.fetchNotificationPreferenceStates(true)
        // True only after the user chose OK in the permission dialog and left for system settings.
        // On the first resume after that trip, every preference is saved as visible and on, with
        // the master marked as switched automatically.
        if (returnedFromSettings) {
            viewModel.saveNotificationPreferences(
                    PushNotificationToggleStatesUiModel(
                            masterToggleState = true,
                            meterReadReminderState = PreferenceSubToggleState(
                                    isVisible = true,
                                    isOn = true
                            ),
                            lowBalanceAlertState = PreferenceSubToggleState(
                                    isVisible = true,
                                    isOn = true
                            ),
                            energyBreakdownState = PreferenceSubToggleState(
                                    isVisible = true,
                                    isOn = true
                            ),
                            hasBillingStatusState = PreferenceSubToggleState(
                                    isVisible = true,
                                    isOn = true
                            ),
                            isMasterSwitchedAutomatically = true
                    )
            )
            // Cleared right after the save, so later resumes only fetch and do not save everything
            // as on again.
            returnedFromSettings = false
        }
    }

    /**
     * The when must cover every Destination subtype. BackDestination, the only case here,
     * navigates up and returns navigateUp()'s result.
     */
    private fun navigateTo(destination: NotificationPreferencesViewModel.Destination): Boolean {
        return when (destination) {
            is NotificationPreferencesViewModel.Destination.BackDestination -> findNavController().navigateUp()
        }
    }

    /**
     * Builds the permission dialog. OK opens the system's per-app notification settings, and
     * "don't allow" only dismisses it.
     */
    private fun showNotificationDialog() {

        AlertDialog.Builder(activity)
            .setTitle(R.string.activate_notifications_dialog_title)
            .setMessage(R.string.activate_notifications_setting_message)
            .setPositiveButton(R.string.ok) { _, _ ->
                val intent = Intent()
                // ACTION_APP_NOTIFICATION_SETTINGS, with EXTRA_APP_PACKAGE set to this app's
                // package name, opens the notification page for this app only.
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE,
                        activity?.application?.packageName)
                // Set before startActivity, so the flag is already true when onResume runs as the
                // user comes back.
                returnedFromSettings = true
                startActivity(intent)

            }
            .setNegativeButton(R.string.dont_allow, DismissClickListener)
            .show()
    }

    /**
     * Set by the permission dialog's OK button and reset by onResume after the automatic all-on
     * save.
     */
    private var returnedFromSettings: Boolean = false
}
