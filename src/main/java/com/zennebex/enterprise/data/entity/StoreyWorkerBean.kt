/*
 * Holds one storey's record: its floor map, counters and the list of indoor people.
 */
package com.zennebex.enterprise.data.entity

/**
 * The string fields default to empty but accept null, while indoorBeaconAmount, number, status and
 * indoorPersonList have no default and must always be passed.
 */
data class StoreyWorkerBean(
    val ctime: String? = "",
    val floorMapUrl: String? = "",
    val indoorBeaconAmount: Int,
    val indoorBuildingUuid: String? = "",
    val indoorPersonAmount: String? = "",
    val indoorPersonList: List<IndoorPerson?>?,
    val name: String? = "",
    val number: Int,
    val status: Int,
    val utime: String? = "",
    val uuid: String? = ""
) : BaseEntity()
