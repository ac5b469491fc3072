/*
 * Checks whether the logged-in user may use a project cached in LoginCache. When the cache lacks
 * one, or the server answers -99, it hands over to CheckProjectPresenter so the user picks a
 * project. doCheck asks ProjectCheckModel to call the server with type 1 for the index project or
 * 2 otherwise. On success it re-reads LoginCache and shows the matching project. A selection made
 * through the other presenter reaches the view through ProjectCheckCallback.
 */
package com.zennebex.enterprise.ui.project.check2;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.commlibrary.error.ApiException;
import com.zennebex.commlibrary.rxutil.TaggedObserver;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.data.entity.LoginUserEntity;
import com.zennebex.enterprise.data.entity.ProjectEntity;
import com.zennebex.enterprise.ui.base.BaseActivity;
import com.zennebex.enterprise.ui.project.check.CheckProjectActions;
import com.zennebex.enterprise.ui.project.check.CheckProjectPresenter;
import com.zennebex.enterprise.ui.project.check.CheckProjectView;

import io.reactivex.disposables.Disposable;

public class ProjectCheckPresenter extends ActivityPresenter<ProjectCheckView, BaseActivity> implements ProjectCheckActions {

    private final ProjectCheckModel projectModel;

    private final CheckProjectActions selectPresenter;

    public ProjectCheckPresenter(ProjectCheckView view, BaseActivity activity) {
        super(view, activity);
        projectModel = new ProjectCheckModel(this);
        selectPresenter = new CheckProjectPresenter(new ProjectCheckCallback(), getActivity());
    }

    /**
     * True only when both the check project and the index project are cached with non-empty uuids.
     * Both are required even though each check uses just one, so a missing index project also
     * sends checkProject to selection.
     */
    private boolean isProjectInfoReady() {
        LoginUserEntity user = LoginCache.getLoginUser();
        return user != null
                && user.getCheckProject() != null
                && user.getCheckIndexProject() != null
                && !StringUtils.isEmpty(user.getCheckProject().getProjectUuid())
                && !StringUtils.isEmpty(user.getCheckIndexProject().getProjectUuid());
    }

    /**
     * Does nothing once the activity or view is gone. index picks the index project and request
     * type 1. cloud only matters on success, where it picks the cloud project; the request itself
     * goes out as type 2.
     */
    private void doCheck(String projectUuid, boolean index, boolean cloud) {
        if (!isActivityAlive() || !isViewAlive()) {
            return;
        }
        TaggedObserver<String> observer = new TaggedObserver<String>() {
            @Override
            protected void onSuccess(String result) {
                getView().hideLoading();
                LoginUserEntity loginUser = LoginCache.getLoginUser();
                // The project comes from LoginCache, not from the result string. For example,
                // index false and cloud true shows getCloudProject().
                ProjectEntity project = index ? loginUser.getCheckIndexProject() :
                        (cloud ? loginUser.getCloudProject() : loginUser.getCheckProject());
                getView().showProject(project);
            }

            @Override
            protected void onError(ApiException ex) {
                // -99: the project has to be selected again
                if (ex.getCode() == -99) {
                    // An index check falls back to checkIndexProject and every other check to
                    // checkProject; loading is left for the selection flow to hide.
                    if (index) {
                        selectPresenter.checkIndexProject();
                    } else {
                        selectPresenter.checkProject();
                    }
                } else {
                    getView().hideLoading();
                    getView().showMessage(ex.getMsg());
                }
            }

            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }
        };

        // Stores the observer in the model before sending the request; a newer check replaces it.
        projectModel.requestProjectWithCallback(projectUuid, index ? 1 : 2, observer);
    }

    @Override
    public void checkIndexProject() {
        if (isProjectInfoReady()) {
            doCheck(LoginCache.getLoginUser().getCheckIndexProject().getProjectUuid(), true, false);
        } else {
            selectPresenter.checkIndexProject();
        }
    }

    @Override
    public void checkProject() {
        if (isProjectInfoReady()) {
            doCheck(LoginCache.getLoginUser().getCheckProject().getProjectUuid(), false, false);
        } else {
            selectPresenter.checkProject();
        }
    }

    @Override
    public void checkCloudProject() {
        // Unlike the other two checks, this one does not require the index or check project to be
        // cached.
        LoginUserEntity user = LoginCache.getLoginUser();
        // Without a cloud project that has a uuid, selection starts from checkProject.
        if (user == null || user.getCloudProject() == null || StringUtils.isEmpty(user.getCloudProject().getProjectUuid())) {
            selectPresenter.checkProject();
        } else {
            doCheck(LoginCache.getLoginUser().getCloudProject().getProjectUuid(), false, true);
        }
    }

    /**
     * 选择项目之后进行的动作
     */
    class ProjectCheckCallback implements CheckProjectView {

        /**
         * A selection result goes straight to the view, without another server check.
         */
        @Override
        public void showCheckedProject(ProjectEntity projectEntity) {
            getView().hideLoading();
            getView().showProject(projectEntity);
        }

        /**
         * Loading shown by the selection flow is not mirrored on this view. Only hiding is
         * forwarded, so a spinner started by doCheck is still cleared.
         */
        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {
            getView().hideLoading();
        }

        @Override
        public void showMessage(String msg) {
            getView().showMessage(msg);
        }
    }
}
