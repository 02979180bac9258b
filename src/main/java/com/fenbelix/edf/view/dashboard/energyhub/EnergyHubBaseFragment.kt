/*
 * Shows the energy hub status screen. The view model's output streams decide which buttons,
 * messages, progress animation and error view are visible, and button clicks go back to it as
 * inputs. On every resume the fragment subscribes to the outputs, then binds the click handlers,
 * then calls viewModel.onResume(). A scenario value picks the analytics screen, the explanatory
 * text and whether the smart meter block shows. A flag allows only one notification permission
 * dialog at a time, and its OK button opens the system notification settings for this app.
 */
package com.fenbelix.edf.view.dashboard.energyhub

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.airbnb.lottie.LottieAnimationView
import com.edf.mobile.R
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.analytics.ButtonClickEvent
import com.fenbelix.edf.analytics.EnergyHubScreen
import com.fenbelix.edf.data.enegergyHubEligibility.EnergyHubScenario
import com.fenbelix.edf.dashboard.energyhub.ButtonState
import com.fenbelix.edf.dashboard.energyhub.NotificationsEnergyHubPresenter
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.util2.CustomTabsLauncher
import com.fenbelix.edf.util2.toVisibility
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView
import com.fenbelix.edf.view.widget.EdfButtonView
import com.fenbelix.edf.view.widget.EdfErrorView
import io.reactivex.rxkotlin.addTo

class EnergyHubBaseFragment: BaseFragment<NotificationsEnergyHubPresenter, ViewDataBinding>() {

    override val screenEvent: EnergyHubScreen = EnergyHubScreen.energyHub

    override val bindingLayout: Int = 0

    override val simpleLayout: Int? = R.layout.fragment_energy_hub_base

    override fun onResume() {
        super.onResume()

        // Outputs are subscribed and clicks bound before viewModel.onResume(), so whatever that
        // call emits finds the listeners already attached. Both setups run on every resume, and
        // each run adds new subscriptions to subscriptions.
        setupOutputListeners()
        setupInputListeners()
        viewModel.onResume()
    }

    override val viewModel by lazy {
        // The presenter is fetched through vmFactory and scoped to this fragment.
        ViewModelProviders.of(this, vmFactory).get(NotificationsEnergyHubPresenter::class.java)
    }

    private val navController by lazy {
        // The controller is looked up from the activity's content_fragment host on first
        // navigation rather than at construction, when no activity may be attached yet.
        Navigation.findNavController(requireActivity(), R.id.content_fragment)
    }

    /**
     * Keeps repeated showNotificationDialog emissions from stacking several dialogs. Closing the
     * dialog in any way resets it so the dialog can appear again later.
     */
    private var notificationDialogShown = false

    // region INPUTS
    private fun setupInputListeners() {
        // The turn-on button is styled as an orange-bordered secondary button before its click is
        // bound.
        val turnOnNotification = requireView().findViewById<EdfAnimatedButtonView>(ViewIds.turnOnNotification)
        turnOnNotification.setButtonType(
            R.string.turn_on_notification,
            buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.SECONDARY_ORANGE_BORDER
        )

        val goToEnergyHub = requireView().findViewById<EdfButtonView>(ViewIds.goToEnergyHub)
        goToEnergyHub.bindClickAction {
            viewModel.asInputs()
            // The click only calls the view model. Any visible result must arrive through the
            // output streams subscribed in setupOutputListeners.
            viewModel.onGoToEnergyHub()
        }

        turnOnNotification.bindClickAction {
            // The analytics event is logged before onTurnOnNotifications() runs, so it is recorded
            // whatever that call does.
            setupJarvisClick()
            viewModel.asInputs()
            viewModel.onTurnOnNotifications()
        }

        val askedMeToSubmitButton = requireView().findViewById<EdfButtonView>(ViewIds.askedMeToSubmitButton)
        askedMeToSubmitButton.bindClickAction {
            val bundle =
                Bundle()
            // The readings destination receives comingFromEnergyHub = true in its arguments. This
            // click bypasses the view model entirely.
            bundle.putBoolean("comingFromEnergyHub", true)
            navigateTo(R.id.goToReadingsFragmentFromEnergyHub, bundle)
        }
    }

