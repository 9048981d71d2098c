/*
 * An empty public class: it declares no fields and no methods.
 */
package com.tellalin.motor.entity.news;

public class NewsDetailBean {
}
