/*
 * Marker interface that puts the home screen inputs under the shared form inputs type.
 */
package com.fenbelix.edf.cardpayment2

import com.fenbelix.edf.viewmodel.FormInputs

interface HomeInputs : FormInputs