    /**
     * Bundle and options default to null, so callers name only the action id. Every navigation
     * goes through the single controller found on the activity.
     */
    private fun navigateTo(id: Int, bundle: Bundle? = null, navOptions: NavOptions? = null) {
        navController.navigate(id, bundle, navOptions)
    }

    private fun setupJarvisClick() {
        // Sends a click event labelled EnergyHub with the button label Turn on notifications.
        jarvis.logAnalyticsEvent(ButtonClickEvent("EnergyHub", "Turn on notifications"))
    }
    // endregion

    // region OUTPUTS
    private fun setupOutputListeners() {
        // Every callback below reaches its views through requireView(), which throws when the
        // fragment has no view. So these streams must emit only while the view exists.
        viewModel.asOutputs()
        viewModel.energyHubUrl()
            .subscribe {
                // Each emitted URL opens in a custom tab on the host activity, so two emissions
                // open two tabs.
                CustomTabsLauncher.openCustomTab(
                    context = requireActivity(),
                    pageUrl = it
                )
            }
            .addTo(subscriptions)

        viewModel.asOutputs()
        viewModel.turnOnButtonVisible()
            .subscribe {
                // The notification button is shown only while turnOnButtonVisible emits true.
                requireView().findViewById<EdfAnimatedButtonView>(ViewIds.turnOnNotification).visibility = it.toVisibility()
            }
            .addTo(subscriptions)

        viewModel.asOutputs()
        viewModel.goToEnergyHubVisible()
            .subscribe {
                // Visibility follows the emitted boolean directly, as for the turn-on button. The
                // error stream also forces this button visible.
                requireView().findViewById<EdfButtonView>(ViewIds.goToEnergyHub).visibility = it.toVisibility()
            }
            .addTo(subscriptions)

        viewModel.asOutputs()
        viewModel.scenario()
            .subscribe {
                // Every scenario emission rewrites the message and the smart meter visibility and
                // tracks a screen, so a repeated scenario is tracked again.
                showScenario(it)
            }
            .addTo(subscriptions)

        viewModel.asOutputs()
        viewModel.notificationPermissionDialog()
            .subscribe {
                // The emitted value is ignored. showNotificationDialog drops the call while its
                // dialog is already open.
                showNotificationDialog()
            }
            .addTo(subscriptions)

        viewModel.asOutputs()
        viewModel.buttonState()
            .subscribe {
                // Only the three listed states change the turn-on button. Any other state leaves
                // it as it was.
                when (it) {
                    ButtonState.BUTTON_IN_PROGRESS_STATE -> {
                        requireView().findViewById<EdfAnimatedButtonView>(ViewIds.turnOnNotification).showSecondaryProgress()
                    }
                    ButtonState.BUTTON_DONE -> requireView().findViewById<EdfAnimatedButtonView>(ViewIds.turnOnNotification).showSecondaryCompleteIcon()
                    ButtonState.BUTTON_DONE_CLOSE_ACTION -> requireView().findViewById<EdfAnimatedButtonView>(ViewIds.turnOnNotification).showSecondaryCompleteState()
                    else -> {
                    }
                }
            }.addTo(subscriptions)

        viewModel.asOutputs()
        viewModel.error()
            .subscribe { code ->
                trackScreen(EnergyHubScreen.error)
                // On an error the detail text and the turn-on button are hidden, the go-to button
                // is forced visible, and the code goes straight to the error view. A later true
                // from turnOnButtonVisible would show the turn-on button again, because nothing
                // here blocks it.
                requireView().findViewById<TextView>(ViewIds.detailTextMessage).visibility = View.GONE
                requireView().findViewById<EdfAnimatedButtonView>(ViewIds.turnOnNotification).visibility = View.GONE
                requireView().findViewById<EdfButtonView>(ViewIds.goToEnergyHub).visibility = View.VISIBLE
                val error = requireView().findViewById<EdfErrorView>(ViewIds.errorView)
                error.visibility = View.VISIBLE
                error.setText(code)
            }
            .addTo(subscriptions)

        viewModel.asOutputs()
        viewModel.refreshing()
            .subscribe(
                {
                    // True swaps the content layout for the progress animation, and false swaps
                    // them back. After any emission exactly one of the two is visible.
                    if (it) {
                        requireView().findViewById<LottieAnimationView>(ViewIds.progressBar).visibility =
                            View.VISIBLE
                        requireView().findViewById<ConstraintLayout>(ViewIds.descriptionWithButtonLayout).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<LottieAnimationView>(ViewIds.progressBar).visibility =
                            View.GONE
                        requireView().findViewById<ConstraintLayout>(ViewIds.descriptionWithButtonLayout).visibility =
                            View.VISIBLE
                    }
                },
                {
                    // An error on this stream is only logged. The views keep the state set by the
                    // last value, and the stream delivers nothing further after an error.
                    jarvis.logError("Error while refreshing")
                }
            )
            .addTo(subscriptions)
    }

