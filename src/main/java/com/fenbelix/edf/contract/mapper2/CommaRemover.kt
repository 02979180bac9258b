/*
 * Strips every comma from a string, so "1,234.50" becomes "1234.50". Null stays null.
 */
package com.fenbelix.edf.contract.mapper2

import javax.inject.Inject

class CommaRemover @Inject constructor() {
    fun removeCommas(s: String?) = s?.replace(",", "")
}
