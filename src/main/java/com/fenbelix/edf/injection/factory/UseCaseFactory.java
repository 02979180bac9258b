/*
 * Supplies AccountStatusUseCase instances from a CustomerMapper, a PremiseRepository and a
 * SelectedAccountIdRepository. Providers are stored untouched at construction and resolved only
 * inside provide. get calls provide on each request, so every call constructs a separate use case.
 */
package com.fenbelix.edf.injection.factory;

import com.fenbelix.edf.di.tariff2.PremiseRepository;
import com.fenbelix.edf.g.w.injection.SelectedAccountIdRepository;
import com.fenbelix.edf.injection.factory.customer.CustomerMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseFactory implements Factory<AccountStatusUseCase> {
  // These are final provider fields. A null one is not rejected here and fails only once get
  // reaches provide.
  private final Provider<CustomerMapper> customerMapper;

  private final Provider<PremiseRepository> premiseRepository;

  private final Provider<SelectedAccountIdRepository> selectedAccountIdRepository;

  public UseCaseFactory(Provider<CustomerMapper> customerMapper,
      Provider<PremiseRepository> premiseRepository,
      Provider<SelectedAccountIdRepository> selectedAccountIdRepository) {
    this.customerMapper = customerMapper;
    this.premiseRepository = premiseRepository;
    this.selectedAccountIdRepository = selectedAccountIdRepository;
  }

  @Override
  public AccountStatusUseCase get() {
    return provide(customerMapper, premiseRepository, selectedAccountIdRepository);
  }

  public static UseCaseFactory create(Provider<CustomerMapper> customerMapper,
      Provider<PremiseRepository> premiseRepository,
      Provider<SelectedAccountIdRepository> selectedAccountIdRepository) {
    return new UseCaseFactory(customerMapper, premiseRepository, selectedAccountIdRepository);
  }

  public static AccountStatusUseCase provide(Provider<CustomerMapper> customerMapper,
      Provider<PremiseRepository> premiseRepository,
      Provider<SelectedAccountIdRepository> selectedAccountIdRepository) {
    // Order matters only for failures: customerMapper is resolved first, and if it throws, the
    // repositories are never requested.
    return new AccountStatusUseCase(customerMapper.get(), premiseRepository.get(), selectedAccountIdRepository.get());
  }
}
