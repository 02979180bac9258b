/*
 * Supplies a feedback screen with a fixed two-item list and opens a form for the chosen
 * destination. Each onResume emits the list through setupFeedbackItems, which the view reads
 * through feedbackItems(). openMedallia first fetches the custom parameters and only then calls
 * showForm with the destination's screenId.
 */
package com.fenbelix.edf.feedback

import android.app.Application
import com.edf.mobile.R
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.feedback.form.FeedbackParametersUseCase
import com.fenbelix.edf.medallia.MedalliaSurveyHelper
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.view.secondarynav.feedback.model.FeedbackUiModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class FeedbackPresenter @Inject constructor(
    private val medalliaFormUseCase: MedalliaSurveyHelper,
    private val getParametersForFeedbackMedalliaFormUseCase: FeedbackParametersUseCase,
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider
) : FormViewModel(application, jarvis, schedulerProvider), FeedbackInputs, FeedbackOutputs {
    /**
     * As a PublishSubject it replays nothing, so the view has to be subscribed before onResume
     * runs to receive that resume's list.
     */
    private val setupFeedbackItems = PublishSubject.create<List<FeedbackUiModel>>()

    override val inputs: FeedbackInputs = this
    override val outputs: FeedbackOutputs = this

    /**
     * The list is built fresh on each call: the report-a-problem row first, then the give-feedback
     * row, each carrying the destination its tap should open.
     */
    private fun buildFeedbackItems(): List<FeedbackUiModel> = listOf(
        FeedbackUiModel(
            textRes = R.string.feeeback_report_problem,
            imageRes = R.drawable.ic_info,
            navigationDestination = FeedbackDestination.ReportProblemDestination
        ),
        FeedbackUiModel(
            textRes = R.string.feedback_give_us_feedback,
            imageRes = R.drawable.ic_feedback,
            navigationDestination = FeedbackDestination.GiveFeedbackDestination
        )
    )

    /**
     * If fetching the parameters fails, no form is shown and only the error is logged.
     */
    override fun openMedallia(destination: FeedbackDestination) {
        getParametersForFeedbackMedalliaFormUseCase.createFeedbackParameters()
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe(
                { medalliaFormUseCase.showForm(destination.screenId, it) },
                { jarvis.logError("Failed retrieving custom parameters for feedback medallia form", it) }
            )
            .addTo(subscriptions)
    }

    /**
     * super.onResume runs first, then a new list is pushed, so every resume re-emits the same two
     * items.
     */
    override fun onResume() {
        super.onResume()
        val feedbackItems = buildFeedbackItems()
        setupFeedbackItems.onNext(feedbackItems)
    }

    override fun feedbackItems(): Observable<List<FeedbackUiModel>> = setupFeedbackItems.observeOnUiAndHide()
}
