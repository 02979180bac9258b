/*
 * Wraps a search reply's outcome string around its optional result.
 */
package com.fenbelix.edf.data.remote.model.response.search

import com.google.gson.annotations.SerializedName

data class UserSearchResponse(
        @SerializedName("outcome") val outcome: String? = null,
        @SerializedName("result") val result: ResultSearchResponse? = null
){
    /**
     * The empty companion object gives extension functions a place to attach.
     */
    companion object
}
