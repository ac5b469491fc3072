// Stand-in for kotlinx.android.synthetic (a compiler plugin gone from Kotlin 2): the views of
// layout/activity_storey_map.xml by id, each looked up with findViewById on every access.
package kotlinx.android.synthetic.main.activity_storey_map

import android.app.Activity
import com.amap.api.maps.MapView
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.zennebex.enterprise.R

val Activity.map_view: MapView get() = findViewById(R.id.map_view)
val Activity.empty_view: QMUIEmptyView get() = findViewById(R.id.empty_view)
