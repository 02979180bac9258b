package com.fenbelix.edf.premise.accounts

import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import i.c.y.i_2

/**
 * Returns the same list unchanged, so it serves as a pass-through mapping step.
 */
object AccountListIdentity : i_2<List<AccountStatusUiModel>, List<AccountStatusUiModel>> {

    override fun apply(accounts: List<AccountStatusUiModel>) = accounts

}
