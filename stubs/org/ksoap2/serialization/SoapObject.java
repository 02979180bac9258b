/*
 * Stand-in for ksoap2's SoapObject (ksoap2-android is not served): a named SOAP element holding
 * named properties in order; only the members the app and the gateway stand-in call.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
  private final String namespace;
  private final String name;
  private final List<String> names = new ArrayList<>();
  private final List<Object> values = new ArrayList<>();

  public SoapObject(String namespace, String name) {
    this.namespace = namespace;
    this.name = name;
  }

  public String getNamespace() {
    return namespace;
  }

  public String getName() {
    return name;
  }

  public SoapObject addProperty(String name, Object value) {
    names.add(name);
    values.add(value);
    return this;
  }

  public int getPropertyCount() {
    return values.size();
  }

  public Object getProperty(int index) {
    return values.get(index);
  }

  public Object getProperty(String name) {
    int index = names.indexOf(name);
    if (index < 0) {
      throw new RuntimeException("illegal property: " + name);
    }
    return values.get(index);
  }

  public String getPropertyAsString(String name) {
    Object value = getProperty(name);
    return value == null ? null : value.toString();
  }
}
