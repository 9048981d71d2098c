/*
 * Pairs a code with a flat list of IndustryBook items, with no paging wrapper or last flag, unlike
 * IndustryBookListBean.
 */
package com.tellalin.motor.entity.industrydata;

import java.util.List;

public class RecommendBookList {

    private String code;
    private List<IndustryBook> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<IndustryBook> getData() {
        return data;
    }

    public void setData(List<IndustryBook> data) {
        this.data = data;
    }
}
