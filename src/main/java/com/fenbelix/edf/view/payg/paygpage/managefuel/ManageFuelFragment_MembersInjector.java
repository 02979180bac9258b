package com.fenbelix.edf.view.payg.paygpage.managefuel;

import com.fenbelix.edf.datetime.DateFormatter;
import com.fenbelix.edf.premise.accounts.BalanceUpdateItemBuilder;
import com.fenbelix.edf.data.payg.topup.TopupRepositoryType;
import com.fenbelix.edf.h.c0.payghub.BalanceAndEmergencyStateProvider;
import com.fenbelix.edf.h.c0.payghub.BalanceStateProvider;
import com.fenbelix.edf.util2.IntentLauncher;

import dagger.MembersInjector;

/**
 * Each static method writes one field on the fragment and does nothing else; parameter names
 * differ from the field they set, so go by the assignment.
 */
public final class ManageFuelFragment_MembersInjector implements MembersInjector<ManageFuelFragment> {
  public static void injectFuelHelper(ManageFuelFragment instance,
      BalanceAndEmergencyStateProvider fuelHelper) {
    // Assigns the value as passed, with no null check, replacing any earlier value.
    instance.balanceAndEmergencyStateProvider = fuelHelper;
  }

  public static void injectFuelRegistry(ManageFuelFragment instance,
      BalanceStateProvider fuelRegistry) {
    instance.balanceStateProvider = fuelRegistry;
  }

  public static void injectBalanceTracker(ManageFuelFragment instance,
      DateFormatter balanceTracker) {
    // The field receives a DateFormatter, whatever its name suggests.
    instance.dateTimeEvaluator = balanceTracker;
  }

  public static void injectNavigator(ManageFuelFragment instance,
      IntentLauncher navigator) {
    instance.intentUtils = navigator;
  }

  public static void injectSettings(ManageFuelFragment instance,
      BalanceUpdateItemBuilder settings) {
    // The field receives a BalanceUpdateItemBuilder, whatever its name suggests.
    instance.parsePayghubDataProvider = settings;
  }

  public static void injectTopupRepository(ManageFuelFragment instance,
      TopupRepositoryType topupRepository) {
    instance.topupRepositoryType = topupRepository;
  }
}
