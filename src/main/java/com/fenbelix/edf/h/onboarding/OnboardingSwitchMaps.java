/*
 * Builds one table over OnboardingPaygStatus and one over PaymentMethod, each indexed by ordinal
 * and sized from its enum's values().length. The static block fills both once, at class
 * initialisation.
 */
package com.fenbelix.edf.h.onboarding;

import com.fenbelix.edf.bills.mapping.PaymentMethod;

/**
 * Ordinal lookup tables for switches over onboarding types and payment methods.
 */
public final class OnboardingSwitchMaps {
    public static final int[] $SwitchMap$com$fenbelix$edf$ui$onboarding$setup$OnboardingType = new int[OnboardingPaygStatus.values().length];
    public static final int[] $SwitchMap$com$fenbelix$edf$domain$account$model$PaymentMethod;

    static {
        $SwitchMap$com$fenbelix$edf$ui$onboarding$setup$OnboardingType[OnboardingPaygStatus.ONBOARDING_PAYG.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$ui$onboarding$setup$OnboardingType[OnboardingPaygStatus.ONBOARDING_PAYG_MIXED.ordinal()] = 2;
        $SwitchMap$com$fenbelix$edf$ui$onboarding$setup$OnboardingType[OnboardingPaygStatus.ONBOARDING_NOT_PAYG.ordinal()] = 3;
        // Only DD and CC get case numbers, 1 and 2; any other PaymentMethod keeps 0, a value that
        // no listed constant gets.
        $SwitchMap$com$fenbelix$edf$domain$account$model$PaymentMethod = new int[PaymentMethod.values().length];
        $SwitchMap$com$fenbelix$edf$domain$account$model$PaymentMethod[PaymentMethod.DD.ordinal()] = 1;
        $SwitchMap$com$fenbelix$edf$domain$account$model$PaymentMethod[PaymentMethod.CC.ordinal()] = 2;
    }
}
