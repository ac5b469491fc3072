package com.zennebex.enterprise.data.entity

/**
 *  室内人员
 */
data class IndoorPerson(val age: String? = "",
                        val emeContact: String? = "",
                        val groupName: String? = "",
                        val groupUuid: String? = "",
                        val helmetUuid: String? = "",
                        val idCard: String? = "",
                        val imei: String? = "",
                        val imgUrl: String? = "",
                        val imgUrlSmall: String? = "",
                        val inOutUuid: String? = "",
                        val mobile: String? = "",
                        val projectName: String? = "",
                        val projectUuid: String? = "",
                        val sex: String? = "",
                        val workTypeName: String? = "",
                        val workTypeUuid: String? = "",
                        val workerName: String? = "",
                        val workerUuid: String? = "",
                        val xaxis: String? = "",
                        val yaxis: String? = ""):BaseEntity()
