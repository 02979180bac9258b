package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.help.faq.detail.FaqDetailFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for FaqDetailFragment; Dagger generates the implementation.
 */
public interface FaqDetailFragmentSubcomponent
    extends AndroidInjector<FaqDetailFragment> {
  abstract class Builder extends AndroidInjector.Builder<FaqDetailFragment> {}
}
