// Stand-in for kotlinx.android.synthetic (a compiler plugin gone from Kotlin 2): the views of
// layout/activity_warning.xml by id, each looked up with findViewById on every access.
package kotlinx.android.synthetic.main.activity_warning

import android.app.Activity
import android.widget.TextView
import com.zennebex.enterprise.R
import com.zennebex.widgetlibrary.ClearEditText

val Activity.edit_search: ClearEditText get() = findViewById(R.id.edit_search)
val Activity.txt_project_name: TextView get() = findViewById(R.id.txt_project_name)
val Activity.txt_time: TextView get() = findViewById(R.id.txt_time)
val Activity.txt_type: TextView get() = findViewById(R.id.txt_type)
val Activity.txt_warning_number: TextView get() = findViewById(R.id.txt_warning_number)
