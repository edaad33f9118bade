package ApiFlow

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request

private val client by lazy { OkHttpClient() }

/**
 * Runs the request on the IO dispatcher and emits the response body as text. An HTTP error or an
 * I/O failure is thrown into the flow.
 */
@Suppress("UNCHECKED_CAST")
fun <T> fetch(request: Request): Flow<T> = flow {
    client.newCall(request).execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code} ${request.url}")
        emit(response.body!!.string() as T)
    }
}.flowOn(Dispatchers.IO)
