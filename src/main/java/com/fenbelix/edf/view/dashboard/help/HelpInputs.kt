/*
 * Marker for the help screen's inputs; adds nothing to FormInputs.
 */
package com.fenbelix.edf.view.dashboard.help

import com.fenbelix.edf.viewmodel.FormInputs

interface HelpInputs : FormInputs
