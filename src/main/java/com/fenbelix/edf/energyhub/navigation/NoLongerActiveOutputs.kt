/*
 * Streams the no-longer-active screen observes: navigation targets, and whether to show the
 * regular or unavailable layout.
 */
package com.fenbelix.edf.energyhub.navigation

import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

internal interface NoLongerActiveOutputs : FormOutputs {
    //output
    fun navigate(): Observable<Destination>
    fun setUpUiForm(): Observable<ShowUiType>
}
