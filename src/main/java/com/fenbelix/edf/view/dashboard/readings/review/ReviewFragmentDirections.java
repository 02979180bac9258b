/*
 * Describes one NavDirections action with a fixed action id, carrying a meterType string, a
 * Contract and a photoRead flag. goToConfirmationFromReview builds the action, and its constructor
 * checks the values and stores them in a map. getArguments copies them into a Bundle, and
 * getActionId supplies the id. equals, hashCode and toString all read through the same map-backed
 * getters.
 */
package com.fenbelix.edf.view.dashboard.readings.review;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.edf.mobile.R;
import com.fenbelix.edf.view.dashboard.readings.model.Contract;

import java.io.Serializable;
import java.util.HashMap;

public class ReviewFragmentDirections {

  /**
   * Entry point for callers; a null meterType makes the constructor throw
   * IllegalArgumentException.
   */
  public static GoToConfirmationFromReviewAction goToConfirmationFromReview(String meterType,
      Contract contract, boolean photoRead) {
    return new GoToConfirmationFromReviewAction(meterType, contract, photoRead);
  }

  public static class GoToConfirmationFromReviewAction implements NavDirections {
    /**
     * Raw map keyed by argument name; the only constructor puts all three keys, so the containsKey
     * checks below always hold for instances made here.
     */
    private final HashMap arguments = new HashMap();

    private GoToConfirmationFromReviewAction(String meterType, Contract contract,
        boolean photoRead) {
      // meterType is required, while contract may be null and is stored as given.
      if (meterType == null) {
        throw new IllegalArgumentException("Argument \"meterType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("meterType", meterType);
      this.arguments.put("contract", contract);
      this.arguments.put("photoRead", photoRead);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("meterType")) {
        String meterType = (String) arguments.get("meterType");
        __result.putString("meterType", meterType);
      }
      if (arguments.containsKey("contract")) {
        Contract contract = (Contract) arguments.get("contract");
        // Parcelable is used when Contract implements it; a null contract also takes this branch,
        // since casting null to Parcelable cannot fail.
        if (Parcelable.class.isAssignableFrom(Contract.class) || contract == null) {
          __result.putParcelable("contract", (Parcelable) contract);
        } else if (Serializable.class.isAssignableFrom(Contract.class)) {
          __result.putSerializable("contract", Serializable.class.cast(contract));
        } else {
          throw new UnsupportedOperationException(Contract.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("photoRead")) {
        // Unboxing cannot meet null here because the constructor always stores a Boolean under
        // this key.
        boolean photoRead = (boolean) arguments.get("photoRead");
        __result.putBoolean("photoRead", photoRead);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.goToConfirmationFromReviewFragment;
    }

    @SuppressWarnings("unchecked")
    public String getMeterType() {
      return (String) arguments.get("meterType");
    }

    @SuppressWarnings("unchecked")
    public Contract getContract() {
      return (Contract) arguments.get("contract");
    }

    @SuppressWarnings("unchecked")
    public boolean isPhotoRead() {
      return (boolean) arguments.get("photoRead");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || GoToConfirmationFromReviewAction.class != object.getClass()) {
          return false;
      }
      GoToConfirmationFromReviewAction that = (GoToConfirmationFromReviewAction) object;
      // Key presence is compared before values, so a missing key and a key mapped to null are told
      // apart.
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
      if (isPhotoRead() != that.isPhotoRead()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the 31-multiplier scheme over meterType, contract, photoRead as 1 or 0, and the
      // action id; for a meterType hash h, a null contract and photoRead true it gives
      // (961*(31+h)+1)*31 plus the id, and int overflow wraps silently.
      int result = 1;
      result = 31 * result + (getMeterType() != null ? getMeterType().hashCode() : 0);
      result = 31 * result + (getContract() != null ? getContract().hashCode() : 0);
      result = 31 * result + (isPhotoRead() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GoToConfirmationFromReviewFragment(actionId=" + getActionId() + "){"
          + "meterType=" + getMeterType()
          + ", contract=" + getContract()
          + ", photoRead=" + isPhotoRead()
          + "}";
    }
  }
}
