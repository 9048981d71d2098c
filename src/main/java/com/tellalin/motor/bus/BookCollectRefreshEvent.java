/*
 * Empty marker class with no fields, so only its type carries meaning.
 */
package com.tellalin.motor.bus;

public class BookCollectRefreshEvent {
}
