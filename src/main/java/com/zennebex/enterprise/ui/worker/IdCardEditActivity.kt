/*
 * Lets the user choose or photograph the front and back of an identity card for one worker,
 * previews each, and uploads both through IdCardPresenter from the toolbar's save button. Each
 * image button records its side in pickSide and makes sure camera and storage permissions are held
 * before opening the Matisse picker. pickSide doubles as the picker's request code, so
 * onActivityResult knows which path and preview to update. Permission results go to
 * EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied. A successful upload
 * closes the viewing screen, posts an update event and finishes.
 */
package com.zennebex.enterprise.ui.worker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageButton
import android.widget.ImageView
import com.zennebex.commlibrary.image.ImageLoader
import com.zennebex.commlibrary.util.LogUtils
import com.zennebex.commlibrary.util.ToastUtils
import com.zennebex.enterprise.R
import com.zennebex.enterprise.event.OnIdCardUpdateEvent
import com.zennebex.enterprise.ui.base.BaseToolbarActivity
import com.zennebex.enterprise.ui.worker.idcard.IdCardPresenter
import com.zennebex.enterprise.ui.worker.idcard.IdCardView
import com.zennebex.enterprise.util.GlideImageEngine
import com.zhihu.matisse.MimeType
import com.qmuiteam.qmui.util.QMUIViewHelper
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class IdCardEditActivity : BaseToolbarActivity(), IdCardView, EasyPermissions.PermissionCallbacks {

    private var workerUuid = ""
    /**
     * Both paths stay empty until a pick for that side succeeds, and submitIdCard sends them as
     * they are.
     */
    private var frontImagePath: String = ""
    private var backImagePath: String = ""
    /**
     * -1 until a side is chosen; 1 means front and 2 means back, matching the cases in
     * onActivityResult.
     */
    private var pickSide: Int = -1

    companion object {
        @JvmStatic
        fun launch(context: Context, workerUuid: String?) {
            val intent = Intent(context, IdCardEditActivity::class.java)
            // A null id is stored as an empty string, so the non-null read in initData does not
            // throw.
            intent.putExtra("WORKER_UUID", workerUuid ?: "")
            context.startActivity(intent)
        }
    }

    /**
     * Created on first use, which in this class is the first save.
     */
    private val presenter: IdCardPresenter by lazy { IdCardPresenter(this, this) }

    override fun getTitleText(): String = "上传身份证照片"

    override fun getLayoutId(): Int = R.layout.acitivity_idcard_edit

    override fun initData() {
        super.initData()
        val intent = intent

        intent?.let {
            workerUuid = it.getStringExtra("WORKER_UUID")!!
        }
    }

    override fun initView() {
        super.initView()
        topBar?.addRightTextButton("保存", QMUIViewHelper.generateViewId())
                ?.setOnClickListener { submitIdCard() }

        findViewById<ImageButton>(R.id.imb_take).setOnClickListener {
            // Set before the permission check, because the picker may open later from
            // onPermissionsGranted and reads pickSide at that time.
            pickSide = 1
            checkAndRequestPermissions()
        }
        findViewById<ImageButton>(R.id.imb_take_reverse).setOnClickListener {
            pickSide = 2
            checkAndRequestPermissions()
        }
    }

    private fun checkAndRequestPermissions() {
        if (hasPermissions()) {
            openImagePicker()
        } else {
            // All three permissions are asked for together; EasyPermissions shows the message as
            // the rationale when the system calls for one.
            EasyPermissions.requestPermissions(this,
                    "APP需要使用相机，以及保存压缩后的图片，请授权",
                    123,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun onUpdateSuccess() {
        ToastUtils.show(this, "身份证更新成功")
        // IdCardSeeActivity is closed and OnIdCardUpdateEvent is posted before this screen
        // finishes.
        getActivityManager().finishActivity(IdCardSeeActivity::class.java)
        EventBus.getDefault().post(OnIdCardUpdateEvent())
        finish()
    }

    private fun getPickedImagePath(data: Intent): String? {
        val selected = com.zhihu.matisse.Matisse.obtainPathResult(data)
        // Only the first path is used, since the picker allows a single selection; a null or empty
        // result gives an empty string.
        return if (!selected.isNullOrEmpty()) selected[0] else ""
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.log("resultCode = $resultCode   requestCode = $requestCode  data == null ${data==null}")

        // A cancelled pick or missing data leaves the earlier path and preview untouched, and any
        // request code other than 1 or 2 is ignored.
        if (resultCode == Activity.RESULT_OK && null != data) {
            LogUtils.log("imageList = ${getPickedImagePath(data)}")
            when (requestCode) {
                1 -> {
                    frontImagePath = getPickedImagePath(data) ?: ""
                    ImageLoader.load(this, frontImagePath, findViewById<ImageView>(R.id.img_idcard_front))
                }
                2 -> {
                    backImagePath = getPickedImagePath(data) ?: ""
                    ImageLoader.load(this, backImagePath, findViewById<ImageView>(R.id.img_idcard_back))
                }
            }
        }
    }

    private fun hasPermissions(): Boolean {
        return EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun openImagePicker() {
        com.zhihu.matisse.Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .captureStrategy(com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.zennebex.enterprise.provider"))
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .imageEngine(GlideImageEngine())
                .restrictOrientation(1)
                .forResult(pickSide)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial leads to the settings dialog; an ordinary denial shows nothing,
        // and the user can tap the button again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                    .setTitle("提示")
                    .setRationale("您已经拒绝了APP的权限请求，请前往设置界面允许APP使用相机和储存文件")
                    .build()
                    .show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // This re-checks instead of opening the picker directly, because this callback also runs
        // when only some of the three permissions were granted. In that case nothing is opened and
        // onPermissionsDenied handles the rest.
        if (hasPermissions()) {
            openImagePicker()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted and
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * 提交身份证照片
     */
    private fun submitIdCard() {
        presenter.updateIdCard(workerUuid, frontImagePath, backImagePath)
    }
}
