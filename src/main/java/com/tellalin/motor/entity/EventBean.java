/*
 * Declares a runtime-retained annotation whose only content is two string constants,
 * TYPE_CURRENT_BUY and TYPE_CURRENT_SELL.
 */
package com.tellalin.motor.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventBean {
    String TYPE_CURRENT_BUY="TYPE_CURRENT_BUY";
    String TYPE_CURRENT_SELL="TYPE_CURRENT_SELL";
}
