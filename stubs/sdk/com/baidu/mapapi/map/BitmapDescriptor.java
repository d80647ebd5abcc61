// Stand-in for the Baidu map SDK's marker image (none is loaded).
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }

    public void recycle() {
    }
}
