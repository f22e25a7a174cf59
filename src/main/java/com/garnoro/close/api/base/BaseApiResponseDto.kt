package com.garnoro.close.api.base

/** Marks the data part of a Closer API answer. */
interface BaseApiResponseDto
