/*
 * Loads the user's premises when loadPremises is called. Each premises result becomes a navigation
 * event and, when a first name is present, a greeting string. Both go out through PublishSubjects
 * exposed as observables, so only subscribers already attached when a value is emitted receive it.
 * The shared refreshing stream is set true on subscription. It is set false after each navigation
 * or error, and every subscription is added to subscriptions.
 */
package com.fenbelix.edf.cardpayment2

import android.app.Application
import android.content.res.Resources
import com.edf.mobile.R
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.payg.SplashStateResolver
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.readings.DashboardRepository
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.util2.greetingResId
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import com.fenbelix.edf.cardpayment2.CardSelectorEvent as Destination
import javax.inject.Inject

class HomeViewModel @Inject constructor(application: Application,
                    jarvis: AppLogger,
                    schedulerProvider: SchedulerProvider,
                    private val resources: Resources,
                    private val getPremisesUseCase: PremiseResultSource,
                    private val meterReadingRepository: DashboardRepository,
                    private val getNotificationSelectionIndexUseCase: SplashStateResolver) : FormViewModel(application,
        jarvis,
        schedulerProvider),
        HomeInputs,
        HomeOutputs {

    override val inputs: HomeInputs
        get() = asInputs()

    override val outputs: HomeOutputs
        get() = asOutputs()

    /**
     * Navigation events are hot: a destination emitted while nothing is subscribed is lost.
     */
    private val navigateSubject = PublishSubject.create<Destination>()

    override fun navigate(): Observable<Destination> = navigateSubject.observeOnUiAndHide()

    private val usernameSubject = PublishSubject.create<String>()

    override fun observeUsername() = usernameSubject.observeOnUiAndHide()

    fun asInputs(): HomeInputs {
        return this
    }

    fun asOutputs(): HomeOutputs {
        return this
    }

    /**
     * Fills a string template with the greeting from greetingResId(). A blank username, such as "
     * ", selects the template without a name slot.
     */
    private fun buildGreetingText(username: String): String {
        val greeting  = resources.getString(greetingResId())

        return if (username.isBlank()) {
            resources.getString(R.string.home_greeting_template_without_name, greeting)
        } else {
            resources.getString(R.string.home_greeting_template_with_name, greeting, username)
        }
    }

    /**
     * Local meter reading data is cleared before the account selector event is sent with the given
     * index, and refreshing ends afterwards.
     */
    private fun showAccount(index: Int) {
        meterReadingRepository.clearLocalData()
        navigateSubject.onNext(Destination.AccountSelector(index))
        refreshing.onNext(false)
    }

    private fun showHomeScreen() {
        navigateSubject.onNext(Destination.EmptySelector)
        refreshing.onNext(false)
    }

    private fun showPremiseSelection() {
        navigateSubject.onNext(Destination.DefaultSelector)
        refreshing.onNext(false)
    }

    /**
     * Each fetched result is passed to findSplashState through a nested subscription that is added
     * to subscriptions on its own. The greeting is emitted after that subscribe call, whatever
     * route the split state picks.
     */
    fun loadPremises() {
        val getPremisesDisposable = getPremisesUseCase.fetchPremiseResults()
                .compose(schedulerProvider.flowableIoSchedulers())
                .doOnSubscribe { refreshing.onNext(true) }
                .subscribe({ result ->
                    // The notification's account wins, else the screen follows the number of premises and accounts
                    getNotificationSelectionIndexUseCase.findSplashState(result).subscribe({
                        val index = it.premiseIndex
                        val match = it.isAccountFound
                        val id = (it.notificationAccountId)
                        // Routing example: a non-empty notification account id that was found goes
                        // to AccountSelector at its premiseIndex. Otherwise, 0 or 2 premises give
                        // DefaultSelector, one premise with 3 accounts gives AccountSelector(0),
                        // and one premise with 1 account gives EmptySelector.
                        if (id.isNotEmpty() && match) {
                            showAccount(index)
                        } else if (result.premises.size != 1) {
                            showPremiseSelection()
                        } else if (result.premises.size == 1) {
                            if (result.premises[0].accounts.size > 1) {
                                showAccount(0)
                            } else {
                                showHomeScreen()
                            }
                        }
                    }, {
                        // A failure here logs and resets refreshing.
                        refreshing.onNext(false)
                        jarvis.logError("Error refreshing premises", it)
                    }).addTo(subscriptions)
                    // A null firstName emits no greeting, while an empty or blank one still emits
                    // the greeting without a name.
                    result.firstName?.let {
                        usernameSubject.onNext(buildGreetingText(it))
                    }
                }, {
                    // A fetch error is logged and resets refreshing to false, and no navigation
                    // event is emitted.
                    refreshing.onNext(false)
                    jarvis.logError("Error refreshing premises", it)
                })

        getPremisesDisposable.addTo(subscriptions)
    }
}
