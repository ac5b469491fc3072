package com.zennebex.enterprise.data.entity

/**
 * 人数统计entity
 */
data class IndexNumberEntity( val entranceTotal: String? = "", // 进场人数
                              val presenceTotal: String? = "",// 在场人数
                              val leaveTotal: String? = ""// 离场人数
):BaseEntity()
