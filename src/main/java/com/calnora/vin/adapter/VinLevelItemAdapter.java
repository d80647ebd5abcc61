/*
 * Declares an adapter class that has no fields or methods.
 */
package com.calnora.vin.adapter;

public class VinLevelItemAdapter  {
}
