/*
 * Pairs an integer alarm type with a nullable name that defaults to empty.
 */
package com.zennebex.enterprise.data.entity

data class HatAlarmType constructor(
    val alarmType: Int,
    val alarmTypeName: String? = ""
) : BaseEntity()
