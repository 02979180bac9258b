/*
 * Marker interface that extends the shared form outputs for the premise selector.
 */
package com.fenbelix.edf.view.premiseselector

import com.fenbelix.edf.viewmodel.FormOutputs

interface PremiseSelectorOutputs : FormOutputs
