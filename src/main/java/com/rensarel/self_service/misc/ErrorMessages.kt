/*
 * Maps a thrown failure to an ErrorRes of title and message string resources. The choice depends
 * on the exception type and, for HTTP errors, on the status code. It also provides a helper that
 * splits a string into a pair.
 */
@file:JvmName("ErrorMessages")

package com.rensarel.self_service.misc

import com.rensarel.self_service.R
import com.rensarel.self_service.data.DataNotFoundException
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * Each branch smart-casts this, so it calls the narrower overload below rather than recursing into
 * itself; any other type gets the generic failed-request text.
 */
fun Throwable.errorMessage(): ErrorRes = when (this) {
    is DataNotFoundException -> errorMessage()
    is HttpException -> errorMessage()
    is SocketTimeoutException -> errorMessage()
    else -> ErrorRes(R.string.error_failed_request_title, R.string.error_failed_request_message)
}

fun HttpException.errorMessage(): ErrorRes =
    when (code()) {
        // Example: a 404 matches none of 401, 403 or 500..599 and falls through to the generic
        // failed-request text.
        401 -> ErrorRes(R.string.error_accesstoken_expired_title, R.string.error_accesstoken_expired_message)
        403 -> ErrorRes(R.string.error_unauthorized_request_title, R.string.error_unauthorized_request_message)
        in 500..599 -> ErrorRes(R.string.error_server_error_alert_title, R.string.error_server_error_alert_message)
        else -> ErrorRes(R.string.error_failed_request_title, R.string.error_failed_request_message)
    }

fun SocketTimeoutException.errorMessage(): ErrorRes = ErrorRes(R.string.error_timeout_title, R.string.error_timeout_message)

fun DataNotFoundException.errorMessage(): ErrorRes = ErrorRes(R.string.error_credit_card_not_found_title, R.string.error_credit_card_not_found_message)

fun String.splitToPair(regex: String): Pair<String, String> {
    val splitResult = this.split(regex)
    // split treats the argument as a literal delimiter, and middle parts are dropped: "a=b=c" with
    // "=" gives ("a", "c"), while text without the delimiter gives (text, "").
    val rightSideNull = if (splitResult.size > 1) splitResult.last() else ""
    return Pair<String, String>(splitResult.first(), rightSideNull)
}
