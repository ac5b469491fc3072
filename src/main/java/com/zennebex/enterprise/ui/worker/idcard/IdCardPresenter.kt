/*
 * Uploads a worker's ID-card photos. updateIdCard rejects blank inputs with a message, then, in a
 * main-thread coroutine, compresses and Base64-encodes the front image and then the back image one
 * after the other through getFileBase64. Only when both strings are non-blank does
 * uploadIdCardInfo send them through the message service, and the view receives onUpdateSuccess
 * once that call succeeds.
 */
package com.zennebex.enterprise.ui.worker.idcard

import com.zennebex.commlibrary.AppDirectories
import com.zennebex.commlibrary.base.presenter.ActivityPresenter
import com.zennebex.commlibrary.rxutil.RxTransformers
import com.zennebex.commlibrary.util.ImageUtils
import com.zennebex.enterprise.api.ApiFactory
import com.zennebex.enterprise.data.http.observer.CallBack
import com.zennebex.enterprise.ui.base.BaseActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.io.IOException

class IdCardPresenter(view: IdCardView, activity: BaseActivity) :
    ActivityPresenter<IdCardView, BaseActivity>(view, activity) {

    //转换为base64
    private suspend fun getFileBase64(backPath: String): String =
        withContext(Dispatchers.IO) {
            // Compresses the image into imageDir and encodes the first output file, all on the IO
            // dispatcher. Returns an empty string when nothing is produced, which updateIdCard
            // treats as failure.
            val fileList = try {
                top.zibin.luban.Luban.with(activity)
                    .setTargetDir(AppDirectories.imageDir)
                    .load(File(backPath)).get()
            } catch (e: IOException) {
                // Only IOException is turned into the empty result; any other exception from
                // compression propagates out of the coroutine.
                null
            }
            if (fileList != null && fileList.isNotEmpty()) {
                ImageUtils.fileToBase64(fileList[0])
            } else ""
        }

    /**
     * 上传身份证信息
     * @param workUuid String
     * @param frontPath String
     * @param backPath String
     */
    private fun uploadIdCardInfo(workUuid: String, frontPath: String, backPath: String) {
        // frontPath and backPath here carry the Base64 strings from updateIdCard, not file paths.
        RxTransformers.applySchedulers<String>(
            ApiFactory.getMessageService().updateIdCardImg(workUuid, frontPath, backPath)
        ).subscribe(object : CallBack<String>(view) {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                // The view is nullable, so the success notice is skipped when it is null.
                this@IdCardPresenter.view?.onUpdateSuccess()
            }
        })
    }

    /**
     * 上传身份证信息
     * @param workUuid String
     * @param backPath String
     * @param frontPath String
     */
    fun updateIdCard(workUuid: String, frontPath: String, backPath: String) {
        // Checks run in order and stop at the first blank field, so an empty workUuid reports only
        // that message and starts no work.
        if (workUuid.isBlank()) {
            view?.showMessage("人员id不能为空")
            return
        }
        if (frontPath.isBlank()) {
            view?.showMessage("请选择身份证正面照片")
            return
        }
        if (backPath.isBlank()) {
            view?.showMessage("请选择身份证背面照片")
            return
        }

        GlobalScope.launch(Dispatchers.Main) {
            //转换为base64
            val frontBase64 = getFileBase64(frontPath)
            val backBase64 = getFileBase64(backPath)

            // Example: the front encodes but the back yields "", so there is no upload and the
            // parse-failure message is shown instead.
            if (frontBase64.isNotBlank() && backBase64.isNotBlank()) {
                //上传
                uploadIdCardInfo(workUuid, frontBase64, backBase64)
            } else view?.showMessage("身份证解析失败")
        }

    }
}
