/*
 * Holds one company's record: code, name, type, legal person, person-in-charge details, region
 * names and codes, linked project, and entry and exit times.
 */
package com.zennebex.enterprise.data.entity

/**
 * Only corpCode and the three region codes are non-null; all fields default to an empty string.
 */
data class CompanyEntity constructor(
    val city: String? = "",
    val cityCode: String = "",
    /**
     * 企业编号
     */
    val corpCode: String = "",
    /**
     * 企业类型
     */
    val corpType: String? = "",
    val county: String? = "",
    val countyCode: String = "",
    val ctime: String? = "",
    val entryTime: String? = "",
    val exitTime: String? = "",
    /**
     * 企业法人
     */
    val legal: String? = "",
    /**
     * 企业负责人身份证
     */
    val pmIdCard: String? = "",
    /**
     * 企业负责人名字
     */
    val pmName: String? = "",
    /**
     * 企业负责人电话
     */
    val pmPhone: String? = "",
    val projectName: String? = "",
    val projectUuid: String? = "",
    val province: String? = "",
    val provinceCode: String = "",
    /**
     * 企业名字
     */
    val corpName: String? = "",
    val uuid: String? = ""
) : BaseEntity()
