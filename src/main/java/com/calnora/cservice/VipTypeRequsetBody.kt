package com.calnora.cservice

/**
 * The body of getVipTypeList; no caller sets a field yet.
 */
class VipTypeRequsetBody
