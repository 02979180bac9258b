/*
 * Pairs one account with its contracts string as one entry of a fetch request.
 */
package com.fenbelix.edf.data.remote.model.request.topup

data class AccountGetTopUpOrLba(val account: String, val contracts: String)
