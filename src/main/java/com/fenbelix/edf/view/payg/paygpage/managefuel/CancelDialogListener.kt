/*
 * Shared dialog button handler that cancels whichever dialog it is attached to, whatever button
 * was pressed.
 */
package com.fenbelix.edf.view.payg.paygpage.managefuel

import android.content.DialogInterface

object CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        di.cancel()
    }
}
