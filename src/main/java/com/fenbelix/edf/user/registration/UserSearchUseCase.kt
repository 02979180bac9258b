/*
 * Searches for a user by account, postcode and name, then fetches the found customer's record. It
 * returns both together as a UserSearchResult.
 */
package com.fenbelix.edf.user.registration

import com.fenbelix.edf.user.auth.UserRemoteSource
import com.fenbelix.edf.data.remote.model.request.search.UserSearchRequest
import com.fenbelix.edf.data.remote.model.response.user.EdfUserResponse
import com.fenbelix.edf.domain.registration.ClientType
import io.reactivex.Single
import javax.inject.Inject

class UserSearchUseCase @Inject constructor(private val authRepository: UserRemoteSource) {

    /**
     * The name is sent as businessName for BUSINESS and as lastName for RESIDENTIAL. For NONE it
     * is sent as neither, leaving both fields null.
     */
    private fun buildSearchRequest(type: ClientType, name: String, account: String, postCode: String) =
            UserSearchRequest(
                    account = account,
                    postcode = postCode,
                    businessName = if (type == ClientType.BUSINESS) name else null,
                    lastName = if (type == ClientType.RESIDENTIAL) name else null)

    fun searchUser(account: String, postCode: String, name: String, accountType: ClientType): Single<UserSearchResult> {
        val searchRequest = buildSearchRequest(accountType, name, account, postCode)

        // If the search response has no result or no customerID, the !! throws inside flatMap and
        // the returned Single fails. Only a failure of getUser itself is replaced by an empty
        // user.
        return authRepository.searchUsers(searchRequest)
                .flatMap { userSearchResponse ->
                    // A failed user lookup still gives a result, with an empty user
                    authRepository.getUser(userSearchResponse.result?.customerID!!).onErrorReturn { EdfUserResponse() }.map { edfUserResponse ->
                        UserSearchResult(userSearchResponse, edfUserResponse)
                    }
                }
    }
}
