/*
 * init fetches the secret, decrypts its credentials and caches the whole result in secrets. Every
 * getter reads that cache and throws IllegalStateException until an init Single has succeeded, so
 * init must complete first.
 */
package com.fenbelix.edf.data.remote.access

import com.google.gson.Gson
import io.reactivex.Single
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Fetches the app's secret from AWS Secrets Manager and keeps the last one. The secret's data is
 * Base64 text of the credentials JSON, encrypted with AES under the given key.
 */
class AccessTokenSecretsRepository(
    private val gson: Gson,
    private val key: ByteArray,
    private val api: AccessTokenSecretsApi,
    private val codec: Base64Codec
) : AccessTokenSecretsRepositoryType {

    /**
     * Volatile, so a value written in doOnSuccess on one thread is seen by getters called on other
     * threads.
     */
    @Volatile
    private var secrets: AccessTokenSecrets? = null

    /**
     * A failed fetch or decryption errors the Single and leaves any earlier secrets in place.
     */
    override fun init(): Single<AccessTokenSecrets> =
        api.getSecrets()
            .map { model ->
                AccessTokenSecrets(
                    model.appConfiguration,
                    model.appVersion,
                    decodeCredentials(model.secretData),
                    model.phoneNumbers,
                    model.urls
                )
            }
            .doOnSuccess { secrets = it }

    private fun decodeCredentials(secretData: String): AppCredentials {
        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"))
        // The secret text is Base64-decoded by the codec before decryption, and the plaintext
        // bytes are read as UTF-8 JSON.
        val json = cipher.doFinal(codec.decode(secretData.toByteArray())).toString(Charsets.UTF_8)
        return gson.fromJson(json, AccessTokenDecodeWrapper::class.java).credentials
    }

    private fun current(): AccessTokenSecrets =
        secrets ?: throw IllegalStateException("Access token secrets have not been fetched")

    override fun getAppCredentials(): AppCredentials = current().appCredentials

    override fun getAppConfiguration(): AppConfiguration = current().appConfiguration

    override fun getPhoneNumbers(): PhoneNumbers = current().phoneNumbers

    override fun getUrls(): Urls = current().urls
}
