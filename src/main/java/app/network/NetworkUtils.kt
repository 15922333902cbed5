/*
 * Wraps Retrofit calls that return a Deferred Response into CustomResult values, so callers get
 * Success with the body or Error with a code and exception instead of a thrown exception. Both
 * functions invoke the lambda, await the Deferred, and treat a non-2xx status or a null body as an
 * error. Cancellation is rethrown so that coroutine cancellation still propagates. safeApiCall
 * keeps the HTTP status as the error code and uses 0 for any thrown exception.
 * safeApiCallRetriable maps failures to fixed codes by exception type and retries a socket
 * timeout.
 */
package app.network

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import retrofit2.Response
import ixvelio.app.remove.network.model.CustomResult
import timber.log.Timber

suspend fun <T> safeApiCall(apiCall: suspend () -> Deferred<Response<T>>): CustomResult<T> {
    try {
        Timber.tag("LogService").d("start api call ${System.currentTimeMillis()}")

        // The lambda only creates the Deferred; awaiting it suspends until the request finishes,
        // and that is where network exceptions surface.
        val networkCall = apiCall.invoke()
        val response = networkCall.await()

        Timber.tag("LogService").d("end api call ${System.currentTimeMillis()}")
        // A non-2xx status keeps the server's code, so a 404 yields errorCode 404 with the status
        // message.
        if (!response.isSuccessful) {
            return CustomResult.Error(
                errorCode = response.code(),
                exception = Exception(response.message())
            )
        }

        // A successful response with no body, such as a 204, still counts as an error carrying
        // that 2xx code.
        val data = response.body() ?: return CustomResult.Error(
            errorCode = response.code(),
            exception = Exception(response.message())
        )

        return CustomResult.Success(data = data)
    } catch (e: CancellationException) {
        // A cancelled caller stops here instead of going on with an error result.
        throw e
    } catch (e: Exception) {
        Timber.tag("LogService").d("end api call ${System.currentTimeMillis()}")
        Timber.e(e)
        // Thrown failures have no HTTP status, so 0 sets them apart from server codes.
        return CustomResult.Error(errorCode = 0, exception = e)
    }
}

suspend fun <T> safeApiCallRetriable(apiCall: suspend () -> Deferred<Response<T>>): CustomResult<T> {
    try {
        // A socket timeout is retried once before giving up
        for (i in 0..1) {
            try {
                Timber.tag("LogService").d("start api call ${System.currentTimeMillis()}")
                val networkCall = apiCall.invoke()
                val response = networkCall.await()

                Timber.tag("LogService").d("end api call ${System.currentTimeMillis()}")
                if (!response.isSuccessful) {
                    // Here the HTTP status is dropped: every non-2xx or empty-body response gets
                    // the same code 1400.
                    return CustomResult.Error(
                        errorCode = 1400,
                        exception = Exception(response.message())
                    )
                }

                val data = response.body() ?: return CustomResult.Error(
                    errorCode = 1400,
                    exception = Exception(response.message())
                )

                return CustomResult.Success(data = data)
            } catch (e: SocketTimeoutException) {
                Timber.e(e)
                // On the first timeout (i == 0) the loop calls apiCall again for a fresh Deferred;
                // only the second timeout returns.
                if (i == 1) {
                    return CustomResult.Error(errorCode = 1500, exception = e)
                }
            }
        }
    } catch (e: UnknownHostException) {
        // Host lookup and TLS failures share code 1600 and are not retried, since only timeouts
        // are caught inside the loop.
        Timber.e(e)
        return CustomResult.Error(errorCode = 1600, exception = e)
    } catch (e: SSLException) {
        Timber.e(e)
        return CustomResult.Error(errorCode = 1600, exception = e)
    } catch (e: ConnectException) {
        Timber.e(e)
        // A refused connection shares 1500 with the final timeout.
        return CustomResult.Error(errorCode = 1500, exception = e)
    } catch (e: CancellationException) {
        // Rethrown ahead of the generic catch so that cancellation is not turned into a 1400
        // error.
        throw e
    } catch (e: Exception) {
        Timber.e(e)
        return CustomResult.Error(errorCode = 1400, exception = e)
    }
    Timber.e(Exception("Unable to execute api call"))
    return CustomResult.Error(
        errorCode = 0,
        exception = Exception("Unable to execute api call")
    )
}
