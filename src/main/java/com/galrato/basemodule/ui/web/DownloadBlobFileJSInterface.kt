/*
 * Saves a document that a WebView page offers as a blob download into the public Downloads folder,
 * then opens it in a viewer app. buildDownloadScript returns JavaScript that fetches the document
 * again, reads it as a data URL and passes the Base64 payload back through receiveBase64. The
 * companion fields mimeType and downloadPending are shared by every instance. The builder sets
 * both, and receiveBase64 consumes the pending flag before saveBase64File decodes, writes and
 * hands the file to openDownloadedFile. The script must therefore be built before the callback
 * arrives.
 */
package com.galrato.basemodule.ui.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import com.galrato.basemodule.ui.ToastHelper
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The context is used for toasts, the FileProvider lookup and starting the viewer activity.
 */
class DownloadBlobFileJSInterface(
    private val context: Context
) {

    companion object {
        /**
         * Stays null until a matching blob URL has been seen. saveBase64File reads it for the
         * extension and for the data-URL prefix.
         */
        private var mimeType : String? =null
        /**
         * One-shot gate that is armed by each built script and cleared by the first receiveBase64
         * call. It is atomic because JavaScript interface methods run on a WebView background
         * thread rather than the UI thread.
         */
        private val downloadPending = AtomicBoolean(false)
        fun buildDownloadScript(
            blobUrl: String,
            contentDisposition: String,
            mimetype: String
        ): String {
            // Only blob URLs on the expected host produce a fetch script. Any other URL gets a
            // console.log line and leaves the flag untouched, so a later receiveBase64 is ignored.
            if (blobUrl.startsWith("blob") && blobUrl.contains("docs.example:18443")) {
                mimeType = "application/pdf"
                downloadPending.set(true)
                // Escape for use inside a single-quoted JavaScript string
                val safeDisposition = contentDisposition.replace("\\", "\\\\").replace("'", "\\'")
                // readAsDataURL yields "data:<type>;base64,<payload>", and the regex strips that
                // prefix so only the payload crosses into Kotlin. For example, a disposition of
                // a'b is embedded as a\'b.
                return """
            (async () => {
              const response = await fetch('https://docs.example:18443/api/v0/h5/utility/company-authorization', {
                method: 'GET',
                headers: {
                  'Content-Type': '$mimeType',
                  'Host': 'docs.example:18443'
                }
              });
              const blob = await response.blob();
              const reader = new FileReader();
              reader.addEventListener('load', () => {
                const base64 = reader.result.replace(/^data:.+;base64,/, '');
                AndroidDownload.receiveBase64(
                  base64,
                  'https://docs.example:18443/api/v0/h5/utility/company-authorization',
                  '$safeDisposition',
                  '$mimeType'
                );
              });
              reader.readAsDataURL(blob);
            })();
        """.trimIndent()
            }
            return "javascript: console.log('It is not a Blob URL');"
        }
    }

    @JavascriptInterface
    fun receiveBase64(
        base64Data: String,
        url: String,
        contentDisposition: String,
        mimetype: String
    ) {
        // compareAndSet lets exactly one call through per built script. Duplicate calls, or calls
        // with no armed script, return silently.
        if (!downloadPending.compareAndSet(true, false)) {
            return
        }
        // Decoding errors and viewer-launch failures thrown from saveBase64File end here as a
        // toast. The flag is already cleared, so retrying needs a new script.
        try {
            saveBase64File(base64Data)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show()
        }
    }

    private fun saveBase64File(base64Data: String) {

        val currentDateTime = DateFormat.getDateTimeInstance().format(Date())
        var currentDateandTime =
            currentDateTime.replaceFirst(", ".toRegex(), "_")
        currentDateandTime = currentDateandTime
            .replace(" ".toRegex(), "_")
        currentDateandTime = currentDateandTime
            .replace(":".toRegex(), "-")
        // For example, "application/pdf" maps to the extension "pdf".
        val fileMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        val dwldsPath = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
                    + "/责任人授权委托书." + fileMimeType
        )
        // The target name is fixed, so an existing file is opened as it is, and no new bytes are
        // written.
        if (dwldsPath.exists()) {
            openDownloadedFile(dwldsPath, fileMimeType)
        } else {
            Log.d("fileMimeType ====> ", "$mimeType file $dwldsPath")
            // Strips a data-URL prefix if one is still present. With a PDF, the pattern is
            // ^data:application/pdf;base64, .
            val pureBase64Encoded = base64Data.replaceFirst("^data:$mimeType;base64,".toRegex(), "")
            val decodedBytes = Base64.decode(pureBase64Encoded, Base64.DEFAULT)
            try {
                val os = FileOutputStream(dwldsPath)
                // use closes the stream even if write throws. A failure returns before the success
                // toast is shown.
                os.use {
                    os.write(decodedBytes)
                    os.flush()
                }
            } catch (ex: Exception) {
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show()
                ex.printStackTrace()
                return
            }
            if (dwldsPath.exists()) {
                openDownloadedFile(dwldsPath, fileMimeType)
            }
            // If openDownloadedFile throws, this line is skipped and receiveBase64's catch shows
            // its toast instead.
            ToastHelper.showCenterToast(context, "下载成功")
        }
    }

    /**
     * On API 24 and above, the file is exposed through the FileProvider authority packageName +
     * ".fileProvider", because file URIs placed in intents throw there. Below API 24, a file URI
     * is used. If the provider lookup throws, for example when the path is outside its configured
     * paths, the raw absolute path is parsed as the URI.
     */
    fun openDownloadedFile(dwldsPath: File, fileMimeType: String?) {
        val fileIntent = Intent()
        fileIntent.action = Intent.ACTION_VIEW
        var outFileUri: Uri?
        try {
            outFileUri = if (Build.VERSION.SDK_INT >= 24) {
                FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".fileProvider",
                    dwldsPath
                )
            } else {
                Uri.fromFile(dwldsPath)
            }
        } catch (ex: java.lang.Exception) {
            val path = dwldsPath.absolutePath
            outFileUri = Uri.parse(path)
            ex.printStackTrace()
        }
        fileIntent.setDataAndType(
            outFileUri,
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileMimeType)
        )
        // Lets the viewer read the content URI without holding storage permission itself.
        fileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(fileIntent)
    }
}
