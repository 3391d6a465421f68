/*
 * A City whose third constructor argument is always the fixed label 定位城市; name, id and province
 * pass through unchanged.
 */
package com.veldevia.sustream.model;

public class LocatedCity extends City {

    public LocatedCity(String name, String id, String province) {
        super(name, id, "定位城市", province);
    }
}
