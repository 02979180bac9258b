/*
 * Declares the contract for loading auto top-up or LBA data as one asynchronous local model.
 */
package com.fenbelix.edf.data.payg.topup

import com.fenbelix.edf.data.remote.model.request.topup.GetAutoTopUpOrLbaRequest
import com.fenbelix.edf.topup.local.GetAutoTopUpOrLbaLocalModel
import io.reactivex.Single

interface GetAutoTopUpRepositoryType {
    fun getAutoTopUpOrLba(autoTopUpRequest:GetAutoTopUpOrLbaRequest): Single<GetAutoTopUpOrLbaLocalModel>
}
