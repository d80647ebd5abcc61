/*
 * Pairs a description with an image path in two public, unchecked String fields.
 */
package com.solverel.ui.mine.balance.bean;

public class IdImageItem{
    public String des;
    public String path;

}
