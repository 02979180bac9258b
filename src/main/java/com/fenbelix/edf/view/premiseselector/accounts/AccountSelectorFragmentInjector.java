/*
 * Supplies an AccountSelectorFragment with its PremisePayTypeChecker. injectMembers takes one
 * instance from the provider and hands it to injectFragmentField, which writes it straight into
 * the fragment's payTypeValidator field.
 */
package com.fenbelix.edf.view.premiseselector.accounts;

import com.fenbelix.edf.premise.payment.PremisePayTypeChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountSelectorFragmentInjector implements MembersInjector<AccountSelectorFragment> {
  private final Provider<PremisePayTypeChecker> fragmentFieldProvider;

  public AccountSelectorFragmentInjector(Provider<PremisePayTypeChecker> fragmentFieldProvider) {
    this.fragmentFieldProvider = fragmentFieldProvider;
  }

  @Override
  public void injectMembers(AccountSelectorFragment instance) {
    // Provider.get() runs on every injection, not once when the injector is built.
    injectFragmentField(instance, fragmentFieldProvider.get());
  }

  public static void injectFragmentField(AccountSelectorFragment instance,
      PremisePayTypeChecker fragmentField) {
    instance.payTypeValidator = fragmentField;
  }
}
