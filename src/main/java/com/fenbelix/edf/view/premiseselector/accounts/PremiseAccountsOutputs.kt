/*
 * Marker output contract extending FormOutputs without adding any members.
 */
package com.fenbelix.edf.view.premiseselector.accounts

import com.fenbelix.edf.viewmodel.FormOutputs

interface PremiseAccountsOutputs : FormOutputs
