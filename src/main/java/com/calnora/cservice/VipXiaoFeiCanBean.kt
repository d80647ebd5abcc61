package com.calnora.cservice

/**
 * An item of a member's consumption record: the same item that a wallet consumption record lists.
 */
typealias VipXiaoFeiCanBean = ConsuPurseRecordItem
