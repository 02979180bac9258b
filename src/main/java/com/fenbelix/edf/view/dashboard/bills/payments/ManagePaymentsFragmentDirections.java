/*
 * Builds the navigation directions that lead away from the manage payments screen. Three routes
 * carry only an action id. The manage cards route is a GoToManageCards object that collects named
 * arguments in a map, rejects null as each one is set, and turns them into a Bundle when
 * getArguments is called. Its equals, hashCode and toString all read that same map, so two objects
 * built with equal values compare equal.
 */
package com.fenbelix.edf.view.dashboard.bills.payments;

import android.os.Bundle;
import android.os.Parcelable;

import com.edf.mobile.R;
import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardsListUI;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class ManagePaymentsFragmentDirections {
  /**
   * Private, so the class serves only as a holder of static factory methods.
   */
  private ManagePaymentsFragmentDirections() {
  }

  /**
   * Both arguments are required and checked in the GoToManageCards constructor; title is optional
   * and is added afterwards, as in goToManageCards(cards, amount).setTitle(t).
   */
  public static GoToManageCards goToManageCards(CardsListUI stringManageCardsArgSavedCards,
      String paymentAmount) {
    return new GoToManageCards(stringManageCardsArgSavedCards, paymentAmount);
  }

  public static NavDirections goToChangeBankDetail() {
    // Passes no arguments of its own, only the action id.
    return new ActionOnlyNavDirections(R.id.goToChangeBankDetail);
  }

  public static NavDirections goToChangePaymentDate() {
    return new ActionOnlyNavDirections(R.id.goToChangePaymentDate);
  }

  public static NavDirections goToDirectDebit() {
    return new ActionOnlyNavDirections(R.id.goToDirectDebit);
  }

  public static class GoToManageCards implements NavDirections {
    /**
     * Keyed by argument name; a key is present only once its value has been set, which lets
     * getArguments and equals tell an unset title apart from a set one.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from goToManageCards; a null argument throws
     * IllegalArgumentException before the object reaches the caller.
     */
    private GoToManageCards(CardsListUI stringManageCardsArgSavedCards,
        String paymentAmount) {
      if (stringManageCardsArgSavedCards == null) {
        throw new IllegalArgumentException("Argument \"@string/manage_cards_arg_saved_cards\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("@string/manage_cards_arg_saved_cards", stringManageCardsArgSavedCards);
      if (paymentAmount == null) {
        throw new IllegalArgumentException("Argument \"paymentAmount\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentAmount", paymentAmount);
    }

    /**
     * Returns this so that setters can be chained; a second call replaces the earlier title.
     */
    public GoToManageCards setTitle(String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    public GoToManageCards setStringManageCardsArgSavedCards(CardsListUI stringManageCardsArgSavedCards) {
      if (stringManageCardsArgSavedCards == null) {
        throw new IllegalArgumentException("Argument \"@string/manage_cards_arg_saved_cards\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("@string/manage_cards_arg_saved_cards", stringManageCardsArgSavedCards);
      return this;
    }

    public GoToManageCards setPaymentAmount(String paymentAmount) {
      if (paymentAmount == null) {
        throw new IllegalArgumentException("Argument \"paymentAmount\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentAmount", paymentAmount);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.goToManageCards;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Copies only the keys present in the map, so without setTitle the Bundle has no title entry
      // at all.
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("@string/manage_cards_arg_saved_cards")) {
        CardsListUI stringManageCardsArgSavedCards = (CardsListUI) arguments.get("@string/manage_cards_arg_saved_cards");
        // The test is made on the CardsListUI class, not on the value, so the type fixes the
        // branch: Parcelable wins over Serializable. If the class is neither, the exception is
        // thrown here when the Bundle is built, not when the directions are created.
        if (Parcelable.class.isAssignableFrom(CardsListUI.class) || stringManageCardsArgSavedCards == null) {
          __result.putParcelable("@string/manage_cards_arg_saved_cards", (Parcelable) Parcelable.class.cast(stringManageCardsArgSavedCards));
        } else if (Serializable.class.isAssignableFrom(CardsListUI.class)) {
          __result.putSerializable("@string/manage_cards_arg_saved_cards", (Serializable) Serializable.class.cast(stringManageCardsArgSavedCards));
        } else {
          throw new UnsupportedOperationException(CardsListUI.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("paymentAmount")) {
        String paymentAmount = (String) arguments.get("paymentAmount");
        __result.putString("paymentAmount", paymentAmount);
      }
      return __result;
    }

    /**
     * Returns null when the key was never set; setTitle rejects null, so that is the only way to
     * get a null title.
     */
    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public CardsListUI getStringManageCardsArgSavedCards() {
      return (CardsListUI) arguments.get("@string/manage_cards_arg_saved_cards");
    }

    @SuppressWarnings("unchecked")
    public String getPaymentAmount() {
      return (String) arguments.get("paymentAmount");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      GoToManageCards that = (GoToManageCards) object;
      // Key presence is compared before the values, which keeps an object whose title was never
      // set distinct from one that has a title.
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("@string/manage_cards_arg_saved_cards") != that.arguments.containsKey("@string/manage_cards_arg_saved_cards")) {
        return false;
      }
      if (getStringManageCardsArgSavedCards() != null ? !getStringManageCardsArgSavedCards().equals(that.getStringManageCardsArgSavedCards()) : that.getStringManageCardsArgSavedCards() != null) {
        return false;
      }
      if (arguments.containsKey("paymentAmount") != that.arguments.containsKey("paymentAmount")) {
        return false;
      }
      if (getPaymentAmount() != null ? !getPaymentAmount().equals(that.getPaymentAmount()) : that.getPaymentAmount() != null) {
        return false;
      }
      // The action id is the same constant for every GoToManageCards, so this check alone never
      // makes the result false.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the three values and the action id together with multiplier 31; a missing value adds
      // 0, so with no title the first step gives 31 * 1 + 0 = 31.
      int result = 1;
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getStringManageCardsArgSavedCards() != null ? getStringManageCardsArgSavedCards().hashCode() : 0);
      result = 31 * result + (getPaymentAmount() != null ? getPaymentAmount().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints null for an unset title.
      return "GoToManageCards(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", StringManageCardsArgSavedCards=" + getStringManageCardsArgSavedCards()
          + ", paymentAmount=" + getPaymentAmount()
          + "}";
    }
  }
}
