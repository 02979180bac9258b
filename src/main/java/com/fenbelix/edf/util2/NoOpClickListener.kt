/*
 * Dialog button listener that does nothing beyond the dialog's own dismissal.
 */
package com.fenbelix.edf.util2

import android.content.DialogInterface

object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
