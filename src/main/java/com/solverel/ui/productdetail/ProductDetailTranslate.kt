/*
 * Turns a JSON array of typed entries into HTML for a product detail page. translate stores its
 * input in the shared json field, loadData decodes that field with Gson into ProductDetailItemBean
 * objects, and toHtml renders the text and image entries. wrapperHtml, insertHtmlTag and
 * insertBodyTag nest that fragment inside a full document whose head comes from getHeader. Because
 * loadData reads the field rather than a parameter, the field must be set before each parse.
 */
package com.solverel.ui.productdetail

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson

object ProductDetailTranslate {
    private val TAG = "ProductDetailTranslate"
    /**
     * Holds the input of the latest translate call; loadData reads only this, so a translate
     * overload must assign it first.
     */
    private var json : String? = null

    fun translate(json : String ?): String {
        // Null or empty input returns an empty string and leaves the stored json unchanged.
        if(null !=  json && json.isNotEmpty() ) {
            ProductDetailTranslate?.json  = json
            val list = loadData()
            return toHtml(list)
        }
        return ""
    }

    /**
     * Only null input is rejected here, and then neither callback runs; otherwise outData receives
     * the list before outHtml receives its rendering.
     */
    fun  translate(json : String ?, outData : (List<ProductDetailItemBean>) -> Unit, outHtml: (String) -> Unit ) {
        if(null != json ) {
            ProductDetailTranslate?.json = json
            val list = loadData()
            outData(list)
            val html = toHtml(list)
            outHtml(html)
        }
    }

    /**
     * Expects a JSON array; any exception during decoding is logged, and the list is returned as
     * filled so far.
     */
    private fun loadData() : ArrayList<ProductDetailItemBean> {
        val list = arrayListOf<ProductDetailItemBean>()
        try {
            json?.let {
                val array = Gson().fromJson(it, Array<ProductDetailItemBean>::class.java)
                list.addAll(array)
            }
        }catch (e : Exception ){
            Log.e(TAG , "error", e)
        }
        return list
    }


    /**
     * Items whose type is neither "text" nor "image" are dropped. Text is escaped before newlines
     * become tags, so "a<b\nc" gives "a&lt;b<br/>c".
     */
    private fun  toHtml(inArray : List<ProductDetailItemBean>): String {
        var builder: StringBuilder  = StringBuilder()
        for (it in inArray ) {
            when(it.type) {
                "text" -> {
                    // Each text entry is framed by a break before and after it, so consecutive
                    // entries start on separate lines.
                    builder.append("<br/> \n ${TextUtils.htmlEncode(it.value).replace("\n", "<br/>")} <br/>\n")
                }
                "image" -> {
                    // The value is escaped so that a quote in it cannot end the src attribute.
                    builder.append("<img src=\"${TextUtils.htmlEncode(it.value)}\" width=\"100%;\"/> \n")
                }
            }
        }
        return builder.toString()
    }


    /**
     * With null or empty json, this still returns a whole document with an empty body.
     */
    fun wrapperHtml(json: String? ): String {
        return wrapperHtml {
            translate(json)

        }
    }

    fun  wrapperHtml(task: () -> String) : String {
        return insertHtmlTag {
            task.invoke()
        }
    }


    /**
     * Emits, in order, the doctype, the html tag, getHeader's head, the body from insertBodyTag
     * and the closing tag.
     */
    fun  insertHtmlTag(task: () -> String): String {
        return "<!DOCTYPE html>\n" +
                "<html lang=\"zh-cn\">\n" +
                ProductDetailTranslate.getHeader() +
                ProductDetailTranslate.insertBodyTag { task() } +
                "</html>";
    }


    fun insertBodyTag(task: () -> String) : String {
        return "" +
                "<body style=\"margin: 0; padding: 0;word-wrap:break-word;window.PointerEvent = undefined;\"> \n"+
                task.invoke() +
                "</body>\n"
    }

    fun  wrapperPTag(task: () -> String): String {
        return "<div size=\"14px\">" + task.invoke() +"</div>"
    }


    /**
     * The styles make images full-width blocks with auto height, and keep whitespace in div, p and
     * span; the viewport fixes the scale at 1.0.
     */
    fun getHeader(): String {

        return  "<head>\n" +
                "<meta charset=\"utf-8\">\n" +
                "<meta name=\"format-detection\" content=\"telephone=no\">\n" +
                "<meta name=\"apple-mobile-web-app-capable\" content=\"yes\">\n" +
                "<meta name=\"apple-mobile-web-app-status-bar-style\" content=\"black\">\n" +

                "<style>\n" +
                StringBuilder().append("""
        img {
            border:none;
            width:100%;
            height:auto;
            margin:0px;
            padding:0px;
            display:block;
         }
         body {
             margin:0; padding:0;
         }
         div,p,span {
             white-space:pre-wrap;
         }
""").append("\n").toString() +
                "</style>\n" +
                "<meta id=\"viewport\" name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0\">\n" +
                "<title> </title>\n" +
                "</head>\n"
    }
}
