package com.zennebex.enterprise.event;

import com.zennebex.enterprise.data.entity.BaseEntity;

/**
 * 范围改变事件
 */
public class OnScopeChangeEvent extends BaseEntity {
}
