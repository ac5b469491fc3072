package com.zennebex.enterprise.data.entity

/**
 * Only posture lacks a default, so every construction must pass it. Because check is a var in the
 * primary constructor, toggling it changes equals and hashCode, so instances held as hash keys
 * stop matching.
 */
data class LocationWorkerEntity(

    // 年龄
    val age: String? = "",
    // 紧急联系人
    val emeContact: String? = "",
    // 人员所属班组
    val groupName: String? = "",
    // 班组id
    val groupUuid: String? = "",
    // 设备id
    val helmetUuid: String? = "",
    // 身份证
    val idCard: String? = "",
    // imei
    val imei: String? = "",
    // 头像
    val imgUrl: String? = "",
    // 小头像
    val imgUrlSmall: String? = "",
    // 进出场状态
    val inOutUuid: String? = "",
    // 设备纬度
    val latitude: String? = "",
    // 设备经度
    val longitude: String? = "",
    // 班组长姓名
    val managerName: String? = "",
    // 电话
    val mobile: String? = "",
    // 设备姿态
    val posture: Int,
    // 设备状态
    val helmetStatus: Int? = 0,
    // 项目名称
    val projectName: String? = "",
    // 项目id
    val projectUuid: String? = "",
    // 性别
    val sex: String? = "",
    // 工种
    val workTypeName: String? = "",
    // 工种id
    val workTypeUuid: String? = "",
    // 人员姓名
    val workerName: String? = "",
    // 人员id
    val workerUuid: String? = "",
    // 是否选中
    var check: Boolean = false
) : BaseEntity()
