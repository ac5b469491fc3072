/*
 * Carries online and offline person counts as non-null strings, with no defaults.
 */
package com.zennebex.enterprise.data.entity

data class FenceWorkerNumberBean constructor(
    val onlinePersonNum: String,
    val offlinePersonNum: String
) : BaseEntity()
