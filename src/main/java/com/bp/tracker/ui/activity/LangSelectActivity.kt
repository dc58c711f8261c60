package com.bp.tracker.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdLogger
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.ActivityLanSelectBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import config.AdFlags

// The language list: pick one, confirm, and go on to the main screen with the extras this screen was given
class LangSelectActivity : AppCompatActivity() {
    class LangEntry(val code: String, val name: String)

    // A row of the list: a language
    class Selection(val entry: LangEntry?)

    var selectedCode = AdFlags.language

    inner class LanAdapter(items: List<Selection>) : BaseQuickAdapter<Selection, BaseViewHolder>(R.layout.item_lan, items.toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: Selection) {
            holder.setText(R.id.tv_lan, item.entry!!.name)
            holder.itemView.isSelected = item.entry.code == selectedCode
            holder.itemView.setOnClickListener(LangSelectItemAction(this@LangSelectActivity, item, this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLanSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerLan.layoutManager = LinearLayoutManager(this)
        binding.recyclerLan.adapter = LanAdapter(LANGUAGES.map { Selection(it) })
        binding.tvConfirm.setOnClickListener {
            AdFlags.language = selectedCode
            AdLogger.log(this, "", false, LangSelectToMainCallback(this))
        }
    }

    companion object {
        val LANGUAGES = listOf(
            LangEntry("en", "English"), LangEntry("es", "Español"), LangEntry("fr", "Français"),
            LangEntry("de", "Deutsch"), LangEntry("pt", "Português"),
        )
    }
}
