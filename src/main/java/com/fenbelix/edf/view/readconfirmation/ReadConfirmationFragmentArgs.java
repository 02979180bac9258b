/*
 * Reads and holds the three navigation arguments for the read-confirmation screen. fromBundle
 * checks each key in a Bundle, rejects a missing key or a null meter type, and stores the values
 * in a private map that the getters read back. equals, hashCode and toString are built on the same
 * three getters, so two instances are equal when their meter type, contract and photo-read flag
 * match.
 */
package com.fenbelix.edf.view.readconfirmation;

import android.os.Bundle;
import android.os.Parcelable;

import com.fenbelix.edf.view.dashboard.readings.model.Contract;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class ReadConfirmationFragmentArgs implements NavArgs {
  /**
   * The map is keyed by argument name, and only fromBundle writes to it. Since fromBundle throws
   * on any missing key, every instance it returns holds meterType, contract and photoRead.
   */
  private final HashMap arguments = new HashMap();

  private ReadConfirmationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ReadConfirmationFragmentArgs fromBundle(Bundle bundle) {
    ReadConfirmationFragmentArgs __result = new ReadConfirmationFragmentArgs();
    // The class loader is set before any value is read so that the Contract value can be unpacked
    // from the bundle with this app's classes.
    bundle.setClassLoader(ReadConfirmationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("meterType")) {
      String meterType;
      meterType = bundle.getString("meterType");
      // getString returns null both for a stored null and for a value that is not a String, so
      // both cases throw here.
      if (meterType == null) {
        throw new IllegalArgumentException("Argument \"meterType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("meterType", meterType);
    } else {
      throw new IllegalArgumentException("Required argument \"meterType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("contract")) {
      // The check is on the Contract type, not on the stored value, so it gives the same result on
      // every call.
      if (!Parcelable.class.isAssignableFrom(Contract.class) && !Serializable.class.isAssignableFrom(Contract.class)) {
        throw new UnsupportedOperationException(Contract.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Contract contract;
      // Unlike meterType, contract may be null here. A value of another type throws
      // ClassCastException at this cast.
      contract = (Contract) bundle.get("contract");
      __result.arguments.put("contract", contract);
    } else {
      throw new IllegalArgumentException("Required argument \"contract\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("photoRead")) {
      boolean photoRead;
      // getBoolean yields false for a non-boolean value, so only the key's presence is enforced.
      photoRead = bundle.getBoolean("photoRead");
      __result.arguments.put("photoRead", photoRead);
    } else {
      throw new IllegalArgumentException("Required argument \"photoRead\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public Contract getContract() {
    return (Contract) arguments.get("contract");
  }

  public String getMeterType() {
    return (String) arguments.get("meterType");
  }

  public boolean getPhotoRead() {
    // The cast unboxes the stored value. fromBundle always stores a Boolean under this key, so
    // instances it builds never fail here.
    return (Boolean) arguments.get("photoRead");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || ReadConfirmationFragmentArgs.class != object.getClass()) {
      return false;
    }
    ReadConfirmationFragmentArgs that = (ReadConfirmationFragmentArgs) object;
    if (arguments.containsKey("meterType") != that.arguments.containsKey("meterType")) {
      return false;
    }
    if (getMeterType() != null ? !getMeterType().equals(that.getMeterType()) : that.getMeterType() != null) {
      return false;
    }
    if (arguments.containsKey("contract") != that.arguments.containsKey("contract")) {
      return false;
    }
    if (getContract() != null ? !getContract().equals(that.getContract()) : that.getContract() != null) {
      return false;
    }
    if (arguments.containsKey("photoRead") != that.arguments.containsKey("photoRead")) {
      return false;
    }
    if (getPhotoRead() != that.getPhotoRead()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the usual 31-multiplier combination. For example, a meterType hash of 5, a null
    // contract and photoRead true give ((31+5)*31+0)*31+1 = 34597.
    result = 31 * result + (getMeterType() != null ? getMeterType().hashCode() : 0);
    result = 31 * result + (getContract() != null ? getContract().hashCode() : 0);
    result = 31 * result + (getPhotoRead() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReadConfirmationFragmentArgs{"
        + "meterType=" + getMeterType()
        + ", contract=" + getContract()
        + ", photoRead=" + getPhotoRead()
        + "}";
  }
}
