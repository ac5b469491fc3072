/*
 * Contract for starting a storey load for a given project uuid.
 */
package com.zennebex.enterprise.ui.hatlocation.storey

interface StoreyLoader {
    fun loadStoreys(projectUuid: String)
}
