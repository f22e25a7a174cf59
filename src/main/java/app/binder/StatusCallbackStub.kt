package app.binder

import android.os.Binder

/** The binder a remote call answers its status on; [source] (a task source) is completed by the answer, [kind] tells the call. */
class StatusCallbackStub(@JvmField val owner: Any?, @JvmField val source: Any?, @JvmField val kind: Int) : Binder()
