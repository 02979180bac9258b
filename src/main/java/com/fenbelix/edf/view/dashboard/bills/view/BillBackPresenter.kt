/*
 * Drives the back-of-bill screen: it turns the first account status into a URL for the view,
 * downloads the bill PDF once write permission is granted, and forwards back presses. Each result
 * leaves through a PublishSubject that is exposed as a hidden Observable observed on the UI
 * scheduler. Loading state and error messages go through the inherited refreshing and error
 * streams. Every subscription joins the inherited subscriptions container. The view should
 * subscribe before it triggers any action, because a PublishSubject drops events that arrive while
 * it has no subscriber.
 */
package com.fenbelix.edf.view.dashboard.bills.view

import android.app.Application
import com.edf.mobile.R
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.analytics.event.ApiErrorEvent
import com.fenbelix.edf.dashboard.usecase.WritePermissionUseCase
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.util2.BackOfBillUrlProvider
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.io.File
import javax.inject.Inject

/**
 * The presenter acts as its own inputs and outputs, so the view reaches every stream through this
 * one instance.
 */
class BillBackPresenter @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val getAccountStatusUseCase: AccountStatusRepository,
    private val backOfBillURLProvider: BackOfBillUrlProvider,
    private val billCache: BillPdfSource,
    private val getWritePermissionUseCase: WritePermissionUseCase
) : FormViewModel(application, jarvis, schedulerProvider), BillInputs, BillOutputs {

    override val inputs: BillInputs = this

    override val outputs: BillOutputs = this

    private val receiveUrlSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * hide() stops subscribers from casting the stream back to the subject and pushing values into
     * it.
     */
    override fun observeReceiveUrl(): Observable<String> {
        return receiveUrlSubject
            .observeOn(schedulerProvider.ui())
            .hide()
    }

    private val backPressedSubject: PublishSubject<Unit> = PublishSubject.create()
    override fun observeBackPressed(): Observable<Unit> = backPressedSubject.observeOn(schedulerProvider.ui()).hide()

    private val pdfDownloadedSubject: PublishSubject<File> = PublishSubject.create()
    override fun observePdfDownloaded(): Observable<File> = pdfDownloadedSubject.observeOn(schedulerProvider.ui()).hide()

    private val requestWritePermissionSubject: PublishSubject<PermissionDialogType> = PublishSubject.create()
    override fun observeWritePermissionRequests(): Observable<PermissionDialogType> = requestWritePermissionSubject.observeOn(schedulerProvider.ui()).hide()

    /**
     * Checks write permission through the flowable io schedulers. When permission is granted, it
     * fetches the PDF for fileUrl through the persisted cache and emits the file. Otherwise it
     * asks the view for a permission dialog, and the dialog includes a rationale only when
     * showRationale is true.
     */
    fun checkPermissionAndDownload(fileUrl: String, showRationale: Boolean) {
        val writePermissionDisposable = getWritePermissionUseCase
            .checkWritePermission()
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe(Consumer<Boolean> {
                if (it) {
                    val fetchBillPdfDisposable = billCache
                        .fetchBillPdf(fileUrl)
                        .subscribe(
                            Consumer {
                                pdfDownloadedSubject.onNext(it)
                            },
                            Consumer {
                                // A failed download is logged and reported as an analytics event,
                                // but it never reaches the view.
                                jarvis.logError("Error downloading bill", it)
                                jarvis.logAnalyticsEvent(ApiErrorEvent("apiError", it.message.toString()))
                            }
                        )

                    fetchBillPdfDisposable.addTo(subscriptions)
                } else {
                    // Ask to get permission
                    if (showRationale) {
                        requestWritePermissionSubject.onNext(PermissionDialogType.PERMISSION_WITH_RATIONALE)
                    } else {
                        requestWritePermissionSubject.onNext(PermissionDialogType.PERMISSION_WITHOUT_RATIONALE)
                    }
                }
            })

        writePermissionDisposable.addTo(subscriptions)
    }

    /**
     * Emits the back-of-bill URL built from the first account status in the result. Refreshing
     * turns true on subscription and false when the stream succeeds, fails or is disposed.
     */
    fun loadAccountStatus() {

        val accountStatusDisposable = getAccountStatusUseCase.getAccountStatuses()
            .doOnSubscribe(Consumer {
                refreshing.onNext(true)
            })
            .doFinally(Action {
                refreshing.onNext(false)
            })
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe({
                receiveUrlSubject.onNext(backOfBillURLProvider.backOfBillUrl(it.first()))
            }, {
                // A 401 maps to bills_home_error. Any other failure, such as an HttpException with
                // code 500 or an IOException, maps to bills_home_error_generic.
                if (it is HttpException && it.code() == 401) {
                    error.onNext(R.string.bills_home_error)
                } else {
                    error.onNext(R.string.bills_home_error_generic)
                }
                jarvis.logError("Error while loading the back of bill", it)
            })

        accountStatusDisposable.addTo(subscriptions)
    }

    /**
     * This only signals the view; the presenter does nothing else on back.
     */
    fun onBackPressed() {
        backPressedSubject.onNext(Unit)
    }
}
