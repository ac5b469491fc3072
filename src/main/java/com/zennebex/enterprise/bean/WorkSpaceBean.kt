/*
 * Entry data for WorkSpaceAdapter: a type code, title text and drawable resource id.
 */
package com.zennebex.enterprise.bean

import androidx.annotation.DrawableRes

data class WorkSpaceBean(val type:Int,val title:String, @DrawableRes val imgRid:Int){
    companion object
}
