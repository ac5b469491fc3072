/*
 * Collects a company's details for the checked project and hands them to CompanyFormPresenter as a
 * CompanyActionEntity, either to create a record or to update an existing one. A company uuid
 * passed in the launch intent selects edit mode: initData asks the presenter to load that record,
 * and showCompany fills the form and locks the name and code. Region, company type and the entry
 * and exit dates are chosen through dialogs, and the choices are kept in the activity's fields
 * rather than read back from views. submitCompany combines those fields with the text boxes. The
 * presenter reports back through onCreateSuccess or onUpdateSuccess, and both close the screen.
 */
package com.zennebex.enterprise.ui.company

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zennebex.commlibrary.util.DateUtils
import com.zennebex.commlibrary.util.StringUtils
import com.zennebex.commlibrary.util.ToastUtils
import com.zennebex.enterprise.R
import com.zennebex.enterprise.data.entity.AddressBean
import com.zennebex.enterprise.data.entity.CompanyEntity
import com.zennebex.enterprise.event.CompanyActionEntity
import com.zennebex.enterprise.cache.LoginCache
import com.zennebex.enterprise.ui.base.BaseToolbarActivity
import com.zennebex.enterprise.ui.company.n.CompanyFormPresenter
import com.zennebex.enterprise.ui.company.n.CompanyFormPresenterContract
import com.zennebex.enterprise.ui.company.n.CompanyFormView
import com.zennebex.enterprise.util.AssetUtil
import com.zennebex.enterprise.widget.address.AddressPickerDialog
import com.zennebex.widgetlibrary.ClearEditText
import com.google.gson.Gson
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class CompanyAddActivity : BaseToolbarActivity(), CompanyFormView {
    /**
     * An empty companyUuid opens the form in create mode, and any non-blank one opens it in edit
     * mode.
     */
    companion object CompanyAddLauncher {
        private const val PARAM_COMPANY_UUID = "PARAM_COMPANY_UUID"

        fun start(context: Context, companyUuid: String) {
            val intent = Intent(context, CompanyAddActivity::class.java)
            intent.putExtra(PARAM_COMPANY_UUID, companyUuid)
            context.startActivity(intent)
        }
    }

    private lateinit var presenter: CompanyFormPresenterContract
    /**
     * Blank means create mode; it is set from the intent in initExtras and read by initData and
     * submitCompany.
     */
    private var companyUuid = ""
    /**
     * Region names and codes come either from the address picker or from a loaded company; an
     * empty county pair means only a province and a city were picked.
     */
    private var provinceName = ""
    private var provinceCode = ""
    private var cityName = ""
    private var cityCode = ""
    private var countyName = ""
    private var countyCode = ""
    /**
     * Holds a CompanyTypes code, not the display name, and stays blank until a type is chosen or
     * loaded.
     */
    private var corpType = ""
    private var addressDialog: AddressPickerDialog? = null
    private lateinit var bottomSheet: QMUIBottomSheet
    /**
     * The picker stores this as yyyy-MM-dd HH:mm:ss while the text view shows only the date; blank
     * means unset, and the picker then opens at the current time.
     */
    private var entryTime = ""
    private var exitTime = ""

    override fun initExtras(extras: Bundle?) {
        super.initExtras(extras)
        // Without an intent, companyUuid stays empty and the form stays in create mode.
        intent ?: return

        companyUuid = intent.getStringExtra(CompanyAddLauncher.PARAM_COMPANY_UUID)
    }

    override fun initData() {
        super.initData()
        presenter = CompanyFormPresenter(this, this)

        // In edit mode the presenter is expected to answer through showCompany with the loaded
        // record.
        if (!companyUuid.isBlank()) {
            setTopBarTitle("编辑参建单位")
            presenter.loadCompany(companyUuid)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initAddressPicker() {
        // Reads the bundled region tree: provinces whose children are cities, whose children are
        // counties.
        val json = AssetUtil.readAsset(this, "region.json")
        val gson = Gson()
        val addressList = gson.fromJson<List<AddressBean>>(json, AddressListTypeToken().type)

        addressDialog = AddressPickerDialog(this, 2131755260, addressList)
        // The listener gets one index per picked level. For [2, 5] it stores the third province
        // and that province's sixth city and clears the county; for [2, 5, 0] it also takes that
        // city's first county.
        addressDialog?.setOnAddressSelectedListener { values ->
            addressIndices = values
            provinceName = addressList[values[0]].label
            provinceCode = addressList[values[0]].value
            cityName = addressList[values[0]].children[values[1]].label
            cityCode = addressList[values[0]].children[values[1]].value
            if (values.count() == 3) {
                countyName = addressList[values[0]].children[values[1]].children[values[2]].label
                countyCode = addressList[values[0]].children[values[1]].children[values[2]].value
            } else {
                countyName = ""
                countyCode = ""
            }
            // The address is shown as the names joined with no separator: province, city, then
            // county.
            findViewById<TextView>(R.id.txt_company_address).text = "$provinceName$cityName$countyName"
        }
    }

    override fun getLayoutId(): Int = 2131492913

    override fun getTitleText(): String = "新建参建单位"

    override fun initView() {
        super.initView()

        // Without a top bar, none of the pickers, listeners or the submit button is set up.
        if (topBar == null) return

        val optBuilder = QMUIBottomSheet.BottomListSheetBuilder(this, true)

        // Starts at index -1, which matches no list item.
        optBuilder.setCheckedIndex(-1)

        CompanyTypes.getTypeNames().forEach {
            optBuilder.addItem(it)
        }

        // Sets addressDialog, which stays null until here, so the address click listener has a
        // dialog to show.
        initAddressPicker()

        optBuilder.setTitle("选择参建类型")
                .setOnSheetItemClickListener { dialog, _, position, _ ->
                    dialog.dismiss()

                    // The clicked position is mapped to a code and the label is derived back from
                    // that code, so the order of getTypeNames must match the positions that
                    // getTypeCode expects.
                    corpType = CompanyTypes.getTypeCode(position)
                    findViewById<TextView>(R.id.txt_company_type).text = CompanyTypes.getTypeName(corpType)
                }

        addTextButton("确定") {
            submitCompany()
        }

        findViewById<TextView>(R.id.txt_company_address).setOnClickListener {
            // Replays the last picked indices; on first open the spread array is empty.
            addressDialog?.setSelectedIndexes(*addressIndices)
            addressDialog?.show()
        }

        findViewById<TextView>(R.id.txt_company_type).setOnClickListener {
            // When a type is already set, its row is found by matching the displayed label against
            // the list of names.
            if (!corpType.isBlank()) {
                val names = CompanyTypes.getTypeNames()
                val index = names.indexOf(findViewById<TextView>(R.id.txt_company_type).text)
                optBuilder.setCheckedIndex(index)
            }
            // The sheet is rebuilt on every click, so each one uses the checked index set just
            // before.
            bottomSheet = optBuilder.build()
            bottomSheet.show()
        }

        findViewById<TextView>(R.id.txt_company_in_time).setOnClickListener {
            // Opens at the current time when no entry date is set; otherwise the stored value is
            // parsed with the date-only pattern.
            showDatePicker(if (entryTime.isBlank()) {
                System.currentTimeMillis()
            } else {
                DateUtils.parseToMillisSafe(entryTime, "yyyy-MM-dd")
            }, OnDateSetListener { _, millseconds->
                entryTime = DateUtils.formatMillis(millseconds,  "yyyy-MM-dd HH:mm:ss")
                // The field keeps a full timestamp built from the picked millis for submission,
                // while the view shows only the day.
                findViewById<TextView>(R.id.txt_company_in_time).text = DateUtils.formatMillis(millseconds, "yyyy-MM-dd")
            })
        }

        findViewById<TextView>(R.id.txt_company_out_time).setOnClickListener {
            // Same flow as the entry date, applied to the exit date.
            showDatePicker(if (exitTime.isBlank()) {
                System.currentTimeMillis()
            } else {
                DateUtils.parseToMillisSafe(exitTime, "yyyy-MM-dd")
            }, OnDateSetListener { _, millseconds->
                exitTime = DateUtils.formatMillis(millseconds,  "yyyy-MM-dd HH:mm:ss")
                findViewById<TextView>(R.id.txt_company_out_time).text = DateUtils.formatMillis(millseconds, "yyyy-MM-dd")
            })
        }
    }

    private fun submitCompany() {
        // With no checked project in the login cache, submission does nothing and shows no
        // message.
        val checkProject = LoginCache.getLoginUser().checkProject ?: return

        val entity = CompanyActionEntity(
                companyUuid!!,
                checkProject.projectUuid,
                checkProject.projectName,
                findViewById<ClearEditText>(R.id.edit_company_name).text.toString(),
                findViewById<ClearEditText>(R.id.edit_company_code).text.toString(),
                corpType,
                provinceName!!,
                provinceCode!!,
                cityName!!,
                cityCode!!,
                countyName!!,
                countyCode!!,
                findViewById<ClearEditText>(R.id.edit_company_person).text.toString(),
                entryTime!!,
                exitTime!!,
                findViewById<ClearEditText>(R.id.edit_company_project_name).text.toString(),
                findViewById<ClearEditText>(R.id.edit_company_project_code).text.toString(),
                findViewById<ClearEditText>(R.id.edit_company_project_phone).text.toString()
        )

        // Uses the same blank test as initData: a blank uuid adds a company, and any other uuid
        // updates that record.
        if (!companyUuid.isBlank()) {
            presenter.updateCompany(entity)
        } else {
            presenter.addCompany(entity)
        }
    }

    /**
     * Indices last returned by the address picker, one per level, replayed into the dialog when it
     * reopens.
     */
    private var addressIndices: IntArray = intArrayOf()

    /**
     * Shows a year/month/day wheel picker starting at initMillis as a fragment tagged showTime;
     * onDateSet receives the chosen millis.
     */
    private fun showDatePicker(initMillis: Long, onDateSet: OnDateSetListener) {
        TimePickerDialog.Builder().setTitleStringId("时间选择").setYearText("年").setMonthText("月").setDayText("日").setCyclic(false)
                .setCurrentMillseconds(initMillis).setThemeColor(ContextCompat.getColor(this, 2131099680)).setType(Type.YEAR_MONTH_DAY).setWheelItemTextSize(12)
                .setCallBack(onDateSet).build().show(supportFragmentManager, "showTime")
    }

    /**
     * A successful update and a successful create both show the same toast and close the form.
     */
    override fun onUpdateSuccess() {
        ToastUtils.show(this, "保存成功")
        finish()
    }

    override fun onCreateSuccess() {
        ToastUtils.show(this, "保存成功")
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun showCompany(entity: CompanyEntity?) {
        // A null record leaves the form unchanged.
        entity ?: return

        provinceName = StringUtils.orDefault("", entity.province)
        provinceCode = StringUtils.orDefault("", entity.provinceCode)
        cityName = StringUtils.orDefault("", entity.city)
        cityCode = StringUtils.orDefault("", entity.cityCode)
        countyName = StringUtils.orDefault("", entity.county)
        countyCode = StringUtils.orDefault("", entity.countyCode)
        // The raw string is stored before parsing, so if parsing throws, only the displayed date
        // is left unset and entryTime keeps the loaded value.
        if (!entity.entryTime.isNullOrBlank()) {
            try {
                entryTime = entity.entryTime
                var millis = DateUtils.parseToMillis(entity.entryTime, "yyyy-MM-dd")
                findViewById<TextView>(R.id.txt_company_in_time).text = DateUtils.formatMillis(millis, "yyyy-MM-dd")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (!entity.exitTime.isNullOrBlank()) {
            try {
                exitTime = entity.exitTime
                var exitMillis = DateUtils.parseToMillis(entity.exitTime, "yyyy-MM-dd")
                findViewById<TextView>(R.id.txt_company_out_time).text = DateUtils.formatMillis(exitMillis, "yyyy-MM-dd")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        corpType = StringUtils.orDefault("", entity.corpType)
        findViewById<ClearEditText>(R.id.edit_company_name).setText(StringUtils.orDefault("", entity.corpName))
        // Name and code are filled in and then disabled, so in edit mode they are sent back as
        // loaded.
        findViewById<ClearEditText>(R.id.edit_company_name).isEnabled = false
        findViewById<ClearEditText>(R.id.edit_company_code).setText(StringUtils.orDefault("", entity.corpCode))
        findViewById<ClearEditText>(R.id.edit_company_code).isEnabled = false
        findViewById<ClearEditText>(R.id.edit_company_person).setText(StringUtils.orDefault("", entity.legal))
        findViewById<TextView>(R.id.txt_company_address).text = "$provinceName$cityName$countyName"

        // The label is derived from the code, which lets the type picker find the checked row
        // later by matching its text.
        findViewById<TextView>(R.id.txt_company_type).text = CompanyTypes.getTypeName(StringUtils.orDefault("", entity.corpType))
        findViewById<ClearEditText>(R.id.edit_company_project_name).setText(StringUtils.orDefault("", entity.pmName))
        findViewById<ClearEditText>(R.id.edit_company_project_code).setText(StringUtils.orDefault("", entity.pmIdCard))
        findViewById<ClearEditText>(R.id.edit_company_project_phone).setText(StringUtils.orDefault("", entity.pmPhone))
    }
}
