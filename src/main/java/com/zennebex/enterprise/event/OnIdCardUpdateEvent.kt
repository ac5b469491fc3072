/*
 * A class with no members; only its type carries meaning.
 */
package com.zennebex.enterprise.event

class OnIdCardUpdateEvent
