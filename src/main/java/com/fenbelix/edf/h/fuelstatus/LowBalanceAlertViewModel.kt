/*
 * Turns the result of setting or changing a low balance alert into view state and an analytics
 * event. onBalanceAlertResponse is the entry point. On a successful outcome it republishes the
 * response, has alertMessageFor pick a title, animation and primary button flag from the
 * per-account states, and has updatePushButton choose the push prompt from failures and a stored
 * preference. Any other outcome emits a fixed apology set instead. Both paths end by logging
 * per-fuel status through sendBalanceSummary, and all state goes out through publish subjects, so
 * a view must subscribe before the response arrives or it misses those values.
 */
package com.fenbelix.edf.h.fuelstatus

import android.app.Application
import android.content.SharedPreferences
import com.edf.mobile.R
import com.fenbelix.edf.topup.response.LbaResponseUi
import com.fenbelix.edf.topup.response.LowBalanceOutcome
import com.fenbelix.edf.topup.response.SetLowBalanceAlertResponseUi
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.event.PaygLbaStatusEvent
import com.fenbelix.edf.topup.status2.AutoTopUpStatus
import com.fenbelix.edf.fuel.FuelType
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class LowBalanceAlertViewModel @Inject constructor(application: Application,
                               jarvis: AppLogger,
                               schedulerProvider: SchedulerProvider,
                               private val sharedPreferences: SharedPreferences
) : FormViewModel(application, jarvis, schedulerProvider), LowBalanceAlertInputs, LowBalanceAlertOutputs {

    /**
     * The view model acts as its own inputs and outputs, so callers reach the same instance
     * through either property.
     */
    override val inputs: LowBalanceAlertInputs
        get() = this

    override val outputs: LowBalanceAlertOutputs
        get() = this

    /**
     * Publish subjects keep no last value: each emission reaches only observers subscribed at that
     * moment.
     */
    private val responseSubject = PublishSubject.create<SetLowBalanceAlertResponseUi>()
    private val titleSubject = PublishSubject.create<Int>()
    private val animationSubject = PublishSubject.create<Int>()
    private val primaryButtonVisibleSubject = PublishSubject.create<Boolean>()
    private val pleaseTryAgainSubject = PublishSubject.create<Unit>()
    private val pushButtonVisibilitySubject = PublishSubject.create<PushButtonVisibility>()

    /**
     * Collapses an account state into an analytics label; both success states report as "success".
     */
    private fun describeItemStatus(items: LbaResponseUi): String =
            when(items.state){
                AutoTopUpStatus.SUCCESS_WITH_BALANCE,AutoTopUpStatus.SUCCESS_WITHOUT_BALANCE -> "success"
                AutoTopUpStatus.PENDING_WITH_ACTION -> "pending"
                AutoTopUpStatus.FAILURE -> "failure"
            }


    /**
     * Logs one status event with the electricity label first and gas second. Example: gas
     * SUCCESS_WITHOUT_BALANCE and electricity FAILURE give ("failure", "success"). A fuel absent
     * from the list gets an empty label.
     */
    private fun sendBalanceSummary(items: ArrayList<LbaResponseUi>) {
        if(items.isNotEmpty()) {
            val gasItem = items.firstOrNull { it.fuelType == FuelType.GAS}
            val electricItem = items.firstOrNull { it.fuelType == FuelType.ELECTRICITY}
            val gas = gasItem?.let { describeItemStatus(gasItem) } ?: ""
            val electric = electricItem?.let { describeItemStatus(electricItem) } ?: ""
            jarvis.logAnalyticsEvent(PaygLbaStatusEvent(electric, gas))
        } else {
            // An empty account list is reported as failure for both fuels.
            jarvis.logAnalyticsEvent(PaygLbaStatusEvent("failure", "failure"))
        }
    }

    // Returns the title text, the animation and whether the primary button is shown.
    private fun alertMessageFor(response: ArrayList<LbaResponseUi>, isEdit:Boolean): Triple<Int, Int, Boolean> {
        // Single-account mapping: both success states share a title chosen by isEdit, pending
        // hides the primary button, and failure uses one title whatever isEdit is.
        fun single(one: LbaResponseUi): Triple<Int, Int, Boolean> {
            return when (one.state) {
                AutoTopUpStatus.SUCCESS_WITH_BALANCE -> Triple(if(isEdit) R.string.lba_youve_changed_your_lba else R.string.lba_thanks_for_setting_your_lba_dual, R.raw.low_balance_alert, true)
                AutoTopUpStatus.SUCCESS_WITHOUT_BALANCE -> Triple(if(isEdit) R.string.lba_youve_changed_your_lba else R.string.lba_thanks_for_setting_your_lba_dual, R.raw.low_balance_alert, true)
                AutoTopUpStatus.PENDING_WITH_ACTION -> Triple(R.string.lba_you_need_to_activate, R.raw.low_balance_alert_declined, false)
                AutoTopUpStatus.FAILURE -> Triple(R.string.lba_sorry_we_couldnt_dual, R.raw.low_balance_alert_declined, true)
            }
        }

        // Branch order decides mixed cases because the first match wins. With three accounts in
        // SUCCESS_WITH_BALANCE, PENDING_WITH_ACTION and FAILURE, the pending pairing below matches
        // before the failure pairings, giving the activate-one-of title, the declined animation
        // and a hidden primary button.
        return when {
            response.size == 1 -> single(response.first())

            // Reached only by an empty list, which falls back to the thanks title with the success
            // animation.
            response.size <= 1 -> Triple(R.string.lba_thanks_for_setting_your_lba_dual, R.raw.low_balance_alert, true)

            // From here the list has two or more accounts; lists where every account shares one
            // state get the dual wording.
            response.all{ it.state == AutoTopUpStatus.SUCCESS_WITH_BALANCE} -> Triple(if(isEdit) R.string.lba_youve_changed_your_lba else R.string.lba_thanks_for_setting_your_lba_dual, R.raw.low_balance_alert, true)
            response.all{ it.state == AutoTopUpStatus.SUCCESS_WITHOUT_BALANCE} -> Triple(if(isEdit) R.string.lba_youve_changed_your_lba else R.string.lba_thanks_for_setting_your_lba_dual, R.raw.low_balance_alert, true)

            response.all{ it.state == AutoTopUpStatus.PENDING_WITH_ACTION} -> Triple(R.string.lba_you_need_to_activate_dual, R.raw.low_balance_alert_declined, false)

            response.all { it.state == AutoTopUpStatus.FAILURE } -> Triple( if(isEdit) R.string.lba_we_couldnt_change_dual else R.string.lba_sorry_we_couldnt_set_alerts, R.raw.low_balance_alert_declined, true)

            // Two successes of different kinds still count as full success.
            response.any { it.state == AutoTopUpStatus.SUCCESS_WITH_BALANCE} && response.any{ it.state == AutoTopUpStatus.SUCCESS_WITHOUT_BALANCE} -> Triple(if(isEdit) R.string.lba_youve_changed_your_lba else R.string.lba_thanks_for_setting_your_lba_dual, R.raw.low_balance_alert, true)

            response.any { it.state == AutoTopUpStatus.SUCCESS_WITH_BALANCE} && response.any{ it.state == AutoTopUpStatus.PENDING_WITH_ACTION } -> Triple(R.string.lba_you_need_to_activate_one_of, R.raw.low_balance_alert_declined, false)
            response.any { it.state == AutoTopUpStatus.SUCCESS_WITHOUT_BALANCE} && response.any{ it.state == AutoTopUpStatus.PENDING_WITH_ACTION } -> Triple(R.string.lba_you_need_to_activate_one_of, R.raw.low_balance_alert_declined, false)

            // Failure mixed with any success shows the one-of failure title, worded by isEdit,
            // with the primary button shown.
            response.any { it.state == AutoTopUpStatus.FAILURE } && response.any{ it.state == AutoTopUpStatus.SUCCESS_WITH_BALANCE} -> Triple(if(isEdit) R.string.lba_we_couldnt_change_one_of else  R.string.lba_sorry_we_couldnt_one_of_alerts, R.raw.low_balance_alert_declined, true)
            response.any { it.state == AutoTopUpStatus.FAILURE } && response.any{ it.state == AutoTopUpStatus.SUCCESS_WITHOUT_BALANCE} -> Triple(if(isEdit) R.string.lba_we_couldnt_change_one_of else  R.string.lba_sorry_we_couldnt_one_of_alerts, R.raw.low_balance_alert_declined, true)

            // Failure alongside a pending account says one alert is set and the other needs
            // activating.
            response.any { it.state == AutoTopUpStatus.FAILURE } -> when {
                response.any { it.state == AutoTopUpStatus.PENDING_WITH_ACTION } -> Triple(R.string.lba_one_ist_set_other_needs_activated, R.raw.low_balance_alert_declined, true)
                else -> Triple(R.string.lba_thanks_for_setting_your_lba_dual, R.raw.low_balance_alert, true)
            }
            else -> Triple(R.string.lba_thanks_for_setting_your_lba_dual, R.raw.low_balance_alert, true)
        }
    }

    /**
     * Emits the title, animation and primary button flag before the push button state, all from
     * the same account list.
     */
    private fun updateAlertMessages(items: ArrayList<LbaResponseUi>, isEdit: Boolean){
        val (title, animation, button ) = alertMessageFor(items , isEdit)
        titleSubject.onNext(title)
        animationSubject.onNext(animation)
        primaryButtonVisibleSubject.onNext(button)
        updatePushButton(items)
    }

    //if any LBA failed -> The push button is hidden
    //otherwise -> The push button is shown but the title state is dependent on the notification preference master switch -
    //if the master switch is on -> show "Manage" : show 'Enable'

    private fun updatePushButton(items: ArrayList<LbaResponseUi>) {

        // One failed account is enough to hide the push button; an empty list counts as no
        // failure.
        val failedLBAs = items.any { it.state == AutoTopUpStatus.FAILURE }
        if (failedLBAs){
            pushButtonVisibilitySubject.onNext(PushButtonVisibility.HIDE)
        } else {
            // The master switch is read at emit time and defaults to off, which shows the Enable
            // variant.
            val pushNotificationsEnabled = sharedPreferences.getBoolean("notification preference master switch state",false)
            if (pushNotificationsEnabled){
                pushButtonVisibilitySubject.onNext(PushButtonVisibility.SHOW_WITH_MANAGE)
            } else {
                pushButtonVisibilitySubject.onNext(PushButtonVisibility.SHOW_WITH_ENABLE)
            }
        }
    }

    /**
     * isEdit selects change wording over first-time wording in the titles that depend on it.
     * Example: one account in SUCCESS_WITH_BALANCE with isEdit true emits the changed title, the
     * success animation and a shown primary button, then a push state from the preference, then
     * logs that account's fuel as "success".
     */
    fun onBalanceAlertResponse(response: SetLowBalanceAlertResponseUi, isEdit:Boolean) {
        // Only a successful outcome republishes the response and reads the per-account states for
        // the view.
        if (response.outcome == LowBalanceOutcome.SUCCESS) {
            responseSubject.onNext(response)
            updateAlertMessages(response.result.accounts, isEdit)
        } else {
            // Any other outcome ignores the account states for the view: push button hidden,
            // apology title, declined animation, primary button shown, plus a retry prompt.
            pushButtonVisibilitySubject.onNext(PushButtonVisibility.HIDE)
            titleSubject.onNext(R.string.lba_sorry_we_cant_set_lba_now)
            animationSubject.onNext(R.raw.low_balance_alert_declined)
            primaryButtonVisibleSubject.onNext(true)
            pleaseTryAgainSubject.onNext(Unit)
        }
        // Runs on both paths, after the view updates.
        sendBalanceSummary(response.result.accounts)
    }

    /**
     * Each output passes its subject through the inherited observeOnUiAndHide helper rather than
     * exposing the subject.
     */
    override fun observePrimaryButtonVisible(): Observable<Boolean> = primaryButtonVisibleSubject.observeOnUiAndHide()
    override fun observePushButtonVisibility(): Observable<PushButtonVisibility> = pushButtonVisibilitySubject.observeOnUiAndHide()
    override fun observeResponses(): Observable<SetLowBalanceAlertResponseUi> = responseSubject.observeOnUiAndHide()
    override fun observePleaseTryAgain(): Observable<Unit> = pleaseTryAgainSubject.observeOnUiAndHide()
    override fun observeTitle(): Observable<Int> = titleSubject.observeOnUiAndHide()
    override fun observeAnimation(): Observable<Int> = animationSubject.observeOnUiAndHide()
}
