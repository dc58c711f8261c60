/*
 * Click handler for a notice-time row. It logs the row's time value, then opens a date selection
 * dialog in notice-time mode. The dialog's listener receives the row's time, holder, adapter and
 * position so the selection can be written back.
 */
package app.ui.image

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import logging.Logger
import com.bp.tracker.model.NoticeTime
import com.bp.tracker.ui.adapter.NoticeTimeAdapter
import com.bp.tracker.ui.adapter.NoticeTimeSelectListener
import com.bp.tracker.ui.dialog.DateSelectDialog
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import strings.StringDecoder

class NoticeTimeClickListener(
    private val time: NoticeTime,
    private val adapter: NoticeTimeAdapter,
    private val holder: BaseViewHolder,
    private val position: Int
) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        Logger.log(StringDecoder.decode("", "") + time.time)
        // The adapter's context must be an AppCompatActivity, because the dialog is shown through
        // its support fragment manager; any other context type throws on this cast.
        DateSelectDialog(
            time.time,
            DateSelectDialog.DateRangeType.NOTICE_TIME,
            NoticeTimeSelectListener(time, holder, adapter, position)
        ).showDialog((adapter.context as AppCompatActivity).supportFragmentManager)
    }
}
