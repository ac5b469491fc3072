/*
 * Checks a company form before it sends create and update requests to a CompanyPresenter, which
 * makes the network calls. It also passes on load requests when the uuid is not empty. validate
 * runs its checks in a fixed order and stops at the first failure, so the user sees one message at
 * a time. Required fields are checked first, then the formats of the optional pmIdCard and
 * pmPhone.
 */
package com.zennebex.enterprise.ui.company.n

import com.zennebex.commlibrary.base.presenter.ActivityPresenter
import com.zennebex.commlibrary.util.StringUtils
import com.zennebex.enterprise.event.CompanyActionEntity
import com.zennebex.enterprise.ui.base.BaseActivity

class CompanyFormPresenter : ActivityPresenter<CompanyFormView, BaseActivity>, CompanyFormPresenterContract {

    /**
     * Built with this presenter as its owner, and it reaches the view and activity back through
     * this presenter.
     */
    private val companyPresenter: CompanyPresenter = CompanyPresenter(this)

    // Returns true when a check failed and its message was shown
    private fun validate(entity: CompanyActionEntity): Boolean {
        if (entity.corpName.isNullOrBlank()) {
            view?.showMessage("请填写企业名称")
            return true
        }
        if (entity.corpCode.isNullOrBlank()) {
            view?.showMessage("请填写统一社会信用代码")
            return true
        }
        if (entity.legal.isNullOrBlank()) {
            view?.showMessage("请填写法人代表")
            return true
        }
        // Province and city are both required; county is not checked.
        if (entity.province.isNullOrBlank() || entity.city.isNullOrBlank()) {
            view?.showMessage("请选择企业注册地区")
            return true
        }
        if (entity.corpType.isNullOrBlank()) {
            view?.showMessage("请选择参建类型")
            return true
        }
        // A blank value passes; only a non-blank value must satisfy StringUtils.isIdCard.
        if (!entity.pmIdCard.isNullOrBlank() && !StringUtils.isIdCard(entity.pmIdCard)) {
            view?.showMessage("身份证号码格式错误")
            return true
        }
        if (!entity.pmPhone.isNullOrBlank() && !StringUtils.isPhoneNumber(entity.pmPhone)) {
            view?.showMessage("手机号码格式错误")
            return true
        }
        return false
    }

    constructor(view: CompanyFormView, activity: BaseActivity) : super(view, activity)

    override fun addCompany(entity: CompanyActionEntity) {
        // When a check fails, its message has already been shown and no request is sent.
        if (validate(entity)) return
        companyPresenter.createCompany(entity)
    }

    override fun updateCompany(entity: CompanyActionEntity) {
        if (validate(entity)) return
        companyPresenter.updateCompany(entity)
    }

    override fun loadCompany(companyUuid: String) {
        // An empty uuid is ignored, so showCompany is never called for it.
        if (StringUtils.isEmpty(companyUuid)) return
        companyPresenter.loadCompany(companyUuid)
    }
}
