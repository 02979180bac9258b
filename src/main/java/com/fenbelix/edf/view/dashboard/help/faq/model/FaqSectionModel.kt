/*
 * Pairs an FAQ section's API key with the string resource for its title and the drawable resource
 * for its icon.
 */
package com.fenbelix.edf.view.dashboard.help.faq.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class FaqSectionModel(val apiKey: String, @StringRes val title: Int, @DrawableRes val icon: Int)
