package com.fenbelix.edf.view.dashboard.help.faq.detail

import com.fenbelix.edf.viewmodel.FormOutputs

/**
 * Adds nothing to FormOutputs; FaqDetailViewModel implements it for its outputs.
 */
interface FaqDetailOutputs: FormOutputs {}
