/*
 * Holds one alarm record as read-only values: the worker, helmet, project and group involved,
 * position as latitude/longitude text, timestamps and removal details.
 */
package com.zennebex.enterprise.data.entity

/**
 * alarmType is the only argument callers must supply. Omitted String? fields become an empty
 * string rather than null, and successType becomes 0.
 */
data class WarningEntity(
    val alarmDurationTime: String? = "",
    val alarmType: Int,
    val alarmTypeName: String? = "",
    val ctime: String? = "",
    val groupName: String? = "",
    val groupUuid: String? = "",
    val helmetUuid: String? = "",
    val idCard: String? = "",
    val imei: String? = "",
    val inOutUuid: String? = "",
    val latitude: String? = "",
    val longitude: String? = "",
    val mobile: String? = "",
    val otherNote: String? = "",
    val posture: String? = "",
    val projectName: String? = "",
    val projectUuid: String? = "",
    val removeNote: String? = "",
    val removeTime: String? = "",
    val removeUser: String? = "",
    val sex: String? = "",
    val status: String? = "",
    val successTime: String? = "",
    val successType: Int = 0,
    val utcDateTime: String? = "",
    val uuid: String? = "",
    val workTypeName: String? = "",
    val workTypeUuid: String? = "",
    val workerName: String? = "",
    val workerUuid: String? = "",
    val workerAvatar: String? = ""
) : BaseEntity()
