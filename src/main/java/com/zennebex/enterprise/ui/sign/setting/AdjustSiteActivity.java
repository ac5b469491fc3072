/*
 * Lets the user pick an attendance location by keyword search and returns it to the caller.
 * AddScopeActivity starts it for a result with request 1001 and passes the current site and
 * coordinates, which initExtras shows as a marker. The search action runs an asynchronous POI
 * query, and onPoiSearched turns the hits into PioAddressEntity rows. Tapping a row checks it,
 * stores it in selectedAddress and moves the marker. The toolbar confirm then returns the composed
 * address and coordinates with result code SITE_SELECT_CODE.
 */
package com.zennebex.enterprise.ui.sign.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.commlibrary.util.DimenUtils;
import com.zennebex.commlibrary.util.KeyboardUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.project.PioAddressAdapter;
import com.zennebex.enterprise.data.entity.PioAddressEntity;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.widgetlibrary.ClearEditText;
import com.zennebex.widgetlibrary.recycler.decoration.ColorDividerItemDecoration;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import java.util.ArrayList;
import java.util.List;

public class AdjustSiteActivity extends BaseToolbarActivity implements
        PoiSearch.OnPoiSearchListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Used as the result code in place of RESULT_OK; AddScopeActivity checks for exactly this
     * value before it accepts a site.
     */
    public static final int SITE_SELECT_CODE = 101;

    @BindView(R.id.searchEdit)
    ClearEditText searchEdit;
    @BindView(R.id.emptyView)
    QMUIEmptyView emptyView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerList)
    FrameLayout recyclerList;
    @BindView(R.id.mapView)
    MapView mapView;

    private String siteName;
    private PioAddressAdapter addressAdapter;
    private PioAddressEntity selectedAddress;
    private AMap amap;
    /**
     * Only a row tap sets this, and each new search clears it, so confirm cannot return a pick
     * from an earlier result list.
     */
    private boolean siteSelected = false;

    /**
     * Holds the latest query; onPoiSearched compares each result against it and ignores replies to
     * earlier searches.
     */
    private PoiSearch.Query poiQuery;
    private PoiResult poiResult;
    private PoiSearch poiSearch;

    public static void start(Activity activity, String site, double longitude, double latitude) {
        final Intent intent = new Intent(activity, AdjustSiteActivity.class);
        intent.putExtra("param_site", site);
        intent.putExtra("param_longitude", longitude);
        intent.putExtra("param_latitude", latitude);
        activity.startActivityForResult(intent, 1001);
    }

    private void onConfirmClicked(View v) {
        // The returned site name joins city, district and detail address with no separator. For
        // example, "A", "B" and "C" give "ABC".
        if (siteSelected) {
            siteName = selectedAddress.getCity() +
                    selectedAddress.getDistrict() +
                    selectedAddress.getDetailAddress();
            Intent intent = new Intent();
            intent.putExtra("param_site", siteName);
            intent.putExtra("param_latitude", selectedAddress.getLatitude());
            intent.putExtra("param_longitude", selectedAddress.getLongitude());
            setResult(SITE_SELECT_CODE, intent);
            finish();
        } else {
            showMessage("请设置考勤位置");
        }
    }

    protected void searchPoi(String queryStr) {
        // Each search replaces the query and the searcher and asks for the first page of at most
        // 30 results; the other two query arguments are passed empty.
        siteSelected = false;
        poiQuery = new PoiSearch.Query(queryStr, "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型
        poiQuery.setPageSize(30);
        poiQuery.setPageNum(0);// 设置查询第一页
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        // The divider colour comes from common_activity_bg, and 15dp is converted to pixels for
        // the decoration.
        final int dividerColor = getResources().getColor(R.color.common_activity_bg);
        return new ColorDividerItemDecoration(dividerColor, 1,
                DimenUtils.dp2px(this, 15.0F), 0);
    }

    /**
     * Does nothing until initExtras has set amap. Otherwise it zooms to 15, clears earlier markers
     * so only one is shown, adds the new marker and centres on it. Arguments come latitude first,
     * unlike start.
     */
    public void showLocation(double latitude, double longitude, String titleStr) {
        if (mapView == null || amap == null) {
            return;
        }
        LatLng location = new LatLng(latitude, longitude);
        amap.moveCamera(CameraUpdateFactory.zoomTo(15));
        amap.clear();
        amap.addMarker(new MarkerOptions().position(location).title("地址：").snippet(titleStr));
        amap.moveCamera(CameraUpdateFactory.changeLatLng(location));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_search;
    }

    @Override
    protected String getTitleText() {
        return "设置考勤区域";
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);
        // If the intent is null, amap is never set, so later showLocation calls do nothing.
        if (getIntent() == null) {
            return;
        }

        siteName = getIntent().getStringExtra("param_site");
        // Missing extras default to 0.00, and that pair is still passed to showLocation.
        final double longitude = getIntent().getDoubleExtra("param_longitude", 0.00);
        final double latitude = getIntent().getDoubleExtra("param_latitude", 0.00);

        // The MapView gets onCreate with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);
        amap = mapView.getMap();//初始化地图控制器对象
        amap.getUiSettings().setZoomControlsEnabled(false);
        amap.setMyLocationEnabled(false);

        showLocation(latitude, longitude, siteName);
    }

    @Override
    protected void initView() {
        super.initView();
        emptyView.hide();
        if (getTopBar() != null) {
            addTextButtonRes(R.string.btn_confirm, this::onConfirmClicked);
        }

        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        // Keeps the soft keyboard visible so a query can be typed straight away.
        getStatusBarActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning false leaves other
                // actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(searchEdit, getStatusBarActivity());
                    searchPoi(searchEdit.getText().toString());
                    return true;
                }
                return false;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(createItemDecoration());
        addressAdapter = new PioAddressAdapter();
        // A blank 36dp footer leaves space below the last result.
        View footerView = new View(this);
        footerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DimenUtils.dp2px(this, 36.0F)));
        addressAdapter.addFooterView(footerView);
        addressAdapter.bindToRecyclerView(recyclerView);
        addressAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PioAddressEntity location = (PioAddressEntity) adapter.getItem(position);
        if (location == null) {
            return;
        }
        // Clears every row's check, then checks the tapped one, so at most one row shows as
        // selected; notifyDataSetChanged redraws them all.
        siteSelected = true;
        selectedAddress = location;
        List<PioAddressEntity> listData = adapter.getData();
        for (PioAddressEntity address : listData) {
            address.setCheck(false);
        }
        selectedAddress.setCheck(true);
        adapter.notifyDataSetChanged();
        showLocation(selectedAddress.getLatitude(), selectedAddress.getLongitude(),
                selectedAddress.getDetailAddress());
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rcode) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Only rcode 1000 goes down the result path; any other code hides the list and is shown
        // through ToastUtils.showErrorCode.
        if (rcode == 1000) {
            if (result == null || result.getQuery() == null) {
                recyclerList.setVisibility(View.GONE);
                ToastUtils.show(this, "搜索结果为空，请重新输入。");
                return;
            }

            // A reply whose query is not the latest poiQuery is dropped without touching the list.
            if (result.getQuery().equals(poiQuery)) {// 是否是同一条
                poiResult = result;
                ArrayList<PioAddressEntity> addressList = new ArrayList<>();
                List<PoiItem> poiItems = poiResult.getPois();
                for (PoiItem item : poiItems) {
                    LatLonPoint location = item.getLatLonPoint();
                    double longitude = location.getLongitude();
                    double latitude = location.getLatitude();
                    String title = item.getTitle();
                    String snippet = item.getSnippet();
                    String province = item.getProvinceName();
                    String city = item.getCityName();
                    String adName = item.getAdName();
                    addressList.add(new PioAddressEntity(longitude, latitude, title,
                            snippet, province, city, adName));
                }
                // An empty hit list hides the list and shows the same message as a null result.
                if (addressList.size() > 0) {
                    recyclerList.setVisibility(View.VISIBLE);
                    addressAdapter.setNewData(addressList);
                } else {
                    recyclerList.setVisibility(View.GONE);
                    ToastUtils.show(this, "搜索结果为空，请重新输入。");
                }
            }
        } else {
            recyclerList.setVisibility(View.GONE);
            ToastUtils.showErrorCode(this, rcode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }
}
