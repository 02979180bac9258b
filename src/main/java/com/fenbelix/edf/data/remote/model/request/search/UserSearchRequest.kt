package com.fenbelix.edf.data.remote.model.request.search

/**
This model is to used pass user search request payload for search user information
 */
data class UserSearchRequest(
    val account: String, val postcode: String,
    val businessName: String?, val lastName: String?
)