    /**
     * The dialog is built and shown only when none is open, and further calls do nothing
     * meanwhile. OK, Don't allow and any dismissal each clear the flag.
     */
    private fun showNotificationDialog() {
        if (!notificationDialogShown) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.activate_notifications_dialog_title)
                .setMessage(R.string.activate_notifications_setting_message)
                .setPositiveButton(R.string.ok) { _, _ ->
                    val i = Intent().apply {
                        // These are the standard Android action and extra for the app notification
                        // settings page. The extra carries this app's package name, or null if the
                        // fragment has lost its activity.
                        action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        putExtra("android.provider.extra.APP_PACKAGE", activity?.application?.packageName)
                    }
                    startActivity(i)
                    notificationDialogShown = false
                }
                .setNegativeButton(R.string.dont_allow) { dialog, _ ->
                    dialog.dismiss()
                    notificationDialogShown = false
                }
                .setOnDismissListener { notificationDialogShown = false }
                .show()
            // The flag is set after show(), which returns before the user can press any button. So
            // the listeners that clear the flag always run after this assignment.
            notificationDialogShown = true
        }
    }

    private fun showScenario(scenario: EnergyHubScenario) {
        // Each scenario name decides three things. PAYG hides the smart meter block and CREDIT
        // shows it, and UR, IP and FO pick the message. The screen tracked depends on those parts
        // and, for IP, on NO_PREVIOUS_NOTIFICATION versus PREVIOUS_NOTIFICATION. For example,
        // ENERGYHUB_IP_CREDIT_PREVIOUS_NOTIFICATION shows the block, tracks
        // smartDashboardIneligibleMeter and sets the in-progress breakdown text.
        when (scenario) {
            EnergyHubScenario.ENERGYHUB_UR_PAYG_NO_PREVIOUS_NOTIFICATION -> {
                requireView().findViewById<ConstraintLayout>(ViewIds.smartMeterView).visibility = View.GONE
                trackScreen(EnergyHubScreen.howHasYourEnergyChanged)
                showUnregisteredBreakdownMessage()
            }
            EnergyHubScenario.ENERGYHUB_UR_PAYG_PREVIOUS_NOTIFICATION -> {
                trackScreen(EnergyHubScreen.howHasYourEnergyChanged)
                requireView().findViewById<ConstraintLayout>(ViewIds.smartMeterView).visibility = View.GONE
                showUnregisteredBreakdownMessageAfterNotification()
            }
            EnergyHubScenario.ENERGYHUB_IP_PAYG_NO_PREVIOUS_NOTIFICATION -> {
                trackScreen(EnergyHubScreen.paygDashboardIneligibleMeter)
                requireView().findViewById<ConstraintLayout>(ViewIds.smartMeterView).visibility = View.GONE
                showInProgressWithoutNotificationMessage()
            }
            EnergyHubScenario.ENERGYHUB_IP_PAYG_PREVIOUS_NOTIFICATION -> {
                trackScreen(EnergyHubScreen.smartDashboardIneligibleMeter)
                requireView().findViewById<ConstraintLayout>(ViewIds.smartMeterView).visibility = View.GONE
                showInProgressBreakdownMessage()
            }
            EnergyHubScenario.ENERGYHUB_FO_PAYG_FIRST_TIME_USE_DATE_NOT_NULL -> {
                trackScreen(EnergyHubScreen.nonSmartDashboardIneligibleMeter)
                requireView().findViewById<ConstraintLayout>(ViewIds.smartMeterView).visibility = View.GONE
                showFullyOnboardedMessage()
            }
            // The five CREDIT branches mirror the PAYG ones above, with the same screens and
            // messages, and differ only in leaving the smart meter block visible.
            EnergyHubScenario.ENERGYHUB_UR_CREDIT_NO_PREVIOUS_NOTIFICATION -> {
                trackScreen(EnergyHubScreen.howHasYourEnergyChanged)
                requireView().findViewById<ConstraintLayout>(ViewIds.smartMeterView).visibility = View.VISIBLE
                showUnregisteredBreakdownMessage()
            }
            EnergyHubScenario.ENERGYHUB_UR_CREDIT_PREVIOUS_NOTIFICATION -> {
                trackScreen(EnergyHubScreen.howHasYourEnergyChanged)
                requireView().findViewById<ConstraintLayout>(ViewIds.smartMeterView).visibility = View.VISIBLE
                showUnregisteredBreakdownMessageAfterNotification()
            }
            EnergyHubScenario.ENERGYHUB_IP_CREDIT_NO_PREVIOUS_NOTIFICATION -> {
                trackScreen(EnergyHubScreen.paygDashboardIneligibleMeter)
                requireView().findViewById<ConstraintLayout>(ViewIds.smartMeterView).visibility = View.VISIBLE
                showInProgressWithoutNotificationMessage()
            }
            EnergyHubScenario.ENERGYHUB_IP_CREDIT_PREVIOUS_NOTIFICATION -> {
                trackScreen(EnergyHubScreen.smartDashboardIneligibleMeter)
                requireView().findViewById<ConstraintLayout>(ViewIds.smartMeterView).visibility = View.VISIBLE
                showInProgressBreakdownMessage()
            }
            EnergyHubScenario.ENERGYHUB_FO_CREDIT_FIRST_TIME_USE_DATE_NOT_NULL -> {
                trackScreen(EnergyHubScreen.nonSmartDashboardIneligibleMeter)
                requireView().findViewById<ConstraintLayout>(ViewIds.smartMeterView).visibility = View.VISIBLE
                showFullyOnboardedMessage()
            }
        }
    }

    /**
     * Each message helper below sets the text of detailTextMessage and nothing else.
     */
    private fun showFullyOnboardedMessage() {
        requireView().findViewById<TextView>(ViewIds.detailTextMessage).text =
            getString(R.string.fully_on_boarded_first_time_use_date_null)
    }

    private fun showInProgressWithoutNotificationMessage() {
        requireView().findViewById<TextView>(ViewIds.detailTextMessage).text =
            getString(R.string.in_progress_without_notification)
    }

    private fun showInProgressBreakdownMessage() {
        requireView().findViewById<TextView>(ViewIds.detailTextMessage).text =
            getString(R.string.in_progress_energy_breakdown)
    }

    private fun showUnregisteredBreakdownMessage() {
        requireView().findViewById<TextView>(ViewIds.detailTextMessage).text =
            getString(R.string.un_registered_energy_breakdown)
    }

    /**
     * This sets the same string as showUnregisteredBreakdownMessage, so both UR variants show
     * identical text.
     */
    private fun showUnregisteredBreakdownMessageAfterNotification() {
        requireView().findViewById<TextView>(ViewIds.detailTextMessage).text =
            getString(R.string.un_registered_energy_breakdown)
    }
    // endregion
}
