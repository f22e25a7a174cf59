package app.sync

import app.api.SelfieApi

/**
 * Exposes the selfie api publicly so sync lambdas can call it directly.
 */
class SelfieRepository(
    val selfieApi: SelfieApi,
)
