/*
 * Holds one voice message sent between two users within a project, with its audio file URL and
 * length.
 */
package com.zennebex.enterprise.data.entity

/**
 * status is the only parameter without a default. playing is the only var, so it can change
 * without copy(), but it still counts in the generated equals and hashCode.
 */
data class VoiceHistoryEntity(
    val ctime: String? = "",
    val fromUserAccount: String? = "",
    val fromUserAvatar: String? = "",
    val fromUsername: String? = "",
    val projectName: String? = "",
    val projectUuid: String? = "",
    val sendContent: String? = "",
    val sendStatus: String? = "",
    val status: Int,
    val toUserAvatar: String? = "",
    val toUserInOutUuid: String? = "",
    val toUserMobile: String? = "",
    val toUsername: String? = "",
    val utime: String? = "",
    val uuid: String? = "",
    val voiceType: String? = "",
    val fileUrl: String? = "",
    val voiceLength: String? = "",
    var playing: Boolean = false,
) : BaseEntity()
