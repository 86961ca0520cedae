/*
 * Provides WebView setup and a request interceptor that answers WebView requests from a local
 * source or an on-disk cache. interceptRequest sorts each URL by the MIME type that getMimeType
 * derives from getFileExtension. When a raw resource id or local path has been set and the type
 * matches one of two decrypted values, it streams from that source. Otherwise the URL's MD5 names
 * a cache file, which is downloaded synchronously when absent and served if non-empty; null means
 * no response was built. The object keeps this mutable state for the whole process, so the setters
 * must run before interception for them to take effect.
 */
package app.core.common.web

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView

import lib.core.common.web.cache.CacheDirHelper

import lib.common.core.net.JsonRequests

import app.ui.splash.progress.StringDecryptor

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

import kotlinx.coroutines.runBlocking

import okio.ByteString.Companion.encodeUtf8

object WebCacheInterceptor {

    /**
     * Decrypted once, when the object is first used, and returned unchanged by getDefaultString.
     */
    private val defaultString = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())

    /**
     * The path of the cache directory used by the WebView.
     */
    fun getCacheDirPath(context: Context): String {
        // Decrypts the folder name on every call and lets CacheDirHelper resolve it under the
        // context; configureWebView then creates that directory if it is missing.
        val folder = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        return CacheDirHelper.INSTANCE.createCacheDir(context, folder)
    }

    /**
     * Empty means no local file has been set; if rawResourceId is also set, interceptRequest reads
     * the raw resource instead of this path.
     */
    private var localPath = ""

    fun setLocalPath(path: String) {
        localPath = path
    }

    /**
     * Returns true when the URL's extension equals any of eighteen decrypted values; the extension
     * comes from getFileExtension, so the same parsing and case rules apply.
     */
    fun isBlocked(request: WebResourceRequest): Boolean {
        val url = request.url.toString()

        val ext = getFileExtension(url)

        return ext == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                            || ext == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                            || ext == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                            || ext == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())

                            || ext == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                            || ext == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                            || ext == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                            || ext == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                            || ext == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                            || ext == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())

                            || ext == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                            || ext == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                            || ext == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                            || ext == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())

                            || ext == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                            || ext == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                            || ext == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())

                            || ext == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
    }

    fun getDefaultString(): String {
        return defaultString
    }

    /**
     * Determine the appropriate MIME type for a given file URL.
     *
     * @param url The URL of the file.
     * @return The MIME type of the file.
     */
    fun getMimeType(url: String): String {
        // Checks two decrypted extensions first, then falls back to Android's MimeTypeMap, which
        // gives a decrypted default when the extension is unknown; any exception yields a further
        // decrypted value instead of propagating.
        return try {
            val extension = getFileExtension(url)

            // A blank extension, including the empty string getFileExtension returns on failure,
            // takes this early exit before MimeTypeMap is consulted.
            if (!extension.isNotBlank() || extension == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                return StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())

            if (extension == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                return StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())

            val mime = MimeTypeMap.getSingleton()
            val mimeTypeCatch =
                mime.getMimeTypeFromExtension(extension.lowercase()) ?: StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            "${StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())}$extension${StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())}$url${StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())}$mimeTypeCatch"

            // MimeTypeMap expects a lowercase extension without the dot, so "PNG" from a URL is
            // looked up as "png" and maps to image/png.
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
                ?: StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        } catch (e: Exception) {
            e.printStackTrace()

            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        }
    }

    fun getFileExtension(filename: String): String {
        try {
            if (!filename.isNotBlank() || filename == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                return ""

            return MimeTypeMap.getFileExtensionFromUrl(filename)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView(context: Context, view: WebView) {
        view.setBackgroundColor(Color.TRANSPARENT)
        view.settings.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            loadWithOverviewMode = true
            useWideViewPort = true

            javaScriptEnabled = true
        }
        view.overScrollMode = View.OVER_SCROLL_NEVER
        view.isNestedScrollingEnabled = false


        view.settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
            // A fixed 100 percent stops the system font-size setting from rescaling page text.
            textZoom = 100
            savePassword = false
            allowFileAccess = true
            setGeolocationEnabled(false)
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            setSupportMultipleWindows(true)

            loadsImagesAutomatically = true
            defaultTextEncodingName = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL

            domStorageEnabled = true
            databaseEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            cacheMode = WebSettings.LOAD_DEFAULT

            // This is the folder from getCacheDirPath; interceptRequest builds its cache path from
            // a separately decrypted directory name.
            val cache = getCacheDirPath(context)
            val cacheDirectory = File(cache)
            if (!cacheDirectory.exists() && !cacheDirectory.isDirectory) {
                cacheDirectory.mkdirs()
            }
        }
    }

    /**
     * -1 marks the id as unset; any other value is opened as a raw resource and takes priority
     * over localPath.
     */
    private var rawResourceId = -1
    fun setRawResourceId(id: Int) {
        rawResourceId = id
    }

    /**
     * Can block the calling thread for a whole download, because the cache miss path waits inside
     * runBlocking.
     */
    fun interceptRequest(context: Context, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toString()


        val mime = getMimeType(url)

        // Serve from the raw resource or the local file when one is set
        if ((rawResourceId != -1 || localPath.isNotEmpty())
            && (mime == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) || mime == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
        ) {
            val parsed = "${StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())}$localPath${StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())}$rawResourceId"
            try {
                // Get the raw resource as an InputStream
                val inputStream: InputStream? = if (rawResourceId != -1) {
                    context.resources.openRawResource(rawResourceId)
                } else if (localPath.isNotEmpty()) {
                    val file = File(localPath)
                    FileInputStream(file)
                } else null

                // The response carries the MIME type from getMimeType, a decrypted encoding and a
                // single decrypted header; a missing resource or file throws and is caught below,
                // which returns null.
                return if (inputStream != null) {
                    val fileUriStr = "$mime${StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())}$mime${StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())}"
                    WebResourceResponse(
                        mime,
                        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
                        inputStream
                    ).apply {
                        val headers = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) to
                            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                        responseHeaders = mapOf(headers)
                    }
                } else null
            } catch (e: Exception) {
                e.printStackTrace()

                val errcatch = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + e.message
                return null
            }
        }

            // Cache file named after the MD5 of the URL
            val directory = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())

            // Gives a path of the form baseCacheDir/<prefix><32 hex chars>. The MD5 covers the
            // full URL string, query included, so URLs that differ only in their query get
            // separate files.
            val prefix = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            val baseCacheDir = CacheDirHelper.INSTANCE.createCacheDir(context, directory)
            val pUrlMD5 = url.encodeUtf8().md5().hex()
            val cacheDir = "${baseCacheDir}${File.separator}${prefix}${pUrlMD5}"
            val file = File(cacheDir)

            // An existing file is reused without a new download, even if it has zero length; such
            // a file is then refused by the length check below.
            val hasNetCache = file.exists() && file.isFile

            if (!hasNetCache) {
                // On failure the file is only scheduled for deletion at process exit, so anything
                // already written stays in place until then; the length check decides whether it
                // is served.
                runBlocking {
                    try {
                        JsonRequests.downloadFile(
                            url,
                            request.requestHeaders,
                            file
                        )
                    } catch (e: Exception) {
                        getDefaultString()
                        file.deleteOnExit()
                        e.printStackTrace()
                    }
                }
            }


            // Besides the size check, one decrypted MIME value is never served from the cache,
            // even when its file exists.
            if (mime != StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) && file.exists() && file.isFile && file.length() > 0) {

                val fileUriStr = "$mime${StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())}$mime${StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())}"

                // The buffered stream reads the cached file in chunks; the WebResourceResponse
                // below takes over this stream.
                val inputStream: InputStream = BufferedInputStream(FileInputStream(file))

                return WebResourceResponse(
                    mime,
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
                    inputStream
                ).apply {
                    this.responseHeaders = mapOf(
                        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) to
                            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    )
                }
            }

            // Network Fallback
            return null
        }

}
