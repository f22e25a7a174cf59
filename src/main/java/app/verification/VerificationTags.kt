package app.verification

/** Log tags of the verification screens. */
object VerificationTags {
    @JvmField
    val screenTag: String = "Verification"
}
