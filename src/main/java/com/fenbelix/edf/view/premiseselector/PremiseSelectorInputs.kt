/*
 * Marker interface that extends the shared form inputs for the premise selector.
 */
package com.fenbelix.edf.view.premiseselector

import com.fenbelix.edf.viewmodel.FormInputs

interface PremiseSelectorInputs : FormInputs
