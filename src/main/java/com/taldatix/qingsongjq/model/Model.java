/*
 * Data model with a list of letter groups, each holding its city strings, plus a separate string
 * list named hot.
 */
package com.taldatix.qingsongjq.model;

import java.util.List;

public class Model {
    public List<Data> all;
    public List<String> hot;

    public class Data{
        public List<String> city;
        public String letter;
    }
}
