/*
 * Carries one push message: type code, entity ID and content.
 */
package com.solverel.push.jpush

data class PushData(
  val type : String = "",
  // 推送的实体ID
  val id : String = "",
  // 推送内容
  val content : String
)
