/*
 * Holds one entry of the preferences menu: a string resource for its label, a drawable for its
 * icon, and the destination it navigates to.
 */
package com.fenbelix.edf.view.secondarynav.preferences.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenbelix.edf.di.payment.PreferencesDestination

data class PreferencesUiModel(
    @StringRes val textRes: Int,
    @DrawableRes val imageRes: Int,
    val navigationDestination: PreferencesDestination
)
