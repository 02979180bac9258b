/*
 * Runs one blocking SOAP round trip, taking a fresh envelope and transport from the injected
 * factories on each call, and logs the response dump only when debugging is on.
 */
package com.fenbelix.edf.data.remote.verifone.service.request

import com.fenbelix.edf.core.AppLogger
import org.ksoap2.serialization.SoapObject
import org.ksoap2.serialization.SoapSerializationEnvelope
import org.ksoap2.transport.HttpTransportSE

/**
 * Sends one SOAP request to the gateway, blocking, and gives back the body of its answer.
 */
class RequestSender(
    private val enableDebugging: Boolean,
    private val soapTransportFactory: (String) -> HttpTransportSE,
    private val soapEnvelopeFactory: () -> SoapSerializationEnvelope,
    private val appLogger: AppLogger
) {

    fun send(url: String, soapAction: String, request: SoapObject): SoapObject {
        val envelope = soapEnvelopeFactory()
        envelope.dotNet = true
        envelope.setOutputSoapObject(request)

        val transport = soapTransportFactory(url)
        transport.debug = enableDebugging
        // Blocks the calling thread until the gateway replies, and transport errors surface to the
        // caller as exceptions.
        transport.call(soapAction, envelope)
        if (enableDebugging) {
            appLogger.logMessage(transport.responseDump ?: "")
        }
        // A body that is not a SoapObject makes this cast throw ClassCastException.
        return envelope.bodyIn as SoapObject
    }
}
