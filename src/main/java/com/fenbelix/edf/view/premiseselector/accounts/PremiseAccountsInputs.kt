/*
 * Marker input contract extending FormInputs without adding any members.
 */
package com.fenbelix.edf.view.premiseselector.accounts

import com.fenbelix.edf.viewmodel.FormInputs

interface PremiseAccountsInputs : FormInputs
