/*
 * Declares the one action that asks for the chat dialog.
 */
package com.fenbelix.edf.openchat

import com.fenbelix.edf.viewmodel.FormInputs

interface OpenChatInputs : FormInputs {
    fun showChatDialog()
}
