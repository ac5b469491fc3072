package com.zennebex.enterprise.data.entity

/**
 * 描述：围栏的种类实体
 */
data class FenceItemBean constructor(
    /**
     * 考勤状态标记
     */
    val attStatus: Int,
    val ctime: String? = "",
    /**
     * 编号
     */
    val flag: String? = "",
    /**
     * 多边形point
     */
    val json: MutableList<Json>? = null,
    /**
     * 名字
     */
    val name: String? = "",
    val projectUuid: String? = "",
    val status: Int,
    /**
     * 类型
     * 2为圆形
     */
    val type: Int,
    val utime: String? = "",
    val uuid: String? = ""
) : BaseEntity() {
    //是不是圆形的 (read from type on each call: Gson fills the fields without running the constructor)
    val isRoundness get() = type == 2
}
