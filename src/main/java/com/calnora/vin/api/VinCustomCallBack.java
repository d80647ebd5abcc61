/*
 * Empty generic abstract base type with no members and no state.
 */
package com.calnora.vin.api;

public abstract class VinCustomCallBack<T> {
}
