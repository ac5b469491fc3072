/*
 * Fetches the last-project record, turns it into a ProjectEntity, saves it on the cached login
 * user and announces the change. The CallBack's onSuccess does all of this once the getLastProject
 * request is subscribed; that request is wrapped by RxTransformers with the presenter's activity.
 * The type argument decides which fields fill the entity and which LoginUserEntity slot receives
 * it.
 */
package com.zennebex.enterprise.ui.project.check;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.data.entity.CheckProjectCompanyEntity;
import com.zennebex.enterprise.data.entity.LoginUserEntity;
import com.zennebex.enterprise.data.entity.ProjectEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;
import com.zennebex.enterprise.event.OnProjectCheckChangeEvent;
import com.zennebex.commlibrary.rxutil.RxTransformers;

import org.greenrobot.eventbus.EventBus;

public class CheckProjectInteractorImpl extends BasePresenter<CheckProjectPresenter>
        implements CheckProjectInteractor {

    public CheckProjectInteractorImpl( CheckProjectPresenter presenter ) {
        super(presenter);
    }

    @Override
    public void checkProject( final String type ) {
        // Returns without any request once isDetached() reports true.
        if (isDetached()) return;

        CallBack<CheckProjectCompanyEntity> callBack =
                new CallBack<CheckProjectCompanyEntity>(view.getView()) {

                    @Override
                    protected void onSuccess( CheckProjectCompanyEntity entity ) {
                        super.onSuccess(entity);

                        // A null body ends here: nothing is saved, no event is posted and the
                        // screen is not updated.
                        if (entity == null) return;

                        ProjectEntity checkProject = new ProjectEntity();


                        boolean isCheckIndex = false;
                        // Only "2" sets the flag; null, empty or any other type leaves it false.
                        if (!StringUtils.isEmpty(type)
                                && type.equalsIgnoreCase("2")) {
                            isCheckIndex = true;
                        }

                        int managerType = entity.getManagerType();
                        if (!isCheckIndex) {
                            // With the flag false, managerType 1 takes the company's uuid and name
                            // and marks the entity as a company; any other value uses the nested
                            // project.
                            if (managerType == 1) {
                                // 默认选中 公司首页
                                checkProject.setProjectUuid(entity.getCompanyUuid());
                                checkProject.setProjectName(entity.getCompanyName());
                                checkProject.setCompany(true);
                            } else {
                                CheckProjectCompanyEntity.ProjectBean project = entity.getProject();
                                // Here and in the branch below, a null nested project leaves the
                                // entity without a uuid or name, yet it is still saved and shown.
                                if (project != null) {
                                    checkProject.setProjectUuid(project.getProjectUuid());
                                    checkProject.setProjectName(project.getProjectName());
                                }
                            }
                        } else {
                            CheckProjectCompanyEntity.ProjectBean project = entity.getProject();
                            if (project != null) {
                                checkProject.setProjectUuid(project.getProjectUuid());
                                checkProject.setProjectName(project.getProjectName());
                            }
                        }

                        LoginUserEntity userEntity = LoginCache.getLoginUser();
                        // With no cached user nothing is saved, but the event and the screen
                        // update below still run.
                        if (userEntity != null) {
                            // Type "2" fills the checked project slot and anything else fills the
                            // checked index slot; the other slot is kept as it was.
                            if (isCheckIndex) {
                                userEntity.setCheckProject(checkProject);
                            } else {
                                userEntity.setCheckIndexProject(checkProject);
                            }
                            LoginCache.saveLoginUser(userEntity);
                        }

                        // Posted after the save, so a subscriber that reads LoginCache sees the
                        // new choice.
                        EventBus.getDefault().post(new OnProjectCheckChangeEvent());

                        view.getView().showCheckedProject(checkProject);
                    }

                };

        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getProjectService()
                .getLastProject(null), view.getActivity())
                .subscribe(callBack);
    }

}
