/*
 * Upgrade form inputs, adding nothing to the base form inputs contract.
 */
package com.fenbelix.edf.view.init.upgrade

import com.fenbelix.edf.viewmodel.FormInputs

interface UpgradeInputs : FormInputs
