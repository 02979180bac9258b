/*
 * Decides where start-up goes. observeState sends OFFLINE when there is no connection. Otherwise
 * it loads the access-token secrets on the io scheduler and turns their configuration into
 * MAINTENANCE_MODE, FORCE_UPGRADE or PROCEED, or into a maintenance time sent on a separate
 * stream. Both streams are delivered on the main-thread scheduler and hidden, so callers can only
 * read them.
 */
package com.fenbelix.edf.view.init

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.data.remote.access.AccessTokenSecrets
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType
import com.fenbelix.edf.data.remote.access.AppVersion
import com.fenbelix.edf.viewmodel.BaseViewModel
import com.fenbelix.edf.network.ConnectivityChecker
import com.fenbelix.edf.view.init.InitState.FORCE_UPGRADE
import com.fenbelix.edf.view.init.InitState.MAINTENANCE_MODE
import com.fenbelix.edf.view.init.InitState.OFFLINE
import com.fenbelix.edf.view.init.InitState.PROCEED
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

open class InitViewModel @Inject constructor(
    app: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val awsSecrets: AccessTokenSecretsRepositoryType,
    private val network: ConnectivityChecker,
    @Named("versionName") private val appVersion: String
) : BaseViewModel(app, jarvis, schedulerProvider) {

    /**
     * BehaviorSubject replays the latest state, so an OFFLINE pushed before observeState returns
     * still reaches the caller.
     */
    private val stateSubject = BehaviorSubject.create<InitState>()
    /**
     * PublishSubject keeps no value, so a time emitted before anyone subscribes is lost.
     */
    private val maintenanceTimeSubject = PublishSubject.create<String>()

    private fun isUpgradeRequired(version: AppVersion): Boolean {
        // A blank version name never forces an upgrade. For example, app "1.2.0" with minimum
        // "1.3.0" gives true.
        return appVersion.isNotBlank() && io.github.g00fy2.versioncompare.Version(appVersion).isLowerThan(version.minimumSupportedAppVersion)
    }

    private fun onSecrets(accessTokenSecrets: AccessTokenSecrets) {
        val maintenanceTimes: String = accessTokenSecrets.appConfiguration.maintenanceTimes
        // When maintenance is on and a time is known, only the time stream emits and no state is
        // sent.
        if (accessTokenSecrets.appConfiguration.maintenanceMode && maintenanceTimes.isNotEmpty()) {
            maintenanceTimeSubject.onNext(maintenanceTimes)
        } else {
            if (accessTokenSecrets.appConfiguration.maintenanceMode) {
                stateSubject.onNext(MAINTENANCE_MODE)
            } else {
                if (isUpgradeRequired(accessTokenSecrets.appVersion)) {
                    stateSubject.onNext(FORCE_UPGRADE)
                } else {
                    stateSubject.onNext(PROCEED)
                }
            }
        }
    }

    open fun observeState(): Observable<InitState> {
        if (!network.isConnected()) {
            stateSubject.onNext(OFFLINE)
        } else {
            // Results are handled in doOnSuccess and doOnError. The empty error callback keeps the
            // error from going unhandled, and the call is disposed with subscriptions.
            awsSecrets.init()
                .subscribeOn(schedulerProvider.ioScheduler())
                .doOnSuccess(this::onSecrets)
                .doOnError { e ->
                    jarvis.logError("Failed to get Access Token Secrets", e)
                    // A failure to load the secrets is reported as maintenance mode, not as
                    // offline.
                    stateSubject.onNext(MAINTENANCE_MODE)
                }
                .subscribe({}, {})
                .addTo(subscriptions)
        }
        return stateSubject
            .observeOn(schedulerProvider.mainThreadScheduler())
            .hide()
    }

    open fun observeMaintenanceTime(): Observable<String> {
        return maintenanceTimeSubject
            .observeOn(schedulerProvider.mainThreadScheduler())
            .hide()
    }
}
