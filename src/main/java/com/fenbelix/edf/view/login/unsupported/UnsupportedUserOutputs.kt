package com.fenbelix.edf.view.login.unsupported

import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

/**
 * Events that result from the user's actions or from the status of the view,
 * i.e.: logout events.
 */
interface UnsupportedUserOutputs : FormOutputs {

    /** Logout events emitted after a successfully completed logout */
    fun logoutEvents(): Observable<Unit>
}
