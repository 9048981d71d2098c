/*
 * Event pairing a CircleBean with one of four action codes, CIRCLE_SHARE to CIRCLE_DELETE (1 to
 * 4). The constructor takes the entity first and the type second.
 */
package com.tellalin.motor.bus;

import com.tellalin.motor.entity.circle.CircleBean;

public class CircleListBus {

    public static final int CIRCLE_SHARE = 1;
    public static final int CIRCLE_COLLECT = 2;
    public static final int CIRCLE_COMMENT = 3;
    public static final int CIRCLE_DELETE = 4;
    /**
     * Not range-checked, so receivers should compare it only against the CIRCLE_ constants.
     */
    private int type;
    private CircleBean entity;

    public CircleListBus(CircleBean entity, int type) {
        this.type = type;
        this.entity = entity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CircleBean getEntity() {
        return entity;
    }

    public void setEntity(CircleBean entity) {
        this.entity = entity;
    }
}
