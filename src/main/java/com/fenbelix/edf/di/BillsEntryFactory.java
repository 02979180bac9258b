/*
 * Supplies Dagger with a SingleViewModelFactory for PaperlessBannerPresenter: get pulls a
 * presenter from its provider, and provideBillsEntry hands it to
 * ViewModelFactories.wrapPaperlessBanner.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.bills.paperless.PaperlessBannerPresenter;

public final class BillsEntryFactory implements dagger.internal.Factory<SingleViewModelFactory<PaperlessBannerPresenter>> {
  /**
   * Asked once on every get call.
   */
  private final javax.inject.Provider<PaperlessBannerPresenter> viewModelProvider;

  public BillsEntryFactory(javax.inject.Provider<PaperlessBannerPresenter> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public SingleViewModelFactory<PaperlessBannerPresenter> get() {
    // Wraps the presenter that the provider gives.
    return provideBillsEntry(viewModelProvider.get());
  }

  /**
   * Wraps the given presenter through ViewModelFactories.wrapPaperlessBanner.
   */
  public static SingleViewModelFactory<PaperlessBannerPresenter> provideBillsEntry(
      PaperlessBannerPresenter presenter) {
    // If wrapPaperlessBanner returns null, checkNotNull throws a NullPointerException with the
    // message below instead of returning null.
    return dagger.internal.Preconditions.checkNotNull(
        ViewModelFactories.wrapPaperlessBanner(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
