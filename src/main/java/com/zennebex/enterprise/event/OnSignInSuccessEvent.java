/*
 * Adds nothing to BaseEntity, so the instance's type is its entire message.
 */
package com.zennebex.enterprise.event;

import com.zennebex.enterprise.data.entity.BaseEntity;

public class OnSignInSuccessEvent extends BaseEntity {
}
