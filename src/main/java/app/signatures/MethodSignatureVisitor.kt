package app.signatures

/** Visits one method of a class being read: its owner and its signature (name + descriptor). */
class MethodSignatureVisitor(@JvmField val owner: Any?, @JvmField val signature: Any?)
