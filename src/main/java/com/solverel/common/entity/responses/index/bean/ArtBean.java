/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.solverel.common.entity.responses.index.bean;

public class ArtBean {
}
