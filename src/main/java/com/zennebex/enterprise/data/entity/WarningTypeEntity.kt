/*
 * Pairs an item name and value with a mutable select flag that starts false.
 */
package com.zennebex.enterprise.data.entity

data class WarningTypeEntity(val itemName: String, val itemValue: String, var select: Boolean = false) : BaseEntity()
