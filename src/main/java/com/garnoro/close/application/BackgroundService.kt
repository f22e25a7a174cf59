/*
 * Runs an Android service that, on its first start command, takes a ChannelState from the
 * component graph, schedules a DataSource task every second on a Timer, and opens a websocket-only
 * Socket.IO client whose events go to callbacks bound to that ChannelState. The companion running
 * flag guards this setup. onDestroy clears the flag, cancels the task and timer, and disconnects
 * the socket. Because of that order, a later start command builds everything again.
 */
package com.garnoro.close.application

import Vc.b_2
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.camera.core.impl.utils.executor.g_2
import app.chat.sync.ChannelState
import app.chat.sync.ChatOpenCallback
import app.chat.sync.ConnectionStateCallback
import app.chat.sync.SocketErrorCallback
import com.garvizo.close.channel.sdk.CloseChannelController
import di.ComponentGraph
import io.socket.client.IO
import java.util.Timer
import tasks.DataSource

public class BackgroundService : Service() {

   /**
    * Created in onStartCommand and cancelled and cleared in onDestroy, or when socket setup
    * throws.
    */
   public var timer: Timer? = null
      private set

   public var timerTask: DataSource? = null
      private set

   /**
    * Declared lateinit because only the setup branch assigns it. onDestroy checks isInitialized
    * because the service can be destroyed before any start command has set it.
    */
   public lateinit var socketService: ChannelState

   public override fun onBind(intent: Intent): IBinder? {
      // Returning null refuses binding, so the service is used only through start commands.
      return null;
   }

   public override fun onDestroy() {
      running = false;
      val task: DataSource? = this.timerTask;
      if (task != null) {
         task.cancel();
         this.timerTask = null;
      }

      val currentTimer: Timer? = this.timer;
      if (currentTimer != null) {
         currentTimer.cancel();
         this.timer = null;
      }

      if (this::socketService.isInitialized) {
         val socket = this.socketService.socket;
         if (socket != null) {
            b_2.a { socket.disconnect() };
         }
      }

      super.onDestroy();
   }

   public override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
      super.onStartCommand(intent, flags, startId);
      // Android can deliver onStartCommand many times. The running flag limits successful setup to
      // once per service lifetime, so no second timer or socket is created.
      if (!running) {
         running = true;
         // The returned instance is discarded; the call only has to happen before graph is read on
         // the next line.
         CloseChannelController.getInstance(this.application);
         this.socketService = (CloseChannelController.graph as ComponentGraph).channelStateProvider.get() as ChannelState;
         this.timer = Timer();
         val task: DataSource = DataSource(this);
         this.timerTask = task;
         // With a delay of 0 and a period of 1000 ms, the task runs at once and then about every
         // second on the Timer's own thread until it is cancelled.
         this.timer?.schedule(task, 0L, 1000L);

         val service: ChannelState = this.socketService;
         try {
            val socketBaseUrl = service.config.socket_base_url;
            val options: IO.Options = IO.Options();
            // Limiting transports to websocket makes the client skip HTTP long-polling.
            options.transports = arrayOf("websocket");
            val auth: HashMap<String, String> = HashMap();
            auth["token"] = g_2.g;
            options.auth = auth;
            val socket = IO.socket(socketBaseUrl, options);
            service.socket = socket;
            // connect, disconnect and connect_error are Socket.IO's built-in client events.
            // exception and chat_message are event names the server emits. The two
            // ConnectionStateCallback instances differ only in their second argument, 0 or 1.
            socket.on("connect", ConnectionStateCallback(service, 0));
            service.socket?.on("disconnect", ConnectionStateCallback(service, 1));
            service.socket?.on("connect_error", SocketErrorCallback(0));
            service.socket?.on("exception", SocketErrorCallback(1));
            service.socket?.on("chat_message", ChatOpenCallback(service, this));
            val createdSocket = service.socket;
            if (createdSocket != null) {
               b_2.a { createdSocket.connect() };
            }
         } catch (e: Exception) {
            // Socket setup failures undo the setup so that a later start command tries again
            running = false;
            this.timerTask?.cancel();
            this.timerTask = null;
            this.timer?.cancel();
            this.timer = null;
            val partialSocket = service.socket;
            if (partialSocket != null) {
               b_2.a { partialSocket.disconnect() };
            }
         }
      }

      // 1 is Service.START_STICKY, so the system recreates the service after killing it and calls
      // this again, possibly with a null intent.
      return 1;
   }

   public companion object {
      @Volatile
      public var running: Boolean = false
         internal set
   }
}
