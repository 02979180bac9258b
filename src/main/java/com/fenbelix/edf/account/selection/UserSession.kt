package com.fenbelix.edf.account.selection

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import javax.inject.Inject

/**
 * Class that holds the user session.
 *
 * @property userId the userId
 * @property rememberMe remember me
 */
@Parcelize
class UserSession @Inject constructor(val userId: String, val rememberMe: Boolean) :
    Parcelable
