/*
 * Passes an AdhocBalanceHolder through unchanged only when its accountId equals the success
 * outcome string. Any other value throws a NoBalanceException, which an RxJava map delivers
 * downstream as an error.
 */
package com.fenbelix.edf.payg

import com.fenbelix.edf.domain.user.login.usecase.NoBalanceException
import com.fenbelix.edf.adhoc.model.AdhocBalanceHolder
import io.reactivex.functions.Function

internal object ReadOutcomeChecker: Function<AdhocBalanceHolder, AdhocBalanceHolder> {

    fun checkReadSuccess(it: AdhocBalanceHolder): AdhocBalanceHolder {
        return when (it.accountId) {
            "success.amb.read-successful" -> it
            else -> throw NoBalanceException("Read API Failed With Error Outcome Message")
        }
    }

    override fun apply(it: AdhocBalanceHolder): AdhocBalanceHolder {
        return checkReadSuccess(it)
    }
}
