/*
 * Wraps each flow value in ApiResult.Success and turns an upstream exception into one Error built
 * by ApiException.build.
 */
package com.peldetra.network.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

sealed interface ApiResult<out T> {
    data class Success<out T : Any>(val data: T) : ApiResult<T>
    data class Error(val exception: ApiException? = null) : ApiResult<Nothing>
}

fun <T : Any> Flow<T>.asApiResult(): Flow<ApiResult<T>> {
    return map<T, ApiResult<T>> { ApiResult.Success<T>(it) }
        .onStart { }
        .catch { emit(ApiResult.Error(ApiException.build(it))) }
}
