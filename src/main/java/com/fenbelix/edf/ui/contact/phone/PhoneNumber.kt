/*
 * Pairs a raw number with the line type its classifier assigned.
 */
package com.fenbelix.edf.ui.contact.phone

import com.fenbelix.edf.injection.factory.flow.PhoneNumberClassifier

internal data class PhoneNumber(val number: String, val numberType: PhoneNumberClassifier.LineType)
