/*
 * Sets the IntentLauncher field of a ChangeBankDetailsFragment from a Provider, which is asked
 * once each time injectMembers runs.
 */
package com.fenbelix.edf.view.changebankdetailsInfo;

import com.fenbelix.edf.util2.IntentLauncher;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangeBankDetailsFragmentMembersInjector implements MembersInjector<ChangeBankDetailsFragment> {
  private final Provider<IntentLauncher> intentUtilsProvider;

  public ChangeBankDetailsFragmentMembersInjector(Provider<IntentLauncher> intentUtilsProvider) {
    this.intentUtilsProvider = intentUtilsProvider;
  }

  @Override
  public void injectMembers(ChangeBankDetailsFragment instance) {
    injectRepository(instance, intentUtilsProvider.get());
  }

  public static void injectRepository(ChangeBankDetailsFragment instance, IntentLauncher intentUtils) {
    // injectRepository writes intentUtils directly, so that field must stay visible to this
    // package; the static form lets a caller set a launcher without a Provider.
    instance.intentUtils = intentUtils;
  }
}
