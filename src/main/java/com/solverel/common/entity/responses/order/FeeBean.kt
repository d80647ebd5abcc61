/*
 * Holds one fee entry as title, type and value text, each defaulting to an empty string, and is
 * Java Serializable.
 */
package com.solverel.common.entity.responses.order

import java.io.Serializable

data class FeeBean(
        var title: String = "",
        var type: String = "",
        var valueDesc: String = ""):Serializable
