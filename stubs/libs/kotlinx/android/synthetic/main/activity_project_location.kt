// Stand-in for kotlinx.android.synthetic (a compiler plugin gone from Kotlin 2): the views of
// layout/activity_project_location.xml by id, each looked up with findViewById on every access.
package kotlinx.android.synthetic.main.activity_project_location

import android.app.Activity
import android.widget.TextView
import com.amap.api.maps.MapView
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.zennebex.enterprise.R

val Activity.map_view: MapView get() = findViewById(R.id.map_view)
val Activity.empty_view: QMUIEmptyView get() = findViewById(R.id.empty_view)
val Activity.txt_project_number: TextView get() = findViewById(R.id.txt_project_number)
