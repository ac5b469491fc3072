/*
 * Empty Serializable root, so every entity here inherits Serializable through it.
 */
package com.zennebex.enterprise.data.entity;

import java.io.Serializable;

public class BaseEntity implements Serializable {
}
