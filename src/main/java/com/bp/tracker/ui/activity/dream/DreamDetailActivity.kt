/*
 * Shows a dream's page in a layout built in code around one TextView. The model's load gets an id
 * from the intent, or -1 when it is absent, and the TextView to fill. The activity title follows
 * the first item of type Head among the model's dreamItems, and is cleared when there is none.
 */
package com.bp.tracker.ui.activity.dream

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bp.tracker.model.DataType
import com.bp.tracker.ui.viewmodel.DreamModel
import strings.StringDecoder

// A dream's page: title, then the text line by line, from the backend's dream book
class DreamDetailActivity : AppCompatActivity() {
    private val model by lazy { ViewModelProvider(this).get(DreamModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val text = TextView(this)
        page.addView(text)
        setContentView(page)
        model.dreamItems.observe(this) { items ->
            title = items.firstOrNull { it.type == DataType.Head }?.title
        }
        model.load(intent.getLongExtra(StringDecoder.decode("", ""), -1L), text)
    }
}
