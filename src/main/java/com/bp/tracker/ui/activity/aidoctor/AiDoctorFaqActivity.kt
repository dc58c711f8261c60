/*
 * Shows the string array of frequent AI doctor questions as a plain list in the shared list
 * layout. A tap starts a chat with that question, and the chat sends it at once. There is no view
 * model or state: the resource array is both the adapter data and the lookup for the tapped
 * position.
 */
package com.bp.tracker.ui.activity.aidoctor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R

// The AI doctor's frequent questions: the one picked is asked in a chat
class AiDoctorFaqActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_doctor_list)
        findViewById<TextView>(R.id.tv_title)!!.setText(R.string.ai_doctor_Faq)
        val questions = resources.getStringArray(R.array.ai_doctor_faq)
        findViewById<ListView>(R.id.list_view)!!.apply {
            adapter = ArrayAdapter(this@AiDoctorFaqActivity, android.R.layout.simple_list_item_1, questions)
            // position indexes the same array that is shown, so the question sent is exactly the
            // row's text.
            setOnItemClickListener { _, _, position, _ -> AiDoctorChatActivity.start(this@AiDoctorFaqActivity, questions[position]) }
        }
    }

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, AiDoctorFaqActivity::class.java))
    }
}
