package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.bills.paperless.PaperlessBannerPresenter;

public final class BillsEntryFactory implements dagger.internal.Factory<SingleViewModelFactory<PaperlessBannerPresenter>> {
  @Override
  public SingleViewModelFactory<PaperlessBannerPresenter> get() {
    // Always passes a null presenter, so provideBillsEntry is the only place a real presenter can
    // be supplied.
    return provideBillsEntry(((PaperlessBannerPresenter) (null)));
  }

  /**
   * Wraps the given presenter through ViewModelFactories.wrapPaperlessBanner.
   */
  public static SingleViewModelFactory<PaperlessBannerPresenter> provideBillsEntry(
      PaperlessBannerPresenter presenter) {
    return dagger.internal.Preconditions.checkNotNull(
        ViewModelFactories.wrapPaperlessBanner(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
