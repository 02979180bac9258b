/*
 * Runs a logout and tells the screen when it succeeds. performLogout subscribes to the logout use
 * case. On a true result it starts a premise-tracking call with default preferences and emits true
 * on the logout stream, which delivers on the UI scheduler. A false result or an error emits
 * nothing, so the screen gets no signal in those cases. Both subscriptions join the inherited
 * container.
 */
package com.fenbelix.edf.cardpayment2.logout

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.tracking.PremiseAnalyticsUseCase
import com.fenbelix.edf.core.user.logout.LogoutUseCase
import com.fenbelix.edf.viewmodel.FormInputs
import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class LogoutViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val logoutUseCase: LogoutUseCase,
    private val setFirebaseUserPropertiesUseCase: PremiseAnalyticsUseCase
) : FormViewModel(application, jarvis, schedulerProvider), LogoutInputs, LogoutOutputs {

    /**
     * The subject keeps no replay, so only subscribers present at logout time receive the true
     * value.
     */
    private val logoutSubject = PublishSubject.create<Boolean>()

    /**
     * Each getter returns this same instance through asInputs or asOutputs.
     */
    override val inputs: LogoutInputs
        get() = asInputs()

    override val outputs: LogoutOutputs
        get() = asOutputs()

    fun performLogout() {

        logoutUseCase.logout()
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe(
                        { loggedOut ->
                            if (loggedOut) {
                                // The tracking call runs on its own: the logout signal below is
                                // emitted without waiting for it, and a tracking failure is only
                                // logged.
                                setFirebaseUserPropertiesUseCase.trackPremise(useDefaultPreferences = true)
                                        .subscribe(
                                                {},
                                                {
                                                    jarvis.logError("Error getting firebase user properties")
                                                }
                                        ).addTo(subscriptions)

                                logoutSubject.onNext(loggedOut)
                            }
                        },
                        {
                            jarvis.logError("Error from Cognito", it)
                        }
                ).addTo(subscriptions)
    }

    override fun getLogoutStream(): Observable<Boolean> {
        // hide() stops callers from casting the stream back to the subject and pushing values into
        // it.
        return logoutSubject
                .observeOn(schedulerProvider.ui())
                .hide()
    }

    fun asInputs(): LogoutInputs {
        return this
    }

    fun asOutputs(): LogoutOutputs {
        return this
    }
}
