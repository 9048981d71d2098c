package com.tellalin.motor.entity;

import java.util.List;

/**
 * One page of a list answer's data: the rows and whether it is the last page.
 */
public class PageBean<T> {

    private List<T> content;
    private boolean last;

    public List<T> getContent() {
        return content;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
