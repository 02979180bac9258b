package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.payment.amount.EnterAmountFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for EnterAmountFragment; the Builder lets the framework create it per fragment.
 */
public interface EnterAmountFragmentSubcomponent extends AndroidInjector<EnterAmountFragment> {
    abstract class Builder extends AndroidInjector.Builder<EnterAmountFragment> {
    }
}
