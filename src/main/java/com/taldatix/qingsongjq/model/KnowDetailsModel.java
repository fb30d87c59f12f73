/*
 * Response model that holds a list of entries, each with a title and a details string.
 */
package com.taldatix.qingsongjq.model;

import com.frame.app.base.BaseModel;

import java.util.List;

public class KnowDetailsModel extends BaseModel{
    public List<KnowDetails> data;
    public class KnowDetails extends BaseModel{
        public String title;
        public String details;
    }
}
