/*
 * Declares the main screen's inputs, adding nothing to the form inputs.
 */
package com.fenbelix.edf.view.main

import com.fenbelix.edf.viewmodel.FormInputs

interface MainInputs : FormInputs
