package com.zennebex.enterprise.event

/**
 * 解除警告 event
 */
class OnRemoveWarningEvent
