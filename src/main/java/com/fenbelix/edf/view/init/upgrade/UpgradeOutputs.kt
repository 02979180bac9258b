/*
 * Upgrade form outputs, adding nothing to the base form outputs contract.
 */
package com.fenbelix.edf.view.init.upgrade

import com.fenbelix.edf.viewmodel.FormOutputs

interface UpgradeOutputs : FormOutputs
