/*
 * Describes a storey or building record with floor counts, location, status and live headcount,
 * built on BaseEntity.
 */
package com.zennebex.enterprise.data.entity

/**
 * Only the three Int fields and uuid lack defaults, so callers must always supply them.
 */
data class StoreyBean(
    val ctime: String? = "",
    val floorList: String? = "",
    val latitude: String? = "",
    val longitude: String? = "",
    val name: String? = "",
    val overGroundAmount: Int,
    val projectUuid: String? = "",
    val realTimePeopleAmount: String? = "",
    val status: Int,
    val underGroundAmount: Int,
    val utime: String? = "",
    val uuid: String
) : BaseEntity()
