package com.fenbelix.edf.view.changebankdetailsInfo;

import com.fenbelix.edf.util2.IntentLauncher;

import h.a;

/**
 * Despite the method name, this sets the intentUtils field to the given IntentLauncher.
 */
public final class ChangeBankDetailsFragmentMembersInjector implements a<ChangeBankDetailsFragment> {
  public static void injectRepository(ChangeBankDetailsFragment instance, IntentLauncher intentUtils) {
    instance.intentUtils = intentUtils;
  }
}
