package com.solverel.common.entity;

/**
 * Posted when the weekend banner is tapped; WeekendProductRecyclerView then shows its next page.
 */
public class WeekedProBean {
}
