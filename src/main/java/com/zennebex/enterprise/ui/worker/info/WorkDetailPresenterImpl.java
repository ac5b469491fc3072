/*
 * Takes save, leave and delete requests from a worker detail screen and drops them when the
 * activity or view is no longer alive. It hands the rest to WorkDetailModelImpl, which reports
 * success through WorkDetailView.onSaveSuccess. The model is created in a field initializer with
 * this presenter, so it exists as soon as the constructor returns. Saving unpacks a
 * WorkDetailEntity into the model's flat String arguments after normalizing the nation field.
 */
package com.zennebex.enterprise.ui.worker.info;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.data.entity.WorkDetailEntity;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class WorkDetailPresenterImpl extends ActivityPresenter<WorkDetailView, BaseActivity> implements WorkDetailPresenter {
    private final WorkDetailModel model = new WorkDetailModelImpl(this);

    public WorkDetailPresenterImpl(WorkDetailView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void saveWorkDetail(WorkDetailEntity workDetail) {
        // A null entity is ignored silently, and the view is never called.
        if (!isActivityAlive() || !isViewAlive() || workDetail == null) {
            return;
        }
        // String.replace removes every 族 in the value, not only a trailing one, so 汉族 becomes 汉.
        // The shortened value is written back into the caller's entity and stays there after this
        // call.
        if (!StringUtils.isEmpty(workDetail.getNation())) {
            workDetail.setNation(workDetail.getNation().replace("族", ""));
        }

        model.submitWorkDetail(workDetail.getInOutUuid(),
                workDetail.getWorkerUuid(),
                workDetail.getWorkerName(),
                workDetail.getIdCard(),
                workDetail.getNation(),
                workDetail.getMobile(),
                workDetail.getPositionUuid(),
                workDetail.getWorkerTypeUuid(),
                workDetail.getEmeContact(),
                workDetail.getGroupUuid(),
                workDetail.getBankCard(),
                workDetail.getEntranceCardNo(),
                workDetail.getEntranceCardType(),
                workDetail.getIssueTime(),
                workDetail.getDestroyTime(),
                workDetail.getIsLaborUnion(),
                workDetail.getLaborUnionTime(),
                workDetail.getPoliticalStatus(),
                workDetail.getEducation(),
                workDetail.getAccommodationType(),
                workDetail.getWorkRole(),
                workDetail.getEmploymentStatus(),
                workDetail.getMedicalHistory(),
                workDetail.getInsurance());

    }

    @Override
    public void leaveWorker(String inOutUuid) {
        if (!isActivityAlive() || !isViewAlive()) {
            return;
        }
        model.leaveWorker(inOutUuid);
    }

    @Override
    public void delWorker(String inOutUuid) {
        if (!isActivityAlive() || !isViewAlive()) {
            return;
        }
        model.delWorker(inOutUuid);
    }
}
