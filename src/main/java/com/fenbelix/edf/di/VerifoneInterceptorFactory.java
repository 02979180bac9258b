/*
 * Builds a VerifoneInterceptor from five collaborators: a Gson instance, a RequestSender, a
 * RequestEncoder, a RequestDataProvider and a ResponseConverter. get forwards the five providers
 * to provideFromProviders, which resolves them left to right in that order. provideChecked then
 * passes the values to the static VerifoneModule.createVerifoneInterceptor and refuses a null
 * result. The RequestEncoder is the same type RequestEncoderFactory produces. The factory keeps no
 * state besides the providers, so every get call resolves all five again and builds through the
 * module method again.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.verifone.service.VerifoneInterceptor;
import com.fenbelix.edf.data.remote.verifone.service.request.RequestDataProvider;
import com.fenbelix.edf.data.remote.verifone.service.request.RequestEncoder;
import com.fenbelix.edf.data.remote.verifone.service.request.RequestSender;
import com.fenbelix.edf.data.remote.verifone.service.response.ResponseConverter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifoneInterceptorFactory implements Factory<VerifoneInterceptor> {

  /**
   * Resolved first, so an exception from this provider stops the chain before any of the request
   * or response collaborators are asked.
   */
  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<RequestSender> senderProvider;

  /**
   * Same type that RequestEncoderFactory supplies; it is resolved third, after gson and the
   * sender.
   */
  private final Provider<RequestEncoder> encoderProvider;

  /**
   * The field is called dataProvider but holds a Provider of RequestDataProvider;
   * provideFromProviders calls get on it to obtain the RequestDataProvider itself.
   */
  private final Provider<RequestDataProvider> dataProvider;

  /**
   * Resolved last, just before the interceptor is built.
   */
  private final Provider<ResponseConverter> converterProvider;

  public VerifoneInterceptorFactory(
      Provider<com.google.gson.Gson> gsonProvider, Provider<RequestSender> senderProvider,
      Provider<RequestEncoder> encoderProvider, Provider<RequestDataProvider> dataProvider,
      Provider<ResponseConverter> converterProvider) {
    this.gsonProvider = gsonProvider;
    this.senderProvider = senderProvider;
    this.encoderProvider = encoderProvider;
    this.dataProvider = dataProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public VerifoneInterceptor get() {
    return provideFromProviders(
        gsonProvider, senderProvider, encoderProvider, dataProvider, converterProvider);
  }

  public static VerifoneInterceptorFactory create(
      Provider<com.google.gson.Gson> gsonProvider, Provider<RequestSender> senderProvider,
      Provider<RequestEncoder> encoderProvider, Provider<RequestDataProvider> dataProvider,
      Provider<ResponseConverter> converterProvider) {
    return new VerifoneInterceptorFactory(
        gsonProvider, senderProvider, encoderProvider, dataProvider, converterProvider);
  }

  public static VerifoneInterceptor provideFromProviders(
      Provider<com.google.gson.Gson> gsonProvider, Provider<RequestSender> senderProvider,
      Provider<RequestEncoder> encoderProvider, Provider<RequestDataProvider> dataProvider,
      Provider<ResponseConverter> converterProvider) {
    return provideChecked(
        gsonProvider.get(), senderProvider.get(), encoderProvider.get(), dataProvider.get(),
        converterProvider.get());
  }

  /**
   * The parameter order must follow VerifoneModule.createVerifoneInterceptor; a null interceptor
   * from that method throws NullPointerException with the given message.
   */
  public static VerifoneInterceptor provideChecked(
      com.google.gson.Gson gson, RequestSender sender, RequestEncoder encoder,
      RequestDataProvider dataProvider, ResponseConverter converter) {
    return Preconditions.checkNotNull(
        VerifoneModule.createVerifoneInterceptor(gson, sender, encoder, dataProvider, converter),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
