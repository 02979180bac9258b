package com.fenbelix.edf.domain.registration

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Form data collected across the registration steps and passed between them in a Bundle; email and
 * password stay empty until the second and third steps fill them in.
 */
@Parcelize
data class PreRegistrationUserData(
    val accountNumber: String,
    val postCode: String,
    val email: String,
    val password: String,
    val customerID: String,
    val clientType: ClientType
) : Parcelable
