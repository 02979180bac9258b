/*
 * Wraps the auto top-up entries returned for accounts; unlike the low balance list, it is not
 * Parcelable.
 */
package com.fenbelix.edf.topup.response

data class ResultSetAutoTopUpResponseUi(val accounts: ArrayList<AutoTopUpResponseUi>)
