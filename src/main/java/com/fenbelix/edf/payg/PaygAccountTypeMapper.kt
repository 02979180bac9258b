/*
 * Maps a list of account statuses to a Single that says whether the first status has the
 * pay-as-you-go type id, for use as a flatMap function.
 */
package com.fenbelix.edf.payg

import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi
import io.reactivex.Single
import io.reactivex.functions.Function

internal object PaygAccountTypeMapper: Function<List<AccountStatusUiModel>, Single<Boolean>> {
    override fun apply(accounts: List<AccountStatusUiModel>): Single<Boolean> {
        // Only index 0 is read, so an empty list makes apply throw NoSuchElementException.
        return if(accounts.first().payType.id == PaymentTypeIdUi.PAY_AS_YOU_GO){
            Single.just(true)
        }else{
            Single.just(false)
        }
    }

}
