/*
 * A City whose third constructor argument is always the fixed label 热门城市; name, id and province
 * pass through unchanged.
 */
package com.veldevia.sustream.model;

public class HotCity extends City {

    public HotCity(String name, String id, String province) {
        super(name, id, "热门城市", province);
    }
}
