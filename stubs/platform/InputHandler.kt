// Stand-in for the platform text input's key and touch dispatch (a Compose-internal handler) as
// app/di/factories/LambdaProvider.kt kinds 3 and 4 call it: the handler answers whether it consumed
// the event; this plain one consumes none.
package platform

import android.view.KeyEvent
import android.view.MotionEvent

open class InputHandler {
    open fun onKeyEvent(event: KeyEvent): Boolean = false

    open fun onMotionEvent(event: MotionEvent): Boolean = false

    companion object {
        @JvmStatic
        fun handleKeyEvent(handler: InputHandler, event: KeyEvent): Boolean = handler.onKeyEvent(event)

        @JvmStatic
        fun handleMotionEvent(event: MotionEvent, handler: InputHandler): Boolean = handler.onMotionEvent(event)
    }
}
