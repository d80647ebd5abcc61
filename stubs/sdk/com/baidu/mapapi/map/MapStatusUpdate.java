// Stand-in for the Baidu map SDK's change of the view state.
package com.baidu.mapapi.map;

public class MapStatusUpdate {

    MapStatusUpdate() {
    }
}
