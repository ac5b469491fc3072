// Stand-in for the AMap search SDK (not served by the registry): only the members the app calls.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Keyword search over a small built-in place list (GCJ-02). The result comes back on the main
 * thread with code 1000 (success), or 1901 (invalid parameter) for a blank keyword.
 */
public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query, city;
        private int pageSize = 20, pageNum;

        /**
         * Unlike the AMap SDK, which narrows the results to this POI category, the stub ignores
         * the category argument.
         */
        public Query(String query, String category, String city) {
            this.query = query;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** title, address, province, city, district, latitude, longitude */
    private static final String[][] PLACES = {
            {"天安门广场", "东长安街", "北京市", "北京市", "东城区", "39.903179", "116.397755"},
            {"北京西站", "莲花池东路118号", "北京市", "北京市", "丰台区", "39.894914", "116.322056"},
            {"中关村软件园", "东北旺西路8号", "北京市", "北京市", "海淀区", "40.043280", "116.289370"},
            {"上海虹桥站", "申贵路1500号", "上海市", "上海市", "闵行区", "31.194062", "121.320524"},
            {"陆家嘴中心绿地", "陆家嘴环路", "上海市", "上海市", "浦东新区", "31.236911", "121.503386"},
            {"广州塔", "阅江西路222号", "广东省", "广州市", "海珠区", "23.106414", "113.324553"},
            {"深圳湾公园", "滨海大道", "广东省", "深圳市", "南山区", "22.504230", "113.947640"},
            {"杭州西湖风景名胜区", "龙井路1号", "浙江省", "杭州市", "西湖区", "30.242865", "120.148681"},
            {"成都天府广场", "人民南路一段", "四川省", "成都市", "青羊区", "30.657420", "104.065840"},
            {"武汉站", "白云路", "湖北省", "武汉市", "洪山区", "30.607074", "114.424270"},
    };

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The AMap SDK sends the query to AMap's online search service, while this stub ignores the
     * Context and only matches the keyword against the ten places in PLACES.
     */
    public void searchPOIAsyn() {
        String keyword = query.query == null ? "" : query.query.trim().toLowerCase(Locale.ROOT);
        String city = query.city == null ? "" : query.city.trim();
        ArrayList<PoiItem> found = new ArrayList<>();
        int skip = Math.max(0, query.pageNum - 1) * query.pageSize;
        for (String[] p : PLACES) {
            boolean hit = (p[0] + " " + p[1] + " " + p[3] + p[4]).toLowerCase(Locale.ROOT).contains(keyword);
            if (!hit || (!city.isEmpty() && !p[3].contains(city))) continue;
            if (skip-- > 0) continue;
            if (found.size() == query.pageSize) break;
            found.add(new PoiItem(new LatLonPoint(Double.parseDouble(p[5]), Double.parseDouble(p[6])), p[0], p[1], p[2], p[3], p[4]));
        }
        int code = keyword.isEmpty() ? 1901 : 1000;
        PoiResult result = code == 1000 ? new PoiResult(query, found) : null;
        main.post(() -> {
            if (listener != null) listener.onPoiSearched(result, code);
        });
    }
}
