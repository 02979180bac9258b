/*
 * Turns a requested smart meter help topic into a ContextualHelpUiModel and pushes it to
 * subscribers of contextualHelp. The view calls showContextualHelp through inputs and listens on
 * outputs, and both are this same object. Each call emits one model on a PublishSubject, which
 * replays nothing. A view must therefore subscribe before it asks for a topic, or that model is
 * lost.
 */
package com.fenbelix.edf.dashboard.help

import android.app.Application
import com.edf.mobile.R
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.view.dashboard.help.contextualhelp.model.ContextualHelpUiModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class ContextualHelpViewModel @Inject constructor(
        application: Application,
        jarvis: AppLogger,
        schedulerProvider: SchedulerProvider
) : FormViewModel(application, jarvis, schedulerProvider),
        ContextualHelpInputs,
        ContextualHelpOutputs {

    /**
     * Both properties return this object, so callers can be handed only the input or only the
     * output interface.
     */
    override val inputs: ContextualHelpInputs = this
    override val outputs: ContextualHelpOutputs = this

    /** Inputs  */
    private val helpSubject = PublishSubject.create<ContextualHelpUiModel>()

    /**
     * Maps the topic to string resource ids with a when used as an expression, which must cover
     * every SmartMeterHelpTopic constant; adding a constant without a branch fails to compile.
     * type echoes the requested topic in each model.
     */
    override fun showContextualHelp(contextualHelpType: SmartMeterHelpTopic) {
        helpSubject.onNext(
                when (contextualHelpType){
                    SmartMeterHelpTopic.WhatIsSmartMeter -> ContextualHelpUiModel(
                            titleResId = R.string.what_is_smart_meter_title,
                            bodyResId = R.string.what_is_smart_meter_text,
                            type = contextualHelpType
                    )
                    // Only this branch also sets buttonTextResId and url. The other branches leave
                    // both to the model's defaults, so they supply no button text or link.
                    SmartMeterHelpTopic.HowToActivateEmergencyCredit -> ContextualHelpUiModel(
                            titleResId = R.string.how_to_activate_emergency_credit_title,
                            bodyResId = R.string.how_to_activate_emergency_credit_text,
                            buttonTextResId = R.string.watch_the_video_button_text,
                            url = "https://youtu.be/bJWyZAoxzqI",
                            type = contextualHelpType
                    )
                    SmartMeterHelpTopic.HowEmergencyCreditWorks -> ContextualHelpUiModel(
                            titleResId = R.string.how_emergency_credit_works_title,
                            bodyResId = R.string.how_emergency_credit_works_text,
                            type = contextualHelpType
                    )
                    SmartMeterHelpTopic.WhyCantSeeLatestBalance -> ContextualHelpUiModel(
                            titleResId = R.string.why_cant_see_latest_balance_title,
                            bodyResId = R.string.why_cant_see_lates_balance_text,
                            type = contextualHelpType
                    )
                    SmartMeterHelpTopic.HowDirectDebitWorks -> ContextualHelpUiModel(
                            titleResId = R.string.help_how_your_direct_debit_works_title,
                            bodyResId = R.string.help_how_your_direct_debit_works_text,
                            type = contextualHelpType
                    )
                    SmartMeterHelpTopic.WhyIamInCredit -> ContextualHelpUiModel(
                            titleResId = R.string.help_why_i_am_in_credit,
                            bodyResId = R.string.help_why_i_am_in_credit_text,
                            type = contextualHelpType
                    )
                    SmartMeterHelpTopic.WhyGasTopUpTakeTime -> ContextualHelpUiModel(
                            titleResId = R.string.why_gas_top_up_take_time_title,
                            bodyResId = R.string.why_gas_top_up_take_time_text,
                            type = contextualHelpType
                    )
                    // WhyIamInDebit follows WhyIamInCredit in the enum but is handled last here;
                    // branch order has no effect because each branch matches one constant.
                    SmartMeterHelpTopic.WhyIamInDebit -> ContextualHelpUiModel(
                        titleResId = R.string.help_why_i_am_in_debit,
                        bodyResId = R.string.help_why_i_am_in_debit_text,
                        type = contextualHelpType
                    )
                }
        )
    }

    /** Outputs  */
    override fun contextualHelp(): Observable<ContextualHelpUiModel> = helpSubject.observeOnUiAndHide()

}
