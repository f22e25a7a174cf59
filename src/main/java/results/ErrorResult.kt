package results

/** Why a chat backend call failed, under another name: app.result.ErrorResult. */
typealias ErrorResult = app.result.ErrorResult
