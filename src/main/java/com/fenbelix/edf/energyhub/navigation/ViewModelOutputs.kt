/*
 * Marker output contract for EnergyHubViewModel, adding nothing to FormOutputs.
 */
package com.fenbelix.edf.energyhub.navigation

import com.fenbelix.edf.viewmodel.FormOutputs

internal interface ViewModelOutputs : FormOutputs {


}
