package tasks

import app.chat.sync.QueueProcessor
import com.garnoro.close.application.QueueRunnerService
import java.util.TimerTask
import kotlinx.coroutines.runBlocking

/**
 * The queue service's repeating task: each run sends the queued chat items (messages, photos...)
 * one after another, on the timer's thread, so runs never overlap.
 */
class ChatQueue(private val service: QueueRunnerService) : TimerTask() {
    override fun run() {
        // The holder's flag marks a run in progress; the processor clears it when it is done.
        val holder = service.queueService
        if (holder.closed) return
        holder.closed = true
        runBlocking { QueueProcessor(service.queueService).process() }
    }
}
