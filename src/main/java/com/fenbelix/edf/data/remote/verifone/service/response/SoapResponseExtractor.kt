package com.fenbelix.edf.data.remote.verifone.service.response

import com.fenbelix.edf.data.remote.verifone.service.request.RequestEncoder
import org.ksoap2.serialization.SoapObject
import org.w3c.dom.Document
import javax.inject.Inject

/**
 * Takes the XML document out of the MsgData of a ProcessMsg answer.
 */
class SoapResponseExtractor @Inject constructor(private val documentParser: DocumentParser) {

    /**
     * The first property of the body is the ProcessMsg result. Its MsgData is read under the same
     * name the request used, and it must hold a whole XML document.
     */
    fun extract(responseBody: SoapObject): Document {
        val result = responseBody.getProperty(0) as SoapObject
        return documentParser.parse(result.getPropertyAsString(RequestEncoder.MSG_DATA))
    }
}
