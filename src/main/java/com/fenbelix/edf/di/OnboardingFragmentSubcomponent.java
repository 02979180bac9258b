package com.fenbelix.edf.di;

import com.fenbelix.edf.view.onboarding.OnboardingFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for OnboardingFragment, created through the nested Builder.
 */
public interface OnboardingFragmentSubcomponent extends AndroidInjector<OnboardingFragment> {
    abstract class Builder extends AndroidInjector.Builder<OnboardingFragment> {
    }
}
