/*
 * Signs the user out by clearing locally held premise, meter reading and top-up data and resetting
 * the fingerprint settings. It then returns the remote removal of the current user.
 */
package com.fenbelix.edf.core.user.logout

import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.readings.DashboardRepository
import com.fenbelix.edf.data.payg.topup.TopupRepositoryType
import com.fenbelix.edf.data.remote.UserCognitoApiService
import com.fenbelix.edf.domain.user.login.usecase.SetFingerprintEnabledUseCase
import com.fenbelix.edf.domain.user.login.usecase.SetShouldShowFingerprintPromptUseCase
import io.reactivex.Single
import javax.inject.Inject

class LogoutUseCase @Inject constructor(private val premiseRepository: PremiseRepository,
                    private val cognitoApiService: UserCognitoApiService,
                    private val meterReadingRepository: DashboardRepository,
                    private val setFingerprintEnabledUseCase: SetFingerprintEnabledUseCase,
                    private val setShouldShowFingerprintPromptUseCase: SetShouldShowFingerprintPromptUseCase,
                    private val topupRepositoryType: TopupRepositoryType) {

    fun logout(): Single<Boolean> {
        // All clearing and fingerprint updates run as soon as logout() is called, not when the
        // returned Single is subscribed. They therefore take effect even if the removal later
        // fails.
        premiseRepository.clearSession()
        meterReadingRepository.clearUserData()

        topupRepositoryType.clearElecTopUpData()
        topupRepositoryType.clearGasTopUpData()
        topupRepositoryType.clearPreviousBalance()
        topupRepositoryType.clearPreviousUpdatedTime()
        topupRepositoryType.clearPreviousUpdatedTimeElec()
        topupRepositoryType.clearPreviousUpdatedTimeGas()
        topupRepositoryType.clearPreviousBalanceGas()
        topupRepositoryType.clearPreviousBalanceElec()

        // Passes false to the fingerprint-enabled use case and true to the show-prompt use case,
        // so these settings are reset on every logout.
        setFingerprintEnabledUseCase.execute(false)
        setShouldShowFingerprintPromptUseCase.execute(true)

        return cognitoApiService.removeCurrentUser()
    }
}
