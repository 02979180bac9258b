/*
 * Marker input contract for EnergyHubViewModel, adding nothing to FormInputs.
 */
package com.fenbelix.edf.energyhub.navigation

import com.fenbelix.edf.viewmodel.FormInputs

internal interface ViewModelInputs : FormInputs {


}
