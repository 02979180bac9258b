/*
 * Turns a requested HelpPageTopic into its list of help pages and emits that list on pages.
 * showPages pushes one list per call through a PublishSubject, which keeps no earlier value, so
 * only subscribers already attached receive it. The inputs and outputs properties both return this
 * object.
 */
package com.fenbelix.edf.dashboard.help

import android.app.Application
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.view.helppages.model.HelpPageUiModel
import com.fenbelix.edf.view.helppages.model.howToReconnectElectricityPages
import com.fenbelix.edf.view.helppages.model.howToReconnectGasPages
import com.fenbelix.edf.view.helppages.model.utrnPages
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class HelpPagesViewModel @Inject constructor(
        application: Application,
        jarvis: AppLogger,
        schedulerProvider: SchedulerProvider
) : FormViewModel(application, jarvis, schedulerProvider),
        HelpPagesInputs,
        HelpPagesOutputs {

    override val inputs: HelpPagesInputs = this
    override val outputs: HelpPagesOutputs = this

    /** Inputs  */
    private val pagesSubject = PublishSubject.create<List<HelpPageUiModel>>()

    /**
     * The exhaustive when picks the page builder for the topic; a new HelpPageTopic constant needs
     * a branch here before the code compiles.
     */
    override fun showPages(topic: HelpPageTopic) {
        pagesSubject.onNext(
                when (topic) {
                    HelpPageTopic.TopUpWithUtrn -> utrnPages()
                    HelpPageTopic.HowToReconnectGas -> howToReconnectGasPages()
                    HelpPageTopic.HowToReconnectElectricity -> howToReconnectElectricityPages()
                }
        )
    }

    /** Outputs  */
    override fun pages(): Observable<List<HelpPageUiModel>> = pagesSubject.observeOnUiAndHide()
}
