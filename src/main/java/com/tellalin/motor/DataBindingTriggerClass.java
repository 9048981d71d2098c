/*
 * An empty class with no fields, methods or behaviour.
 */
package com.tellalin.motor;

public class DataBindingTriggerClass {
}
