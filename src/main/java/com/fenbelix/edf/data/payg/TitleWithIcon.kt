/*
 * Holds two Int values, title and icon, compared by value as a data class.
 */
package com.fenbelix.edf.data.payg

data class TitleWithIcon(val title: Int, val icon: Int)
