/*
 * Payment account record in which only the account string is required, and every other field
 * defaults to null when absent.
 */
package com.fenbelix.edf.data.remote.model.request.payments

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Account(
    val account : String,
    val paymentAmount: String? = null,
    val cacheId: String? = null,
    val channel: String? = null,
    val contract: String? = null,
    val currencyCode: String? = null,
    val deviceGUID: String? = null,
    val originSystemReference: String? = null,
    val paymentTime: String? = null,
    val smartPrepayId: String? = null,
    val utrn: String? = null,
    val utrnAppliedTime: String? = null,
    val utrnCounter: String? = null,
    val utrnGeneratedTime: String? = null,
    val utrnStatus: String? = null
) : Parcelable
