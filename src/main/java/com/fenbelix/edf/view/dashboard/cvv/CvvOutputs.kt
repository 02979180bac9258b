/*
 * Output side of the CVV view model, adding nothing to the form outputs.
 */
package com.fenbelix.edf.view.dashboard.cvv

import com.fenbelix.edf.viewmodel.FormOutputs

interface CvvOutputs: FormOutputs
