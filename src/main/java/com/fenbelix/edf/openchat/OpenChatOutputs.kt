/*
 * Declares the event stream that tells the view to open chat.
 */
package com.fenbelix.edf.openchat

import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface OpenChatOutputs : FormOutputs {
    fun chatDialogEvents(): Observable<Unit>
}
