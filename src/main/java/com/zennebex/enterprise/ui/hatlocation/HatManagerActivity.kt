/*
 * Loads the user's projects through the picker presenter, keeps one project selected, and shows a
 * grid of helmet functions that open other screens. initData starts the load, and the presenter
 * reports back through showLoading, hideLoading, showProjects or showMessage. showProjects stores
 * the list, picks the cached project or the first one, and only then builds the function grid.
 * Every selection goes through mCheckProjectUuid, which writes through to HelmetCache so the
 * choice outlives this screen.
 */
package com.zennebex.enterprise.ui.hatlocation

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennebex.enterprise.R
import com.zennebex.enterprise.adapter.WorkSpaceAdapter
import com.zennebex.enterprise.bean.SelectedItem
import com.zennebex.enterprise.bean.WorkSpaceBean
import com.zennebex.enterprise.cache.HelmetCache
import com.zennebex.enterprise.data.entity.ProjectEntity
import com.zennebex.enterprise.ui.base.BaseToolbarActivity
import com.zennebex.enterprise.ui.project.projectpicker.ProjectPickerPresenter
import com.zennebex.enterprise.ui.project.projectpicker.ProjectPickerPresenterContract
import com.zennebex.enterprise.ui.project.projectpicker.ProjectPickerView
import com.qmuiteam.qmui.widget.QMUIEmptyView
import kotlin.properties.Delegates

class HatManagerActivity : BaseToolbarActivity(), ProjectPickerView {

    // Every newly selected project uuid is written through to the helmet cache
    private var mCheckProjectUuid: String by Delegates.observable("") { _, _, newValue ->
        HelmetCache.checkProjectUuid = newValue
    }
    /**
     * Filled by showProjects and read each time the picker opens to build its items.
     */
    private val projects = ArrayList<ProjectEntity>()

    /**
     * Built on first use, so the presenter exists only once initData triggers a load.
     */
    private val presenter: ProjectPickerPresenterContract
            by lazy { ProjectPickerPresenter(this, this) }

    private fun loadProjects(silentLoad: Boolean = true) {
        // The presenter's arguments are fixed here, and results come back only through the view
        // callbacks below.
        presenter.loadProjects(false, true)
    }

    private fun setupFunctionGrid() {
        val adapter = WorkSpaceAdapter()
        val functions = listOf(
            WorkSpaceBean(100, "室外人员定位", 2131230934),
            WorkSpaceBean(0, "室内人员定位", 2131230976),
            WorkSpaceBean(1, "语音记录", 2131230972),
            WorkSpaceBean(2, "待处理告警", 2131230924),
            WorkSpaceBean(3, "已处理告警", 2131230923)
        )
        adapter.setNewData(functions)
        adapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.recycler_view))
        // Clicks dispatch on the item's type. Types 100 and 0 pass the selected uuid, 2 and 3 both
        // open WarningActivity (3 with an extra 0), and any other type does nothing.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            item?.type?.let {
                when (it) {
                    100 -> {
                        FenceActivity.start(this, mCheckProjectUuid)
                    }
                    0 -> {
                        StoreyMapActivity.start(this, mCheckProjectUuid)
                    }
                    1 -> {
                        VoiceHistoryActivity.start(this)
                    }
                    2 -> {
                        WarningActivity.start(this)
                    }
                    3 -> {
                        WarningActivity.start(this, 0)
                    }
                }
            }

        }
    }

    /**
     * Created once and reused, being reconfigured on every open.
     */
    private val pickerDialog: SelectedBottomSheet<ProjectEntity> by lazy {
        SelectedBottomSheet<ProjectEntity>()
    }

    override fun initData() {
        super.initData()
        loadProjects()
    }

    override fun initView() {
        super.initView()
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = GridLayoutManager(this, 3)
        // The account's helmet projects on a map.
        addTextButton("项目地图") {
            startActivity(Intent(this, ProjectLocationActivity::class.java))
        }
        findViewById<TextView>(R.id.txt_project_name).setOnClickListener {
            // Each open rebuilds the items from projects and marks the current uuid as selected. A
            // null uuid or name becomes an empty string.
            pickerDialog.showWithConfig(supportFragmentManager) {
                setSelected(mCheckProjectUuid)
                setTitle("选择项目")
                setItems(projects.map {
                    SelectedItem(
                        it.projectUuid ?: "",
                        it.projectName ?: "",
                        it,
                        false
                    )
                }.toMutableList())
                // Only the first selected item is applied, and an empty selection changes nothing.
                setSelectListener { items ->
                    if (items.isNotEmpty()) {
                        showProject(items[0])
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = 2131492921

    override fun getTitleText(): String = "智能安全帽"

    override fun showLoading() {
        findViewById<QMUIEmptyView>(R.id.empty_view).show(true)
    }

    override fun hideLoading() {
        findViewById<QMUIEmptyView>(R.id.empty_view).hide()
    }

    private fun showProject(project: ProjectEntity) {
        // This assignment also updates HelmetCache through the observable delegate.
        mCheckProjectUuid = project.projectUuid ?: ""
        findViewById<TextView>(R.id.txt_project_name).text = project.projectName ?: ""
    }

    override fun showProjects(data: List<ProjectEntity>?) {
        // A null or empty result leaves no project selected and the grid unbuilt.
        if (data.isNullOrEmpty()) {
            return
        }
        projects.addAll(data)
        // Prefer the project remembered in the cache, fall back to the first one
        val checkedProject = if (HelmetCache.checkProjectUuid.isNotBlank()) {
            data.firstOrNull { (it.projectUuid ?: "") == HelmetCache.checkProjectUuid }
        } else {
            null
        }
        showProject(checkedProject ?: data[0])
        setupFunctionGrid()
    }

    override fun showMessage(msg: String?) {
        // The retry action repeats the same load.
        findViewById<QMUIEmptyView>(R.id.empty_view).show(false, "", msg, "重试") {
            loadProjects()
        }
    }

    companion object

}
