/*
 * Declares the main screen's outputs, adding nothing to the form outputs.
 */
package com.fenbelix.edf.view.main

import com.fenbelix.edf.viewmodel.FormOutputs

interface MainOutputs : FormOutputs
