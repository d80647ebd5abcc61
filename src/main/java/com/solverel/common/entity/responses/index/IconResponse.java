/*
 * Declares no fields or methods, so it carries no data.
 */
package com.solverel.common.entity.responses.index;

public class IconResponse {
}
