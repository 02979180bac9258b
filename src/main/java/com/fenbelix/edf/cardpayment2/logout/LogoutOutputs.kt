/*
 * Logout form outputs, adding a stream that reports completed logouts.
 */
package com.fenbelix.edf.cardpayment2.logout

import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface LogoutOutputs : FormOutputs {

    fun getLogoutStream(): Observable<Boolean>
}
