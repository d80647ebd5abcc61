/*
 * RxJava consumer that appends each received string to the request log file.
 */
package com.solverel.common.okhttp

import io.reactivex.functions.Consumer

object SaveLogAppendConsumer:Consumer<String>{
    override fun accept(t: String) {
        NetworkRequestResponseWriteLog.appendToFile(t)
    }
}
