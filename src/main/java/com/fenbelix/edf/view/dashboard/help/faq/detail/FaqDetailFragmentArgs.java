/*
 * Holds the navigation arguments for the FAQ detail screen: one required FaqUiModel stored under
 * the key "faq". The constructor is private, so fromBundle is the only way to build one. It copies
 * the value into a map, and getFaq, equals, hashCode and toString all read it back from that map.
 */
package com.fenbelix.edf.view.dashboard.help.faq.detail;

import android.os.Bundle;
import android.os.Parcelable;

import com.fenbelix.edf.view.dashboard.help.faq.model.FaqUiModel;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class FaqDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private FaqDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static FaqDetailFragmentArgs fromBundle(Bundle bundle) {
    FaqDetailFragmentArgs __result = new FaqDetailFragmentArgs();
    // Setting the class loader first lets the bundle unmarshal the app's own FaqUiModel class when
    // the value is read.
    bundle.setClassLoader(FaqDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("faq")) {
      // Checks that FaqUiModel can be stored in a Bundle. The check looks at the class, not the
      // value, so it passes on every call or fails on every call.
      if (!Parcelable.class.isAssignableFrom(FaqUiModel.class) && !Serializable.class.isAssignableFrom(FaqUiModel.class)) {
        throw new UnsupportedOperationException(FaqUiModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      FaqUiModel faq;
      // The cast throws ClassCastException if the key holds a value of another type.
      faq = (FaqUiModel)bundle.get("faq");
      if (faq == null) {
        throw new IllegalArgumentException("Argument \"faq\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("faq", faq);
    } else {
      throw new IllegalArgumentException("Required argument \"faq\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public FaqUiModel getFaq() {
    return (FaqUiModel)arguments.get("faq");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FaqDetailFragmentArgs that = (FaqDetailFragmentArgs) object;
    if (arguments.containsKey("faq") != that.arguments.containsKey("faq")) {
      return false;
    }
    if (getFaq() != null ? !getFaq().equals(that.getFaq()) : that.getFaq() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getFaq() != null ? getFaq().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FaqDetailFragmentArgs{"
        + "faq=" + getFaq()
        + "}";
  }
}
