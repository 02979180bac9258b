/*
 * Declares the subcomponent that injects a FeedbackFragment, built through an
 * AndroidInjector.Builder subclass with no members of its own.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.secondarynav.feedback.FeedbackFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FeedbackFragmentSubcomponent extends AndroidInjector<FeedbackFragment> {
  @Subcomponent.Builder
  public abstract class Builder extends AndroidInjector.Builder<FeedbackFragment> {
  }
}
