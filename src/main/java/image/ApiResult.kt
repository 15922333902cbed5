package image

/** Outcome of a billing query that ran: its data, or an error response. */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    /**
     * Carries no details, so a caller cannot tell why the query failed.
     */
    object Error : ApiResult<Nothing>()
}
