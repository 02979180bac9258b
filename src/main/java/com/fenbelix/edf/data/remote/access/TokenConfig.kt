/*
 * Exposes four strings fetched from StringTable by index, resolved once when the companion object
 * is initialized.
 */
package com.fenbelix.edf.data.remote.access

import app.strings.StringTable

class TokenConfig {
    companion object {
        @JvmField
        val SEC_ID = StringTable.lookupString(225)
        @JvmField
        val ACC_KEY = StringTable.lookupString(226)
        @JvmField
        val SEC_KEY = StringTable.lookupString(227)
        @JvmField
        val CIPHER_KEY = StringTable.lookupString(228)
    }
}
