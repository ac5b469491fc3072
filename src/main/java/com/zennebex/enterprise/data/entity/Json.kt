/*
 * Holds three required Double values in an immutable data class extending BaseEntity.
 */
package com.zennebex.enterprise.data.entity

data class Json(val r: Double,
                val x: Double,
                val y: Double): BaseEntity()
