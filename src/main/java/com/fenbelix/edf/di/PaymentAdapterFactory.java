/*
 * Supplies a UserRemoteSource by passing a UserRepository, an AuthGateway and a PasswordChanger to
 * provideCardPaymentRepository on a RepositoryModule instance. The module is held directly, while
 * the three collaborators stay behind providers and are fetched only when get runs. provideNonNull
 * is the shared end point that calls the module and rejects a null result.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.user.auth.UserRemoteSource;
import com.fenbelix.edf.user.remote.AuthGateway;
import com.fenbelix.edf.user.remote.PasswordChanger;
import com.fenbelix.edf.user.remote.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentAdapterFactory implements Factory<UserRemoteSource> {
  /**
   * Serves as the receiver of provideCardPaymentRepository rather than as a provider, so every get
   * goes to this same module object.
   */
  private final RepositoryModule module;

  private final Provider<UserRepository> firstProvider;

  private final Provider<AuthGateway> secondProvider;

  private final Provider<PasswordChanger> thirdProvider;

  public PaymentAdapterFactory(RepositoryModule module,
      Provider<UserRepository> firstProvider, Provider<AuthGateway> secondProvider,
      Provider<PasswordChanger> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public UserRemoteSource get() {
    return provideFromProvider(module, firstProvider, secondProvider, thirdProvider);
  }

  public static PaymentAdapterFactory create(RepositoryModule module,
      Provider<UserRepository> firstProvider, Provider<AuthGateway> secondProvider,
      Provider<PasswordChanger> thirdProvider) {
    return new PaymentAdapterFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  public static UserRemoteSource provideFromProvider(RepositoryModule module,
      Provider<UserRepository> firstProvider, Provider<AuthGateway> secondProvider,
      Provider<PasswordChanger> thirdProvider) {
    // The providers are queried first, second, third, matching the parameter order of
    // provideCardPaymentRepository. If one throws, the later ones are never asked.
    return provideNonNull(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static UserRemoteSource provideNonNull(RepositoryModule instance, UserRepository first,
      AuthGateway second, PasswordChanger third) {
    // A null source from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideCardPaymentRepository(first, second, third), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
