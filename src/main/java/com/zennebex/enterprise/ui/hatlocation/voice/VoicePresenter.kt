/*
 * Drives the helmet voice screen: it pages voice history, loads warning types through a shared
 * cache, and sends voice either as a preset type or as a recorded file. Sending a file takes two
 * requests in order. The file upload returns a URL, and only a non-blank URL is then forwarded
 * with the helmet IMEIs and the length. Results reach the view only on success and only while a
 * view is attached.
 */
package com.zennebex.enterprise.ui.hatlocation.voice

import com.zennebex.enterprise.api.ApiFactory
import com.zennebex.enterprise.data.entity.WarningTypeEntity
import com.zennebex.enterprise.ui.base.BaseActivity
import com.zennebex.enterprise.ui.base.BaseMvpPresenter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class VoicePresenter(view: VoiceView, activity: BaseActivity) : BaseMvpPresenter<VoiceView, BaseActivity>(view, activity) {


    fun loadVoiceHistory(projectUuid: String, inOutUuid: String, page: Int, pageSize: Int) {
        subscribeListCall(ApiFactory.getReportService().getVoiceRecords(projectUuid, inOutUuid, page, pageSize)) {
            it.success {
                // A null page reaches the view as null rather than as an empty list.
                view?.showVoiceHistory(it?.list)
            }
        }
    }

    fun loadWarningTypes() {

        val instance = VoiceTemplateCache.instance

        // A non-empty cache is served without any request, while an empty one triggers a fetch,
        // including when an earlier server reply was empty.
        if (instance.getWarningTypes().isNotEmpty()) {
            view?.showWarningTypes(instance.getWarningTypes())
            return
        }

        subscribeCall(ApiFactory.getReportService().getVoiceTypes()) {

            it.success {

                // The list is stored before display so that later calls from any VoicePresenter
                // reuse it.
                VoiceTemplateCache.instance.setWarningTypes(it as MutableList<WarningTypeEntity>?)

                view?.showWarningTypes(it)
            }


        }
    }

    fun uploadVoiceFile(imeis: List<String>, fileUrl: String, length: Float) {
        try {
            val file = File(fileUrl)
            val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

            subscribeCall(ApiFactory.getReportService().uploadFile(body)) {
                it.success {
                    // A blank URL counts as a failed upload, so the helmets are never sent it.
                    if (it.isNullOrBlank()) {
                        view?.showMessage("文件上传失败")
                    } else {
                        uploadVoiceUrls(imeis, it, length)
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            view?.showMessage("文件上传失败")
        }
    }

    fun sendVoice(imeis: List<String>, voiceType: String) {
        // IMEIs go as one comma-joined string, so [A, B] becomes A,B.
        subscribeCall(ApiFactory.getReportService().sendHelmetVoice(imeis.joinToString(","), voiceType)) {
            it.success {
                view?.showVoiceSent()
            }
        }
    }

    /**
     * 把语音url传送给安全帽
     */
    private fun uploadVoiceUrls(imeis: List<String>, fileUrl: String, length: Float) {

        subscribeCall(ApiFactory.getReportService().sendHelmetAudio(imeis.joinToString(","), fileUrl, length)) {
            it.success {
                view?.showVoiceSent()
            }
        }
    }

    companion object

}
