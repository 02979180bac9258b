/*
 * Supplies bill PDFs from two disk caches, where each file is named after a hash of its URL, and
 * downloads only when the needed cache lacks the file. A persisted fetch first looks in the
 * persisted cache. If the file is not there, it takes the temporary file and copies it across. The
 * temporary file is found on disk or else downloaded by authenticating, requesting the invoice and
 * streaming the body into the temporary cache. Downloads are written to a .part file and renamed
 * into place only when complete, so a lookup by the final name does not find a half-written PDF.
 */
package com.fenbelix.edf.view.dashboard.bills.view

import com.google.gson.Gson
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.data.remote.Authenticator
import com.fenbelix.edf.data.remote.edf.ApiService
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider
import com.fenbelix.edf.data.remote.invoice.GetInvoiceRequest
import com.fenbelix.edf.data.remote.model.request.JwtUserHeader
import com.fenbelix.edf.view.dashboard.readings.cache.DiskCache
import io.reactivex.Single
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class BillFileRepository(
    private val gson: Gson,
    private val apiServiceProvider: ApiServiceProvider,
    private val authenticator: Authenticator,
    private val schedulers: SchedulerProvider,
    private val jarvis: AppLogger,
    private val temporaryDiskCache: DiskCache,
    private val persistedDiskCache: DiskCache
) : BillPdfSource {

    /**
     * The ApiService is taken from the provider on first use and reused after that.
     */
    private val apiServiceLazy by lazy { apiServiceProvider.instance }

    /**
     * Only the temporary cache is consulted, so a file held only in the persisted cache reports
     * false.
     */
    override fun hasCachedPdf(fileUrl: String): Boolean {
        findExistingFile(temporaryDiskCache, fileUrl)?.let {
            return true
        }
        return false
    }

    override fun fetchBillPdf(pdfUrl: String): Single<File> = getPersistedFile(pdfUrl)

    override fun downloadBillPdf(pdfUrl: String): Single<File> = getTemporaryFile(pdfUrl)

    /**
     * Returns the persisted copy when it exists. Otherwise it gets the temporary file from disk or
     * the network, copies it under the same hashed name into the persisted cache, and returns that
     * copy.
     */
    fun getPersistedFile(fileUrl: String): Single<File> {
        return findExistingFile(persistedDiskCache, fileUrl)?.let {
            Single.just(it)
        } ?: run {
            // Copies the temporary download into the persisted cache
            getTemporaryFile(fileUrl).map { file ->
                val cachedFile = cacheFileFor(persistedDiskCache, fileUrl)
                file.copyTo(cachedFile)
                cachedFile
            }
        }
    }

    fun getTemporaryFile(fileUrl: String): Single<File> {
        return findExistingFile(temporaryDiskCache, fileUrl)?.let {
            Single.just(it)
        } ?: run {
            downloadInvoice(fileUrl)
        }
    }

    /**
     * The authenticated header is serialised to JSON and sent with the invoice request. The
     * network call and the file write both run on the io scheduler.
     */
    private fun downloadInvoice(fileUrl: String): Single<File> {
        return authenticator.authenticate()
            .flatMap { jwtUserHeader: JwtUserHeader ->
                val jwtUserHeaderSerialised = gson.toJson(jwtUserHeader)
                val getInvoiceRequest = GetInvoiceRequest(fileUrl)

                apiService.getInvoice(jwtUserHeaderSerialised, getInvoiceRequest)
                    .subscribeOn(schedulers.ioScheduler())
                    .observeOn(schedulers.ioScheduler())
                    .map { responseBody -> writeToCache(fileUrl, responseBody) }
            }
    }

    /**
     * The name is the URL hash plus .pdf, so one URL maps to the same file name in both caches.
     */
    private fun cacheFileFor(diskCache: DiskCache, url: String) =
        diskCache.fileFor(hashUrl(url, jarvis) + ".pdf")

    /**
     * A null or empty URL gives null without touching the cache. Otherwise the hashed file is
     * returned only if it already exists on disk.
     */
    private fun findExistingFile(diskCache: DiskCache, url: String?): File? {
        return url?.takeIf(String::isNotEmpty)?.run {
            val cachedFile = cacheFileFor(diskCache, this)

            if (cachedFile.exists()) cachedFile
            else null
        }
    }

    private fun writeToCache(url: String, responseBody: ResponseBody): File {
        val destinationFile = cacheFileFor(temporaryDiskCache, url)
        // Any earlier file at the target is removed before the new body is written.
        FileCleaner.deleteFile(destinationFile)

        // The body is written beside the target and moved into place only once it is complete.
        val partialFile = File(destinationFile.path + ".part")
        // A failed copy deletes the partial file and rethrows, which fails the Single.
        try {
            copyBodyToFile(responseBody, partialFile)
        } catch (e: Exception) {
            partialFile.delete()
            throw e
        }
        // When the rename fails, the partial file is removed and an IOException fails the Single.
        if (!partialFile.renameTo(destinationFile)) {
            partialFile.delete()
            throw IOException("Could not move bill file into cache")
        }

        return destinationFile
    }

    /**
     * Copies the body in 4 KB chunks until read returns -1, replacing any earlier content of
     * destinationFile.
     */
    private fun copyBodyToFile(responseBody: ResponseBody, destinationFile: File) {
        val buffer = ByteArray(4 * 1024)
        val inputStream: InputStream = responseBody.byteStream()
        val outputStream: OutputStream = FileOutputStream(destinationFile, false)

        do {
            val read = inputStream.read(buffer)
            if (read == -1) {
                break
            }
            outputStream.write(buffer, 0, read)
        } while (true)

        outputStream.flush()
        inputStream.close()
        outputStream.close()
    }

    /**
     * Hashes the URL's bytes with MD5 and writes the digest as a positive BigInteger in base 16.
     * If MD5 is unavailable, the error is logged and the raw URL is used as the name.
     */
    private fun hashUrl(url: String, jarvis: AppLogger): String {
        var hash: String = url
        try {
            val md5 = MessageDigest.getInstance("MD5")
            val bytes = url.toByteArray()
            md5.update(bytes, 0, bytes.size)
            hash = BigInteger(1, md5.digest()).toString(16)
        } catch (e: NoSuchAlgorithmException) {
            jarvis.logError("Error hashing bill url", e)
        }

        return hash
    }

    private val apiService: ApiService
        get() = apiServiceLazy
}
