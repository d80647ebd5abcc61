/*
 * Keeps the last non-null push message and reposts it on the default EventBus when its type is
 * "304". Anything thrown while dispatching is logged, not propagated.
 */
package com.solverel.push.jpush

import android.content.Context
import android.util.Log

import org.greenrobot.eventbus.EventBus

object PushEventDispatcher {

  var pushData: PushData? = null

  fun dispatcher(context: Context, pushData: PushData?) {
    if (pushData == null) return
    this.pushData = pushData
    try {
      // 统一分发极光消息
      dispatch_(context)
    } catch (e: Throwable) {
      Log.e("PUSH", "error", e)
    }
  }

  private fun dispatch_(context: Context) {
    // Any other type is ignored.
    when (pushData?.type) {
      "304" -> {
        Log.d("PUSH", "receive message:${pushData}")
        EventBus.getDefault().post(pushData)
      }
    }
  }
}
