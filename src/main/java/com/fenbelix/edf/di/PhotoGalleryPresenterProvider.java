/*
 * Supplies a SubmitReadsUseCase built by the static PhotoModule.provideGalleryPhotoFlow from six
 * dependencies: AppCredentialsProvider, PremiseRepository, AttachmentFactory, PhotoFlowEncoder,
 * Context and EmailService. Because the module method is static, no module instance is held or
 * passed. get() hands the six stored providers to proxyProvideGalleryPresenter, which resolves
 * them in that order and calls provideGalleryPresenter; that method calls the module and rejects
 * null. Every get() repeats all six resolutions, so sharing depends only on the bindings.
 */
package com.fenbelix.edf.di;

import android.content.Context;

import com.fenbelix.edf.di.tariff2.PremiseRepository;
import com.fenbelix.edf.data.remote.EmailService;
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider;
import com.fenbelix.edf.view.dashboard.readings.photo.gallery.SubmitReadsUseCase;
import com.fenbelix.edf.view.dashboard.readings.photo.gallery.mapper.AttachmentFactory;
import com.fenbelix.edf.view.dashboard.readings.photo.gallery.mapper.PhotoFlowEncoder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhotoGalleryPresenterProvider implements Factory<SubmitReadsUseCase> {
  /**
   * Provider of the AppCredentialsProvider, the module's first argument.
   */
  private final Provider<AppCredentialsProvider> credentialsProvider;

  /**
   * Provider of the PremiseRepository, passed second.
   */
  private final Provider<PremiseRepository> galleryRepository;

  /**
   * Provider of the AttachmentFactory, passed third.
   */
  private final Provider<AttachmentFactory> galleryView;

  /**
   * Provider of the PhotoFlowEncoder, passed fourth.
   */
  private final Provider<PhotoFlowEncoder> galleryRouter;

  /**
   * Provider of the Context, passed fifth and resolved again on every get().
   */
  private final Provider<Context> context;

  /**
   * Provider of the EmailService, the last argument.
   */
  private final Provider<EmailService> emailService;

  public PhotoGalleryPresenterProvider(Provider<AppCredentialsProvider> credentialsProvider,
      Provider<PremiseRepository> galleryRepository, Provider<AttachmentFactory> galleryView,
      Provider<PhotoFlowEncoder> galleryRouter, Provider<Context> context,
      Provider<EmailService> emailService) {
    // Only stores references; no dependency is created here.
    this.credentialsProvider = credentialsProvider;
    this.galleryRepository = galleryRepository;
    this.galleryView = galleryView;
    this.galleryRouter = galleryRouter;
    this.context = context;
    this.emailService = emailService;
  }

  @Override
  public SubmitReadsUseCase get() {
    return proxyProvideGalleryPresenter(credentialsProvider, galleryRepository, galleryView, galleryRouter, context, emailService);
  }

  /**
   * Static entry point that only calls the constructor with the same arguments in the same order.
   */
  public static PhotoGalleryPresenterProvider create(
      Provider<AppCredentialsProvider> credentialsProvider,
      Provider<PremiseRepository> galleryRepository, Provider<AttachmentFactory> galleryView,
      Provider<PhotoFlowEncoder> galleryRouter, Provider<Context> context,
      Provider<EmailService> emailService) {
    return new PhotoGalleryPresenterProvider(credentialsProvider, galleryRepository, galleryView, galleryRouter, context, emailService);
  }

  public static SubmitReadsUseCase proxyProvideGalleryPresenter(
      Provider<AppCredentialsProvider> credentialsProvider,
      Provider<PremiseRepository> galleryRepository, Provider<AttachmentFactory> galleryView,
      Provider<PhotoFlowEncoder> galleryRouter, Provider<Context> context,
      Provider<EmailService> emailService) {
    // Resolves the providers in parameter order; if one throws, the providers after it are skipped
    // and the module is not called.
    return provideGalleryPresenter(credentialsProvider.get(), galleryRepository.get(), galleryView.get(), galleryRouter.get(), context.get(), emailService.get());
  }

  public static SubmitReadsUseCase provideGalleryPresenter(
      AppCredentialsProvider credentialsProvider, PremiseRepository galleryRepository,
      AttachmentFactory galleryView, PhotoFlowEncoder galleryRouter, Context context,
      EmailService emailService) {
    // A null from provideGalleryPhotoFlow becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(PhotoModule.provideGalleryPhotoFlow(credentialsProvider, galleryRepository, galleryView, galleryRouter, context, emailService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
