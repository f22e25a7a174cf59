package com.garnoro.close.api.base

/**
 * The Closer API's answer envelope: a context with the API's own result code (1000 = success)
 * and message, and the endpoint's data.
 */
open class BaseApiResponse<D : BaseApiResponseDto>(
    val context: BaseApiResponseContext,
    val data: D?
)

/** The result code and message of an API answer. */
class BaseApiResponseContext(
    val code: Long,
    val message: String?
)
