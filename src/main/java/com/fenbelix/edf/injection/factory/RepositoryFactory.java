/*
 * Supplies PhoneNumbersUseCase instances, wiring in a CustomerPhoneNumbersMapper, a
 * PremiseRepository and a SelectedAccountIdRepository. The constructor and create only keep the
 * three providers. Each get call hands them to the static provide, which resolves all three and
 * constructs a new use case.
 */
package com.fenbelix.edf.injection.factory;

import com.fenbelix.edf.di.tariff2.PremiseRepository;
import com.fenbelix.edf.g.w.injection.SelectedAccountIdRepository;
import com.fenbelix.edf.injection.factory.customer.CustomerPhoneNumbersMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryFactory implements Factory<PhoneNumbersUseCase> {
  // Providers are held rather than resolved values, so each build sees whatever the providers
  // return at that moment.
  private final Provider<CustomerPhoneNumbersMapper> customerPhoneNumbersMapper;

  private final Provider<PremiseRepository> premiseRepository;

  private final Provider<SelectedAccountIdRepository> selectedAccountIdRepository;

  public RepositoryFactory(
      Provider<CustomerPhoneNumbersMapper> customerPhoneNumbersMapper,
      Provider<PremiseRepository> premiseRepository,
      Provider<SelectedAccountIdRepository> selectedAccountIdRepository) {
    this.customerPhoneNumbersMapper = customerPhoneNumbersMapper;
    this.premiseRepository = premiseRepository;
    this.selectedAccountIdRepository = selectedAccountIdRepository;
  }

  @Override
  public PhoneNumbersUseCase get() {
    return provide(customerPhoneNumbersMapper, premiseRepository, selectedAccountIdRepository);
  }

  public static RepositoryFactory create(
      Provider<CustomerPhoneNumbersMapper> customerPhoneNumbersMapper,
      Provider<PremiseRepository> premiseRepository,
      Provider<SelectedAccountIdRepository> selectedAccountIdRepository) {
    return new RepositoryFactory(customerPhoneNumbersMapper, premiseRepository, selectedAccountIdRepository);
  }

  public static PhoneNumbersUseCase provide(Provider<CustomerPhoneNumbersMapper> customerPhoneNumbersMapper,
      Provider<PremiseRepository> premiseRepository,
      Provider<SelectedAccountIdRepository> selectedAccountIdRepository) {
    // The three get calls run in argument order: mapper, then premise repository, then selected
    // account id repository. An exception from one stops the rest, and no use case is returned.
    return new PhoneNumbersUseCase(customerPhoneNumbersMapper.get(), premiseRepository.get(), selectedAccountIdRepository.get());
  }
}
