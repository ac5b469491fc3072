/*
 * Has no fields or methods, so an instance signals only by its type.
 */
package com.zennebex.enterprise.event;

public class OnMessageAllRead {

}
