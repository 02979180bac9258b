/*
 * Wraps the non-null list of NbaAccount entries, which may be empty.
 */
package com.fenbelix.edf.data.remote.model.response.account

data class NbaResult(
    val accounts: List<NbaAccount>
)
