package com.taldatix.qingsongjq.model;

public class City {
    public String str;
    public String data;

    public City(String name, String data) {
        // The name argument is kept in str. data is stored as given.
        this.str = name;
        this.data = data;
    }
}
