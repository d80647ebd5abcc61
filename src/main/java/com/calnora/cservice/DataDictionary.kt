/*
 * Pairs a code with its name; both are nullable and null by default.
 */
package com.calnora.cservice

data class DataDictionary(
        var code:String? = null,//代码
        var name:String? = null)//名称
