/*
 * Builds a new ksoap2 HTTP transport for each URL passed in, routed through the proxy given at
 * construction.
 */
package com.fenbelix.edf.di

import org.ksoap2.transport.HttpTransportSE
import java.net.Proxy

internal class SoapTransportFactory(
        private val proxy: Proxy
) : (String) -> HttpTransportSE {

    override fun invoke(url: String): HttpTransportSE {
        return HttpTransportSE(proxy, url)
    }
}
