/*
 * Stand-in for ksoap2's SoapEnvelope (ksoap2-android is not served): only the members the app
 * calls. The request goes out in bodyOut and the answer comes back in bodyIn.
 */
package org.ksoap2;

public class SoapEnvelope {
  public static final int VER11 = 110;

  public Object bodyIn;
  public Object bodyOut;
  public int version;

  public SoapEnvelope(int version) {
    this.version = version;
  }

  public void setOutputSoapObject(Object soapObject) {
    bodyOut = soapObject;
  }
}
