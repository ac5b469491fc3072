package com.zennebex.enterprise.event;

import com.zennebex.enterprise.data.entity.BaseEntity;

/**
 * 班组改变时
 */
public class OnGroupChangeEvent extends BaseEntity {
}
