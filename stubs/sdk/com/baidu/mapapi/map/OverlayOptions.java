// Stand-in for the Baidu map SDK's overlay description, the base of markers and lines.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
