/*
 * Declares the reset signal the maintenance fragment observes to restart initialisation.
 */
package com.fenbelix.edf.view.init.maintenance

import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface MaintenanceOutputs : FormOutputs {

   fun onResetActivity() : Observable<Unit>

}
