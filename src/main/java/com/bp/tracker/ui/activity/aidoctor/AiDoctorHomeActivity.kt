/*
 * Wires the AI doctor entry screen's three buttons to listeners that open the chat, the frequent
 * questions and the history, each given this activity, and constructs a LogScreenAction on each
 * create.
 */
package com.bp.tracker.ui.activity.aidoctor

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R

// The AI doctor's start: chat, the frequent questions, the past chats
class AiDoctorHomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_doctor_home)
        findViewById<View>(R.id.tv_chat)!!.setOnClickListener(OpenChatClickListener(this))
        findViewById<View>(R.id.tv_faq)!!.setOnClickListener(OpenFaqClickListener(this))
        findViewById<View>(R.id.tv_history)!!.setOnClickListener(OpenHistoryFromHomeListener(this))
        LogScreenAction()
    }
}
