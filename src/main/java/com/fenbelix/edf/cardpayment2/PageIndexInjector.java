/*
 * Sets the cardLimit int field of a ManageCardsViewModel. injectMembers routes through the static
 * injectPageIndex, which assigns the given value directly.
 */
package com.fenbelix.edf.cardpayment2;

import dagger.MembersInjector;

public final class PageIndexInjector implements MembersInjector<ManageCardsViewModel> {
  @Override
  public void injectMembers(ManageCardsViewModel instance) {
    injectPageIndex(instance, instance.cardLimit);
  }

  public static void injectPageIndex(ManageCardsViewModel instance, int index) {
    instance.cardLimit = index;
  }
}
