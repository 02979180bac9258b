/*
 * Marker input interface for the auto top-up confirmation screen; it adds nothing to FormInputs.
 */
package com.fenbelix.edf.autotopup

import com.fenbelix.edf.viewmodel.FormInputs

interface AutoTopUpConfirmationInputs : FormInputs {


}
