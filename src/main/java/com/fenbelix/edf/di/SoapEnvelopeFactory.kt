/*
 * A plain function object that returns a new SOAP 1.1 serialization envelope on each call.
 */
package com.fenbelix.edf.di

import org.ksoap2.SoapEnvelope
import org.ksoap2.serialization.SoapSerializationEnvelope

internal object SoapEnvelopeFactory : () -> SoapSerializationEnvelope {

    override fun invoke(): SoapSerializationEnvelope = SoapSerializationEnvelope(SoapEnvelope.VER11)
}
