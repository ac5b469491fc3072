/*
 * Searches workers by keyword and opens the detail screen for a tapped result. The base search
 * activity supplies the keyword and paging, and requestData sends them to
 * WorkerPagePresenter.loadTeamWorkers. Results return through showWorkers into the list.
 */
package com.zennebex.enterprise.ui.worker;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.commlibrary.util.DimenUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.worker.WorkerSearchAdapter;
import com.zennebex.enterprise.data.entity.WorkerListEntity;
import com.zennebex.enterprise.ui.base.BaseSearchListActivity;
import com.zennebex.enterprise.ui.worker.page.WorkerPagePresenter;
import com.zennebex.enterprise.ui.worker.page.WorkerPagePresenterImpl;
import com.zennebex.enterprise.ui.worker.page.WorkerPageView;
import com.zennebex.widgetlibrary.recycler.decoration.ColorDividerItemDecoration;

import java.util.List;

public class WorkerSearchActivity extends BaseSearchListActivity<WorkerSearchAdapter, WorkerListEntity> implements WorkerPageView {

    private WorkerPagePresenter presenter;


    public static void start(Context context) {
        Intent i = new Intent(context, WorkerSearchActivity.class);
        context.startActivity(i);
    }

    @Override
    public void showWorkers(List<WorkerListEntity> workerList) {
        onDataLoaded(workerList);
    }

    @Override
    protected boolean shouldLoadOnStart() {
        // Nothing loads until the user searches, so the screen opens empty.
        return false;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Draws dividers in divider_color; the 74dp argument is converted with DimenUtils.dp2px so
        // it scales with screen density.
        return new ColorDividerItemDecoration(getResources().getColor(R.color.divider_color), 1, DimenUtils.dp2px(this, 74.0F), 0);
    }

    @Override
    protected void requestData() {
        if (presenter == null) {
            // Built on the first search and reused for later pages and new keywords.
            presenter = new WorkerPagePresenterImpl(this, WorkerSearchActivity.this);
        }
        // Each call sends the current keyword together with the base class's page counters.
        presenter.loadTeamWorkers(getSearchKeyword(), pageNumber, pageSize);
    }

    @Override
    protected WorkerSearchAdapter createAdapter() {
        return new WorkerSearchAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping a result opens the worker detail keyed by its inOutUuid; a missing item is
        // ignored.
        super.onItemClick(adapter, view, position);
        WorkerListEntity item = getAdapter().getItem(position);
        if (item == null) {
            return;
        }

        WorkDetailActivity.start(this, item.getInOutUuid());
    }
}
