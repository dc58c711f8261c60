/*
 * Prepares the blood glucose details screen. For a new record it builds a fresh entity; for an
 * existing one it reads the entity on the IO dispatcher, shows its value, and closes the screen if
 * the record is missing. Both paths then bind the time view, the value watcher, the unit and save
 * clicks and the banner ad, call refreshState, and open the keyboard once the input is laid out.
 * The views are written directly after the IO switch returns, so the caller's coroutine context
 * must allow view access.
 */
package com.bp.tracker.ui.activity.bloodglucose

import androidx.core.view.OneShotPreDrawListener
import ads.AdLogger
import callbacks.AdManageListener
import ext.ClickUtils
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.BloodGlucoseEntity
import strings.StringDecoder
import edit.EditTextUtils
import app.repository.BloodSugarFunTypeSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.IdGenerator

class LoadRecordCoroutine(
    private val activity: BloodGlucoseRecordDetailsActivity,
    private val recordId: Long
) {
    suspend fun invokeSuspend() {
        // -1 marks a new record
        if (recordId == -1L) {
            activity.setToolbarTitle(
                title = activity.getString(
                    R.string.blood_pressure_newrecord
                )
            )
            // The fresh entity has a new id, 0L in its second field, a value of 0f, the default
            // measure type and the current time as its add timestamp.
            activity.currentEntity = BloodGlucoseEntity(
                IdGenerator.nextId(),
                0L,
                0f,
                BloodSugarFunTypeSource.MeasureFun.DEFAULT.id,
                System.currentTimeMillis()
            )
            // originalEntity holds a separate copy, so edits made to currentEntity leave it
            // unchanged.
            activity.originalEntity = activity.currentEntity.copy()
        } else {
            activity.setToolbarTitle(
                title = activity.getString(
                    R.string.blood_pressure_Edite
                )
            )
            // Only existing records get a Delete menu item; tapping it opens the delete
            // confirmation for this id.
            activity.setRightMenu(
                confirmTxt = activity.getString(R.string.blood_pressure_Delete),
                onConfirm = ShowDeleteDialogAction(activity, recordId)
            )
            // The database read runs on the IO dispatcher, and execution returns to the caller's
            // context before any view is touched.
            val loadedEntity = withContext(Dispatchers.IO) {
                activity.loadRecordFromDb(recordId)
            }
            // A missing record closes the screen and skips all of the view binding below.
            if (loadedEntity == null) {
                activity.finish()
                return
            }
            activity.currentEntity = loadedEntity
            activity.originalEntity = loadedEntity.copy()
            // The stored value goes through convertValue with a null second argument, and the
            // first element of the result is what gets shown.
            val originalValue =
                BloodSugarFunTypeSource.convertValue(
                    loadedEntity.bloodGlucoseValue,
                    null
                ).first.toFloat()
            val intValue = originalValue.toInt()
            // Whole numbers are shown without a decimal part: 5.0 becomes "5", while 5.5 stays
            // "5.5".
            val isIntegerValue = intValue.toFloat() == originalValue
            try {
                if (isIntegerValue) {
                    activity.getBinding().valueInput.setText(intValue.toString())
                } else {
                    activity.getBinding().valueInput.setText(originalValue.toString())
                }
            } catch (e: Exception) {
                // If setting the formatted text throws, the plain float string is set instead.
                activity.getBinding().valueInput.setText(originalValue.toString())
            }
            // This puts the cursor at the end of the shown text; a null text counts as length 0.
            val textLength =
                activity.getBinding().valueInput.text?.length
                    ?: 0
            activity.getBinding().valueInput.setSelection(
                textLength
            )
        }
        activity.getBinding().measureAttrView.initView()
        // Runs on both paths after currentEntity is set, because it reads that entity's
        // addTimeStamp.
        activity.getBinding().measureAttrView.bindTime(
            addTimeStamp = activity.currentEntity.addTimeStamp,
            timeCallback = TimestampChangeListener(activity),
            modifyTimeCallback = AnalyticsLogAction(activity)
        )
        EditTextUtils.onTextChanged(
            editText = activity.getBinding().valueInput,
            callback = ValueInputWatcher(activity)
        )
        ClickUtils.setOnClick(
            view = activity.getBinding().firstUnitText,
            block = SelectFirstUnitClick(activity)
        )
        ClickUtils.setOnClick(
            view = activity.getBinding().secondUnitText,
            block = SelectSecondUnitClick(activity)
        )
        ClickUtils.setOnClick(
            view = activity.getBinding().saveText,
            block = SaveClickListener(activity)
        )
        AdLogger.instance.loadBanner(
            container = activity.getBinding().adContainer,
            screen = StringDecoder.decode("", ""),
            adListener = AdManageListener(activity)
        )
        // refreshState runs only after the entity and every listener are in place.
        activity.refreshState()
        // Show the keyboard once the input has been laid out
        OneShotPreDrawListener.add(
            activity.getBinding().valueInput,
            PostShowKeyboardRunnable(
                view = activity.getBinding().valueInput,
                activity = activity
            )
        )
    }
}
