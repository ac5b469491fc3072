// Stand-in for kotlinx.android.synthetic (a compiler plugin gone from Kotlin 2): the views of
// layout/activity_warning_cancel.xml by id, each looked up with findViewById on every access.
package kotlinx.android.synthetic.main.activity_warning_cancel

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.zennebex.enterprise.R

val Activity.img_head: QMUIRadiusImageView get() = findViewById(R.id.img_head)
val Activity.txt_name: TextView get() = findViewById(R.id.txt_name)
val Activity.txt_state: TextView get() = findViewById(R.id.txt_state)
val Activity.txt_time: TextView get() = findViewById(R.id.txt_time)
val Activity.txt_warning_type: TextView get() = findViewById(R.id.txt_warning_type)
val Activity.txt_note: EditText get() = findViewById(R.id.txt_note)
