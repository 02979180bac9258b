package com.fenbelix.edf.data.remote.model.response.account

/**
 * One account of a next-best-action reply, with its contracts.
 */
data class NbaAccount(
    val account: String,
    val contracts: List<NbaContract>
)
