/*
 * Plain holder that pairs a name string with a data string.
 */
package com.taldatix.qingsongjq.model;

public class City {
    public String name;
    public String data;

    public City(String name, String data) {
        this.name = name;
        this.data = data;
    }
}
