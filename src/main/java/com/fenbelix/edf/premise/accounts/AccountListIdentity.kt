/*
 * Passes a list of account status models through unchanged, so it can serve as an RxJava map
 * function.
 */
package com.fenbelix.edf.premise.accounts

import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import io.reactivex.functions.Function

object AccountListIdentity : Function<List<AccountStatusUiModel>, List<AccountStatusUiModel>> {

    override fun apply(accounts: List<AccountStatusUiModel>) = accounts

}
