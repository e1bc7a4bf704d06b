/*
 * Defines a HashMap extension that serializes the map to JSON with Gson and wraps it as a UTF-8
 * JSON OkHttp request body; the object exposes the same conversion as a plain function.
 */
package json

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun HashMap<String, out Any>.toJsonRequestBody():RequestBody{
    // A new Gson instance is created on every call, and the media type string is parsed each time.
    return Gson().toJson(this).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}

/** The name the presenters call the conversion above by. */
object JsonRequestBuilder {
    fun toJsonRequestBody(params: HashMap<String, out Any>): RequestBody = params.toJsonRequestBody()
}
