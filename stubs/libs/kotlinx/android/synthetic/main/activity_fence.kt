// Stand-in for kotlinx.android.synthetic (a compiler plugin gone from Kotlin 2): the views of
// layout/activity_fence.xml by id, each looked up with findViewById on every access.
package kotlinx.android.synthetic.main.activity_fence

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.maps.MapView
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.zennebex.enterprise.R

/**
 * Anko's synthetic views cache each view per activity after the first lookup, and this stub keeps
 * no such cache.
 */
val Activity.map_view: MapView get() = findViewById(R.id.map_view)
val Activity.empty_view: QMUIEmptyView get() = findViewById(R.id.empty_view)
val Activity.txt_in_number: TextView get() = findViewById(R.id.txt_in_number)
val Activity.txt_out_number: TextView get() = findViewById(R.id.txt_out_number)
val Activity.btn_play: Button get() = findViewById(R.id.btn_play)
val Activity.btn_play_ext: Button get() = findViewById(R.id.btn_play_ext)
val Activity.btn_detail: Button get() = findViewById(R.id.btn_detail)
val Activity.btn_voice: Button get() = findViewById(R.id.btn_voice)
val Activity.btn_show_path: Button get() = findViewById(R.id.btn_show_path)
val Activity.ly_worker_local: LinearLayout get() = findViewById(R.id.ly_worker_local)
val Activity.txt_tip: TextView get() = findViewById(R.id.txt_tip)
val Activity.img_tip: ImageView get() = findViewById(R.id.img_tip)
val Activity.txt_name: TextView get() = findViewById(R.id.txt_name)
val Activity.txt_sex: TextView get() = findViewById(R.id.txt_sex)
val Activity.txt_phone: TextView get() = findViewById(R.id.txt_phone)
