/*
 * Stores a never-show-again flag for the safety dialog in SharedPreferences, per account and fuel
 * type. Reads and writes are exposed as Singles.
 */
package com.fenbelix.edf.safetydialog.cache

import android.content.SharedPreferences
import io.reactivex.Single
import javax.inject.Inject

class SafetyDialogPreferences @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {

  fun isSafetyDialogNeverShowAgain(accountNumber: String, fuelType: String) =
      Single.just(sharedPreferences.getBoolean("SAFETY_DIALOG_NEVER_SHOW_AGAIN_CLICKED_KEY" + accountNumber + fuelType, false))

  fun setSafetyDialogNeverShowAgain(accountNumber: String, fuelType: String) =
      Single.just(sharedPreferences.edit().run {
        putBoolean("SAFETY_DIALOG_NEVER_SHOW_AGAIN_CLICKED_KEY" + accountNumber + fuelType, true)
        apply()
        // commit writes synchronously after apply, and the Single emits commit's Boolean success
        // result.
        commit()
      })
}
