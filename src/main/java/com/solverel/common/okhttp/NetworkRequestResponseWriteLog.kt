/*
 * Holds the path of store.request.response.txt in the app cache directory and appends text to it
 * as UTF-8. The path is computed once, on first use of the object.
 */
package com.solverel.common.okhttp

import com.solverel.SolveRelApp

import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset

import okhttp3.Request
import okhttp3.Response

object NetworkRequestResponseWriteLog {
    val cacheFile:String
    init {
        cacheFile=SolveRelApp.getInstanse().appCacheDir+"/store.request.response.txt"
    }
    fun save(request: Request,response:Response,timeConsuming:Long){
    }

    fun appendToFile(str: String) {
        try {
            // The second argument opens the file in append mode, so text accumulates across calls.
            // Any exception is caught and dropped without notice.
            val stream = FileOutputStream(cacheFile,true)
            val writer= OutputStreamWriter(stream, Charset.forName("UTF-8"))
            writer.write(str)
            writer.flush()
            writer.close()
        }catch (e:Exception){
        }
    }
}
