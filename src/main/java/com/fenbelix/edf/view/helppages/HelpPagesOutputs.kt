/*
 * Marker type for the help pages outputs that adds nothing to FormOutputs.
 */
package com.fenbelix.edf.view.helppages

import com.fenbelix.edf.viewmodel.FormOutputs

interface HelpPagesOutputs : FormOutputs
