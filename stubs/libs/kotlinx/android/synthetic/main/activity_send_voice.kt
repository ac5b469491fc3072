// Stand-in for kotlinx.android.synthetic (a compiler plugin gone from Kotlin 2): the views of
// layout/activity_send_voice.xml by id, each looked up with findViewById on every access.
package kotlinx.android.synthetic.main.activity_send_voice

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.zennebex.enterprise.R

val Activity.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
val Activity.layout_voice: LinearLayout get() = findViewById(R.id.layout_voice)
val Activity.btn_playback: ImageView get() = findViewById(R.id.btn_playback)
val Activity.btn_send: QMUIRoundButton get() = findViewById(R.id.btn_send)
val Activity.ly_play: LinearLayout get() = findViewById(R.id.ly_play)
val Activity.txt_voice_time: TextView get() = findViewById(R.id.txt_voice_time)
