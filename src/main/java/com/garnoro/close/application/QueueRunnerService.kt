/*
 * Runs an Android service that, on its first start command, takes a ChatServiceHolder from the
 * component graph and launches DeleteStaleQueueCoroutine with it and a DispatchingLambda bound to
 * this service. The companion running flag stops later start commands from launching again until
 * onDestroy clears it. onDestroy also cancels and clears any timer and ChatQueue task assigned
 * through the internal setters.
 */
package com.garnoro.close.application

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.chat.sync.ChatServiceHolder
import app.chat.sync.DeleteStaleQueueCoroutine
import com.garvizo.close.channel.sdk.CloseChannelController
import app.coroutine.CoroutineDispatchers
import app.coroutine.CoroutineLauncher
import app.coroutine.CoroutineScopes
import di.ComponentGraph
import java.util.Timer
import app.profile.startnumber2.DispatchingLambda
import tasks.ChatQueue

public class QueueRunnerService : Service() {

   /**
    * The internal setter allows assignment from elsewhere in the module; onDestroy cancels and
    * nulls whatever is set.
    */
   public var timer: Timer? = null
      internal set

   public var timerTask: ChatQueue? = null
      internal set

   public lateinit var queueService: ChatServiceHolder

   public override fun onBind(intent: Intent): IBinder? {
      return null;
   }

   public override fun onDestroy() {
      running = false;
      val task: ChatQueue? = this.timerTask;
      if (task != null) {
         task.cancel();
         this.timerTask = null;
      }

      val currentTimer: Timer? = this.timer;
      if (currentTimer != null) {
         currentTimer.cancel();
         this.timer = null;
      }

      super.onDestroy();
   }

   public override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
      super.onStartCommand(intent, flags, startId);
      if (!running) {
         running = true;
         CloseChannelController.getInstance(this.application);
         val service: ChatServiceHolder = (CloseChannelController.graph as ComponentGraph).chatServiceHolderProvider.get() as ChatServiceHolder;
         this.queueService = service;
         val callback: DispatchingLambda = DispatchingLambda(17, this);
         // launch returns at once and the work runs in CoroutineScopes.scope; onDestroy here does
         // not touch it.
         CoroutineLauncher.launch(CoroutineScopes.scope, CoroutineDispatchers.dispatcher, null, DeleteStaleQueueCoroutine(service, callback), 2);
         return 1;
      }

      // A repeated start command skips setup and still returns START_STICKY.
      return 1;
   }

   public companion object {
      @Volatile
      public var running: Boolean = false
         internal set
   }
}
