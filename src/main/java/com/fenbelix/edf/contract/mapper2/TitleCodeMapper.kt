/*
 * Returns the titles entry for a title code, or null when there is none.
 */
package com.fenbelix.edf.contract.mapper2
import javax.inject.Inject

class TitleCodeMapper @Inject constructor() {

    fun toTitle(title: String): String? = titles[title]
}
