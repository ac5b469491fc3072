package com.zennebex.enterprise.data.entity

/**
 *  项目所在位置
 */
data class LocationProjectEntity(val latitude: String?, // 纬度
                                 val longitude: String?,// 经度
                                 val offlinePersonNum: Double = 0.0,// 离线人数
                                 val onlinePersonNum: Double = 0.0,// 在线人数
                                 val projectName: String?,// 项目名字
                                 val projectUuid: String?// 项目uuid

):BaseEntity()
