package com.calnora.cservice

/**
 * A line of a work order's detail: the same item (goods or service, quantity, unit price) that a
 * construction list item carries.
 */
typealias GongDanworkOrderGoodsList = CShiGongListChildItem
