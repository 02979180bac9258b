/*
 * Declares the maintenance screen's input contract, which adds nothing to FormInputs.
 */
package com.fenbelix.edf.view.init.maintenance

import com.fenbelix.edf.viewmodel.FormInputs

interface MaintenanceInputs : FormInputs {

}
