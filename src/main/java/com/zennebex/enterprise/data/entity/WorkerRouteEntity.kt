package com.zennebex.enterprise.data.entity

/**
 * Every field is nullable with an empty-string or zero default. hatState is the only mutable
 * field, so it can be set after the route is built.
 */
data class WorkerRouteEntity(
    val altitude: String? = "",// 海拔
    val bluetoothMac: String? = "",// 蓝牙Mac地址
    val ctime: String? = "",// 位置上报时间，格式：yyyy-MM-dd HH:mm:ss
    val fixedBy: String? = "",// TODO 定位类型，（gps、cell、wifi）
    val humidity: String? = "",// 湿度:0-100
    val imei: String? = "",
    val inOutUuid: String? = "",
    val latitude: String? = "",// 纬度
    val longitude: String? = "",// 经度
    val status: Int? = 0, // TODO 状态(0: 划入固定范围 1: 划出固定范围)
    val temperature: String? = "",// 温度
    val type: String? = "",// TODO 围栏类型(1:矩形 2:多边型 3:圆形)
    val utcDateTime: String? = "",// UTC
    val utime: String? = "",// 更新时间,格式:yyyy-MM-dd HH:mm:ss
    val uuid: String? = "",
    val workerUuid: String? = "",
    val projectUuid: String? = "",
    val posture: Int? = 0,// 姿态状态：0,正常，1：其他
    var hatState: HatAlarmType? = null,// 摘头盔状态
) : BaseEntity()
