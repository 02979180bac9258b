/*
 * Adds nothing to FormOutputs; it only names this form's outputs.
 */
package com.fenbelix.edf.marketing

import com.fenbelix.edf.viewmodel.FormOutputs

interface MarketingPreferencesOutputs : FormOutputs
