/*
 * Fetches premise results, then account statuses, and hands both to FeedbackParametersMapper to
 * emit the parameter map as a Single. The account request starts only after the premises succeed,
 * and an error from either source fails the whole Single.
 */
package com.fenbelix.edf.feedback.form

import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import io.reactivex.Single
import javax.inject.Inject

class FeedbackParametersUseCase @Inject constructor(
        private val getAccountStatusUseCase: AccountStatusRepository,
        private val getPremisesUseCase: PremiseResultSource,
        private val parametersForFeedbackFormProvider: FeedbackParametersMapper) {
    fun createFeedbackParameters(): Single<HashMap<String ,Any>> {
        return getPremisesUseCase.fetchPremiseResults().flatMap { premise ->
            getAccountStatusUseCase.getAccountStatuses().map { account ->
                parametersForFeedbackFormProvider.buildParameters(premise, account)
            }
        }
    }
}
