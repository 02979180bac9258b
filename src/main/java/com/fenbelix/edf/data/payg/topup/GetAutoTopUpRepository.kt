/*
 * Fetches auto top-up or LBA data from the remote API and turns the response into a local model
 * through the injected mapper. Both steps run in one Single, so the caller subscribes once.
 */
package com.fenbelix.edf.data.payg.topup

import com.fenbelix.edf.data.remote.model.request.topup.GetAutoTopUpOrLbaRequest
import com.fenbelix.edf.topup.GetAutoTopUpOrLbaMapper
import com.fenbelix.edf.topup.local.GetAutoTopUpOrLbaLocalModel
import com.fenbelix.edf.user.remote.EdfApi
import io.reactivex.Single
import javax.inject.Inject

class GetAutoTopUpRepository @Inject constructor(
    private val remoteSource: EdfApi,
    private val getAutoTopUpResponseToLocalModelMapper: GetAutoTopUpOrLbaMapper) : GetAutoTopUpRepositoryType {
    override fun getAutoTopUpOrLba(autoTopUpRequest: GetAutoTopUpOrLbaRequest): Single<GetAutoTopUpOrLbaLocalModel> {

        // A remote error skips the mapper and reaches the subscriber unchanged; an exception
        // thrown while mapping also surfaces as an error.
        return remoteSource.getAutoTopUpOrLba(autoTopUpRequest)
                .map(getAutoTopUpResponseToLocalModelMapper::map)
    }


}
