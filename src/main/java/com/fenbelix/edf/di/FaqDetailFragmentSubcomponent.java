/*
 * Dagger subcomponent that injects a FaqDetailFragment, created through the nested Builder seeded
 * with the fragment.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.help.faq.detail.FaqDetailFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FaqDetailFragmentSubcomponent
    extends AndroidInjector<FaqDetailFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<FaqDetailFragment> {}
}
