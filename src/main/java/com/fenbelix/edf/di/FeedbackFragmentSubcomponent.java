package com.fenbelix.edf.di;

import com.fenbelix.edf.view.secondarynav.feedback.FeedbackFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for FeedbackFragment; the nested builder creates the subcomponent.
 */
public interface FeedbackFragmentSubcomponent extends AndroidInjector<FeedbackFragment> {
  public abstract class Builder extends AndroidInjector.Builder<FeedbackFragment> {
  }
}
