/*
 * Contract the removal screen uses to start the account-deletion request.
 */
package com.zennebex.enterprise.ui.my.account

interface RemoveAccountPresenter {
    fun requestRemove()
}
