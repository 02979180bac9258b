/*
 * Marker for the low balance alert form's inputs; it adds nothing of its own.
 */
package com.fenbelix.edf.h.fuelstatus

import com.fenbelix.edf.viewmodel.FormInputs

interface LowBalanceAlertInputs : FormInputs {

}
