/*
 * Declares a field-free class with only the implicit no-argument constructor.
 */
package com.zennebex.enterprise.data.entity;

public class EmptyEntity {
}
