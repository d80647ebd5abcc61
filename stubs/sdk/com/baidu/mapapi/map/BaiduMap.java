// Stand-in for the Baidu map SDK's map (a map service, not rebuilt): overlays and moves are taken, and nothing is drawn.
package com.baidu.mapapi.map;

public class BaiduMap {

    BaiduMap() {
    }

    public void addOverlay(OverlayOptions options) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }
}
