/*
 * Sealed result type where Success carries the data and Error carries an integer code and the
 * exception.
 */
package ixvelio.app.remove.network.model

sealed class CustomResult<out T> {
    data class Success<out T>(val data: T) : CustomResult<T>()
    data class Error(val errorCode: Int, val exception: Exception) : CustomResult<Nothing>()
}
