/*
 * Returns a coroutine body that captures the RecyclerView's items in pages of
 * PageCapture.pageSize, saves each page bitmap, then calls PageCapture.finish. It then switches to
 * the main thread to show a success or failure toast and hide the loading state; an exception
 * takes the failure path.
 */
package com.bp.tracker.ui.viewmodel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.BaseApp
import capture.PageCapture
import com.blankj.utilcode.util.ToastUtils
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.frame.mvvm.base.Ktx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun AiDoctorChatViewModel.captureRecyclerView(
    recyclerView: RecyclerView,
    rootGroup: ViewGroup
): suspend CoroutineScope.() -> Unit = {
    var isSuccess = true
    try {
        val adapter = recyclerView.adapter
        if (adapter != null) {
            val itemCount = adapter.itemCount
            val pageSize = PageCapture.pageSize
            // Rounds the page count up: 25 items with pageSize 10 gives 25 / 10 + 1 = 3 pages,
            // while 20 items gives 2. With no items the loop is skipped and success is still
            // reported.
            val mod = if (adapter.itemCount % pageSize == 0) 0 else 1
            val total = itemCount / pageSize + mod
            for (page in 0 until total) {
                val offset = page * pageSize
                val isLast = page == total - 1
                val bitmap =
                    PageCapture.capturePage(rootGroup, recyclerView, offset, isLast)
                if (bitmap != null) {
                    PageCapture.savePage(Ktx.app.applicationContext, bitmap)
                } else {
                    // A null bitmap marks the whole capture failed, but later pages are still
                    // captured.
                    isSuccess = false
                }
            }
            PageCapture.finish()
        }
        // setValue, unlike postValue, must run on the main thread.
        withContext(Dispatchers.Main) {
            val context = BaseApp.instance()
            if (isSuccess) {
                ToastUtils.showShort(context?.getString(R.string.blood_pressure_Toast2))
            } else {
                ToastUtils.showShort(context?.getString(R.string.blood_pressure_Toast3))
            }
            ui.showLoading.setValue(false)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            val context = BaseApp.instance()
            ToastUtils.showShort(context?.getString(R.string.blood_pressure_Toast3))
            ui.showLoading.setValue(false)
        }
    }
}
