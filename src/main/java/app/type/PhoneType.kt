package app.type

/** The kind of a phone number in the device's contacts (home, mobile, work, any other). */
enum class PhoneType { HOME, MOBILE, WORK, OTHER }
