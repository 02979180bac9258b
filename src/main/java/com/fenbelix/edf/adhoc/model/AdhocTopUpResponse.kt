/*
 * Parcelable top-up result; `isApplySuccess` is private, so only `status` can be read outside this
 * class.
 */
package com.fenbelix.edf.adhoc.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AdhocTopUpResponse(
    val account: String?,
    val paymentAmount: String?,
    val utrn: String?,
    val status: Boolean,
    private val isApplySuccess: Boolean,
    val fuelType:String?
):Parcelable
