/*
 * Loads the payment model for the manage-payments screen and turns the screen's button clicks into
 * navigation destinations. Creation starts an asynchronous load whose result goes to
 * onPaymentModel from the base view model. Failures are only logged. Each click emits a
 * Destination on one subject that the view observes through navigate(). The amount-change
 * destination carries whatever amount setCurrentAmount last stored, so the view must set the
 * amount before that click for it to be current.
 */
package com.fenbelix.edf.view.dashboard.bills.payments

import android.app.Activity
import android.app.Application
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.g.w.injection.PaymentModelMapper
import com.fenbelix.edf.view.dashboard.bills.PaymentsViewModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class ManagePaymentsViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val getPaymentModelUseCase: PaymentModelMapper
) : PaymentsViewModel(
    application,
    jarvis,
    schedulerProvider
),
    ManagePaymentsViewModelInputs,
    ManagePaymentsViewModelOutputs {

    /**
     * Starts at 0f, so an amount-change click before any setCurrentAmount call sends
     * ChangeDirectDebitPaymentAmount(0.0).
     */
    private var currentAmount: Float = 0f

    /**
     * Both views point at this same instance, so callers reach the same object through either
     * interface.
     */
    override val inputs: ManagePaymentsViewModelInputs = this
    override val outputs: ManagePaymentsViewModelOutputs = this

    /**
     * A PublishSubject only delivers to observers subscribed at the moment of onNext, so clicks
     * made before the view subscribes to navigate() are dropped, not replayed.
     */
    private val navigate = PublishSubject.create<Destination>()

    // Lifecycle inputs: creation loads the payment model; screen changes are logged as views.
    override fun onCreate() = init()
    override fun onStart() {}
    override fun onStop() {}
    override fun onScreenChanged(activity: Activity, screen: Screen) = jarvis.logScreenView(activity, screen)

    /**
     * Runs the load with the IO schedulers from the provider. A success goes to onPaymentModel,
     * and an error is logged, not rethrown. The subscription joins subscriptions so it is disposed
     * together with the others, and each call starts a separate load.
     */
    fun init() {
        getPaymentModelUseCase
            .createPaymentModel()
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe(
                { onPaymentModel(it) },
                { jarvis.logError("Error getting Manage Payments data", it) }
            ).addTo(subscriptions)
    }

    override fun navigate(): Observable<Destination> = navigate.observeOnUiAndHide()

    override fun onChangePaymentAmountButtonClick() =
        navigate.onNext(Destination.ChangeDirectDebitPaymentAmount(currentAmount))

    override fun onChangePaymentDateButtonClick() =
        navigate.onNext(Destination.ChangeDirectDebitPaymentDateScreen)

    override fun onManageCardsButtonClick() = navigate.onNext(Destination.SavedCardsScreen)

    override fun onChangeBankInfoDetailsClick() = navigate.onNext(Destination.ChangeBankInfoDetails)

    override fun setCurrentAmount(currentAmount: Float) {
        this.currentAmount = currentAmount
    }

    companion object {
        /**
         * Only the amount destination carries data; the other three are singletons, so views
         * compare them by identity or type.
         */
        sealed class Destination {
            data class ChangeDirectDebitPaymentAmount(val currentAmount: Float) : Destination()
            object ChangeDirectDebitPaymentDateScreen : Destination()
            object SavedCardsScreen : Destination()
            object ChangeBankInfoDetails : Destination()
        }
    }
}
