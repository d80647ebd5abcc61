/*
 * RxJava error consumer that only logs the throwable under the writeLog tag.
 */
package com.solverel.common.okhttp

import android.util.Log

import io.reactivex.functions.Consumer

object SaveLogErrorConsumer:Consumer<Throwable>{
    override fun accept(t: Throwable?) {
        Log.e("writeLog","error",t)
    }

}
