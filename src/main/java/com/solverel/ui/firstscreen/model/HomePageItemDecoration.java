package com.solverel.ui.firstscreen.model;

/**
 * Spacing of the home page's and the shop's goods grids, the same as DataItemDecoration: space in
 * dp around the half-row cells, none for whole-row items.
 */
public class HomePageItemDecoration extends DataItemDecoration {

    public HomePageItemDecoration(int space) {
        super(space);
    }
}
