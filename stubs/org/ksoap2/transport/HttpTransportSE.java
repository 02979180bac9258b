/*
 * Stand-in for ksoap2's HttpTransportSE (ksoap2-android is not served): only the members the app
 * calls. The only SOAP server the app talks to is the Verifone card-payment gateway, which cannot
 * be reached here, so call() hands the request to that gateway's stand-in instead of posting it.
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.net.Proxy;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import standin.verifone.VerifoneGatewayStandIn;

public class HttpTransportSE {
  public boolean debug;
  public String requestDump;
  public String responseDump;

  private final Proxy proxy;
  private final String url;

  public HttpTransportSE(Proxy proxy, String url) {
    this.proxy = proxy;
    this.url = url;
  }

  /**
   * Dumps stay null even with debug, unlike ksoap2.
   */
  public void call(String soapAction, SoapEnvelope envelope) throws IOException {
    envelope.bodyIn = VerifoneGatewayStandIn.answer(url, soapAction, (SoapObject) envelope.bodyOut);
  }
}
