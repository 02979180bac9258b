/*
 * Pairs a user search response with the fetched user record, which is an empty EdfUserResponse
 * when that lookup failed.
 */
package com.fenbelix.edf.user.registration

import com.fenbelix.edf.data.remote.model.response.search.UserSearchResponse
import com.fenbelix.edf.data.remote.model.response.user.EdfUserResponse

class UserSearchResult(val userSearchResponse: UserSearchResponse, val edfUserResponse: EdfUserResponse)
