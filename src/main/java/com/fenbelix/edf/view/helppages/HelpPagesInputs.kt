/*
 * Marker type for the help pages inputs that adds nothing to FormInputs.
 */
package com.fenbelix.edf.view.helppages

import com.fenbelix.edf.viewmodel.FormInputs

interface HelpPagesInputs : FormInputs
