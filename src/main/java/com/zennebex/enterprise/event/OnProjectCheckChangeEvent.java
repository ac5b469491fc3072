package com.zennebex.enterprise.event;

import com.zennebex.enterprise.data.entity.BaseEntity;

/**
 * 项目选择改变后
 */
public class OnProjectCheckChangeEvent extends BaseEntity {
}
