/*
 * Declares an empty class with no fields or methods.
 */
package com.solverel.ui.order.aftersale;

public class DetailApplyAfterEvents {
}
