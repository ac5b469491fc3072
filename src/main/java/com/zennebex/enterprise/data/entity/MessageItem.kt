/*
 * Holds one message record with worker, group and project identifiers and names, read flag, text,
 * phone, time and type, built on BaseEntity.
 */
package com.zennebex.enterprise.data.entity

data class MessageItem @JvmOverloads constructor(
    val workerUuid: String = "",
    val workerName: String = "",
    val groupUuid: String = "",
    val groupName: String = "",
    val projectUuid: String = "",
    val projectName: String = "",
    val markRead: Int = 0,
    val message: String = "",
    val phone: String = "",
    val uTime: String = "",
    val type: Int = 0
) : BaseEntity()
