/*
 * Carries a name, a router name and a map of values as a mutable serializable bean, filled either
 * through the three-argument constructor or through setters after the no-argument one; toString
 * prints all three.
 */
package com.solverel.flutter.solverel.utile;

import java.io.Serializable;
import java.util.Map;

public class FlutterRouterUtil implements Serializable {
    private String name;
    private String routerName;
    /**
     * Stored and returned by reference, so callers share the same map; serialization succeeds only
     * if the map and its values are serializable.
     */
    private Map<String, Object> map;

    public FlutterRouterUtil(String name, String routerName, Map<String, Object> map){
        this.name = name;
        this.routerName = routerName;
        this.map = map;
    }

    public FlutterRouterUtil() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRouterName(String routerName) {
        this.routerName = routerName;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

    public String getName() {
        return name;
    }

    public String getRouterName() {
        return routerName;
    }

    public Map<String, Object> getMap() {
        return map;
    }

    @Override
    public String toString() {
        return "FlutterRouterUtil{" +
                "name='" + name + '\'' +
                ", routerName='" + routerName + '\'' +
                ", map=" + map +
                '}';
    }
}
