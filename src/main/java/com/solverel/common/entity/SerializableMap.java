package com.solverel.common.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries an order map through a Bundle; the map's values must be serializable too.
 */
public class SerializableMap implements Serializable {
    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
