/*
 * Immutable holder of two string resource IDs: an error title and its message.
 */
package com.rensarel.self_service.misc

class ErrorRes(private val titleRes: Int, private val messageRes: Int) {
    fun getTitleRes(): Int {
        return titleRes
    }

    fun getMessageRes(): Int {
        return messageRes
    }
}
