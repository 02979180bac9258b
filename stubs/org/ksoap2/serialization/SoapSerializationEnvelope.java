/*
 * Stand-in for ksoap2's SoapSerializationEnvelope (ksoap2-android is not served): only the members
 * the app calls.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {
  public boolean dotNet;

  public SoapSerializationEnvelope(int version) {
    super(version);
  }

  /** The first property of the answer's body, as in ksoap2. */
  public Object getResponse() {
    // An answer with no properties throws here, unlike ksoap2, which gives null.
    return bodyIn instanceof SoapObject ? ((SoapObject) bodyIn).getProperty(0) : null;
  }
}
