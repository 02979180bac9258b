package com.fenbelix.edf.view.dashboard.help.faq.detail

import com.fenbelix.edf.viewmodel.FormInputs

/**
 * Adds nothing to FormInputs; FaqDetailViewModel implements it for its inputs.
 */
interface FaqDetailInputs: FormInputs {}
