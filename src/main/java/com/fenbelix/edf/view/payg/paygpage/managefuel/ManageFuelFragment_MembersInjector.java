/*
 * Fills six dependency fields of a ManageFuelFragment through Dagger's MembersInjector contract.
 * The constructor stores one javax.inject.Provider per dependency. injectMembers asks each
 * provider for a value and hands it to a matching static setter, which writes straight into the
 * fragment's field. The static setters can also be called on their own to assign a single field.
 * Nothing is read from the fragment and no value is checked for null, so calling injectMembers
 * again overwrites all six fields with fresh provider results.
 */
package com.fenbelix.edf.view.payg.paygpage.managefuel;

import com.fenbelix.edf.datetime.DateFormatter;
import com.fenbelix.edf.premise.accounts.BalanceUpdateItemBuilder;
import com.fenbelix.edf.data.payg.topup.TopupRepositoryType;
import com.fenbelix.edf.h.c0.payghub.BalanceAndEmergencyStateProvider;
import com.fenbelix.edf.h.c0.payghub.BalanceStateProvider;
import com.fenbelix.edf.util2.IntentLauncher;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ManageFuelFragment_MembersInjector implements MembersInjector<ManageFuelFragment> {
  /**
   * Provider field names do not follow their types. For example, balanceTrackerProvider supplies a
   * DateFormatter that ends up in dateTimeEvaluator, so trace each provider through injectMembers
   * rather than by its name.
   */
  private final Provider<BalanceAndEmergencyStateProvider> fuelHelperProvider;
  private final Provider<BalanceStateProvider> fuelRegistryProvider;
  private final Provider<DateFormatter> balanceTrackerProvider;
  private final Provider<IntentLauncher> navigatorProvider;
  private final Provider<BalanceUpdateItemBuilder> settingsProvider;
  private final Provider<TopupRepositoryType> topupRepositoryProvider;

  public ManageFuelFragment_MembersInjector(Provider<BalanceAndEmergencyStateProvider> fuelHelperProvider, Provider<BalanceStateProvider> fuelRegistryProvider, Provider<DateFormatter> balanceTrackerProvider, Provider<IntentLauncher> navigatorProvider, Provider<BalanceUpdateItemBuilder> settingsProvider, Provider<TopupRepositoryType> topupRepositoryProvider) {
    this.fuelHelperProvider = fuelHelperProvider;
    this.fuelRegistryProvider = fuelRegistryProvider;
    this.balanceTrackerProvider = balanceTrackerProvider;
    this.navigatorProvider = navigatorProvider;
    this.settingsProvider = settingsProvider;
    this.topupRepositoryProvider = topupRepositoryProvider;
  }

  @Override
  public void injectMembers(ManageFuelFragment instance) {
    // Calls get() once per provider on every injection, in this fixed order. Whether a call
    // returns a shared object or a new one depends on the provider.
    injectBalanceAndEmergencyStateProvider(instance, fuelHelperProvider.get());
    injectBalanceStateProvider(instance, fuelRegistryProvider.get());
    injectDateTimeEvaluator(instance, balanceTrackerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectParsePayghubDataModalDataProvider(instance, settingsProvider.get());
    injectTopupRepositoryType(instance, topupRepositoryProvider.get());
  }

  public static void injectBalanceAndEmergencyStateProvider(ManageFuelFragment instance,
      BalanceAndEmergencyStateProvider fuelHelper) {
    instance.balanceAndEmergencyStateProvider = fuelHelper;
  }

  public static void injectBalanceStateProvider(ManageFuelFragment instance,
      BalanceStateProvider fuelRegistry) {
    instance.balanceStateProvider = fuelRegistry;
  }

  public static void injectDateTimeEvaluator(ManageFuelFragment instance,
      DateFormatter balanceTracker) {
    instance.dateTimeEvaluator = balanceTracker;
  }

  public static void injectNavigator(ManageFuelFragment instance,
      IntentLauncher navigator) {
    // The IntentLauncher is stored in the field intentUtils, not in a field named after the
    // navigator parameter.
    instance.intentUtils = navigator;
  }

  public static void injectParsePayghubDataModalDataProvider(ManageFuelFragment instance,
      BalanceUpdateItemBuilder settings) {
    instance.parsePayghubDataModalDataProvider = settings;
  }

  public static void injectTopupRepositoryType(ManageFuelFragment instance,
      TopupRepositoryType topupRepository) {
    instance.topupRepositoryType = topupRepository;
  }
}
