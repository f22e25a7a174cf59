package error

/** Error codes of the chat SDK: what went wrong on a backend call or a local step. */
enum class ErrorCode {
    /** The backend call itself failed (see FailureConverter). */
    HTTP_ERROR,
    API_ERROR,
    EMPTY_RESPONSE,
    DESERIALIZATION_FAILURE,
    INTERNET_OFFLINE,
    UNKNOWN,

    /** The call succeeded but the object it should return was missing. */
    EMPTY_RETURN_OBJECT,
    PUBLIC_IMAGE_ERROR,
    QUEUE_ITEM_SURVEY_NOT_FOUND,
    GET_ACCESS_CODE_INFO_SHOW_NOT_FOUND,
}
