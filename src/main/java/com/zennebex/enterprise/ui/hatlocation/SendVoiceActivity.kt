/*
 * Lets the user pick a warning template from a two-column grid, or record a voice clip, and hands
 * either one to VoicePresenter for the device IDs this screen was started with. The ID list and an
 * optional in/out UUID arrive as extras in initExtras. The record dialog's callback fills
 * voicePath and voiceDuration, which the playback and send buttons then read. A template tap goes
 * through a confirm dialog before its itemValue is sent. The presenter answers through VoiceView
 * callbacks, and the audio player is paused, resumed and stopped along with the activity
 * lifecycle.
 */
package com.zennebex.enterprise.ui.hatlocation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.zennebex.enterprise.R
import com.zennebex.enterprise.adapter.VoiceTemplateAdapter
import com.zennebex.enterprise.data.entity.VoiceHistoryEntity
import com.zennebex.enterprise.data.entity.WarningTypeEntity
import com.zennebex.enterprise.ui.base.BaseToolbarActivity
import com.zennebex.enterprise.ui.hatlocation.voice.VoicePresenter
import com.zennebex.enterprise.ui.hatlocation.voice.VoiceView
import com.zennebex.enterprise.ui.record.AudioPlayer
import com.zennebex.enterprise.ui.record.OnRecordCompleteListener
import com.zennebex.enterprise.ui.record.RecordDialogFragment
import com.zennebex.enterprise.widget.ConfirmDialog

import kotlinx.android.synthetic.main.activity_send_voice.*

import pub.devrel.easypermissions.EasyPermissions

class SendVoiceActivity : BaseToolbarActivity(),
    EasyPermissions.PermissionCallbacks,
    VoiceView {

    /**
     * Left empty because this screen does not list history; it only opens VoiceHistoryActivity
     * from the top-bar button when inOutUuid is set.
     */
    override fun showVoiceHistory(list: List<VoiceHistoryEntity>?) {

    }

    /**
     * Empty until the record dialog reports a finished recording, and replaced by each later
     * recording.
     */
    private var voicePath = ""
    /**
     * Sent with the upload and shown truncated to a whole number, so 4.8 displays as 4.
     */
    private var voiceDuration = 0f
    /**
     * Filled once from the ID_LIST extra and passed with every template send and every upload.
     */
    private val imeiList = arrayListOf<String>()
    /**
     * Comes from the IN_OUT_UUID extra; a non-blank value adds the history button in initView.
     */
    private var inOutUuid = ""
    /**
     * Created on first use, with this activity as both the context and the VoiceView that receives
     * results.
     */
    private val presenter: VoicePresenter by lazy { VoicePresenter(this, this) }
    private val audioPlayer by lazy { AudioPlayer() }

    private val voiceTemplateAdapter by lazy { VoiceTemplateAdapter() }
    private val confirmDialog by lazy { ConfirmDialog() }
    companion object {

        /**
         * With the default arguments there are no IDs and an empty UUID, so the history button is
         * not added.
         */
        @JvmStatic
        fun start(
            context: Context,
            imeiList: ArrayList<String> = arrayListOf(),
            inoutUuid: String = ""
        ) {
            val intent = Intent(context, SendVoiceActivity::class.java)
            // These keys must match the ones read back in initExtras.
            intent.putStringArrayListExtra("ID_LIST", imeiList)
            intent.putExtra("IN_OUT_UUID", inoutUuid)
            context.startActivity(intent)
        }
    }

    private fun setupRecyclerView() {
        recycler_view.layoutManager = GridLayoutManager(this, 2)
        voiceTemplateAdapter.bindToRecyclerView(recycler_view)
        voiceTemplateAdapter.setOnItemClickListener { _, _, position ->
            val msg = voiceTemplateAdapter.getItem(position)?.itemName ?: ""
            confirmDialog.showDialog(this) {
                setContent(msg)
                setSubmitListener {
                    // The item is looked up again when the user submits, and sendVoiceWithType
                    // drops a null item.
                    sendVoiceWithType(voiceTemplateAdapter.getItem(position))
                }
            }
        }
        // The template request is made after the adapter is bound, so showWarningTypes has a bound
        // adapter to fill.
        loadWarningTypes()
    }

    private fun setupClickListeners() {
        layout_voice.setOnClickListener {
            startRecording()
        }

        btn_playback.setOnClickListener {
            // 收到回调再重新可点
            btn_playback.isEnabled = false
            audioPlayer.play(voicePath) {
                btn_playback.isEnabled = true
            }
        }

        btn_send.setOnClickListener {
            // Uploads whatever recording is current at the moment of the tap.
            presenter.uploadVoiceFile(imeiList, voicePath, voiceDuration)
        }
    }

    private fun sendVoiceWithType(entity: WarningTypeEntity?) {
        if (entity == null) return
        presenter.sendVoice(imeiList, entity.itemValue)
    }

    private fun loadWarningTypes() {
        presenter.loadWarningTypes()
    }

    private fun showVoiceTime(duration: Float) {
        // toInt drops the fraction instead of rounding it.
        txt_voice_time.text = getString(R.string.time_format_voice, duration.toInt().toString())
    }

    /**
     * One dialog instance is reused for every recording, and its listener is set once in initView.
     */
    private val recordDialog by lazy { RecordDialogFragment() }


    //region 录音权限业务
    private fun startRecording() {
        // When the permission is missing, it is requested with code 222, and onPermissionsGranted
        // calls this method again.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            // Have permission, do the thing!
            recordDialog.show(
                supportFragmentManager,
                SendVoiceActivity::class.java.simpleName
            )
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(
                this,
                "录音需要使用麦克风，请您授权",
                222,
                Manifest.permission.RECORD_AUDIO
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        showMessage("您拒绝了授权,无法使用录音功能")
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Retries right after the grant so the record dialog opens without a second tap.
        startRecording()
    }
    //endregion


    override fun showVoiceSent() {
        Toast.makeText(this, "语音发送成功", Toast.LENGTH_SHORT).show()
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses while the screen is not in the foreground and picks up again in
        // onResume.
        audioPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        audioPlayer.resume()
    }

    override fun showWarningTypes(list: List<WarningTypeEntity>) {
        voiceTemplateAdapter.setNewData(list)
    }

    override fun getLayoutId(): Int = R.layout.activity_send_voice

    override fun getTitleText(): String = "发送语音"

    override fun initExtras(bundle: Bundle?) {
        super.initExtras(bundle)
        bundle?.let {
            inOutUuid = it.getString("IN_OUT_UUID", "")
            // A missing list adds nothing, which leaves imeiList empty.
            imeiList.addAll(it.getStringArrayList("ID_LIST") ?: arrayListOf())
        }
    }

    override fun initView() {
        super.initView()
        showVoiceTime(0f)
        // isBlank also treats a whitespace-only UUID as absent.
        if (!inOutUuid.isBlank()) addTextButton("发送记录") {
            VoiceHistoryActivity.start(this, inOutUuid)
        }

        recordDialog.setListener(object : OnRecordCompleteListener {
            override fun onRecordComplete(path: String, duration: Float) {
                // Keeps the latest recording so that playback and send both use it.
                voicePath = path.also { voicePath = it }
                voiceDuration = duration.also { voiceDuration = it }
                showVoiceTime(voiceDuration)
                // The playback controls appear only once a recording exists.
                ly_play.visibility = View.VISIBLE
            }
        })

        setupRecyclerView()
        setupClickListeners()
    }

    override fun onDestroy() {
        // Stops playback before the activity is torn down.
        audioPlayer.stop()
        super.onDestroy()
    }
}
