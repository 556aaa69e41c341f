/*
 * Stand-in for AMap's Doorway: the station entrance or exit of a transit step, e.g. "1号口".
 */
package com.amap.api.services.route;

import java.io.Serializable;

public class Doorway implements Serializable {
    private final String name;

    Doorway(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
