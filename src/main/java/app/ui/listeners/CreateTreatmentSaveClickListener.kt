/*
 * Validates the create-treatment form on CreateTreatmentActivity and turns it into a
 * TreatmentsWithAll. It either merges the form into the treatment being edited or builds a new
 * one, then launches CreateTreatmentActivity.SaveTreatmentTask through DispatcherProvider. All
 * inputs live on the activity: the name field, the two adapters, startTime, endTime, frequency and
 * viewModel.editingTreatment. The validity check reads activity.binding, while the saved name and
 * the save button come from the binding passed to the constructor.
 */
package app.ui.listeners

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.ActivityCreateTreatmentBinding
import com.bp.tracker.db.entity.ColorStyle
import com.bp.tracker.db.entity.MarkEntity
import com.bp.tracker.db.entity.TreatmentEntity
import com.bp.tracker.db.entity.TreatmentsWithAll
import com.bp.tracker.ui.activity.medication.CreateTreatmentActivity
import app.analytics.AnalyticsManager
import coroutine.DispatcherProvider
import kotlinx.coroutines.launch
import strings.StringDecoder

/**
 * 创建治疗方案的保存点击监听器
 * 实现OnClickListener接口
 */
class CreateTreatmentSaveClickListener(
    val activity: CreateTreatmentActivity,
    val binding: ActivityCreateTreatmentBinding
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // 记录埋点事件
        AnalyticsManager.instance.logEvent(StringDecoder.decode("", ""), false)
        
        // 检查输入数据是否完整
        val isInputValid = activity.binding.nameInput.text.toString().isNotBlank() && 
                          (activity.medicationInfoAdapter.data.isNotEmpty()) && 
                          (activity.medicationTimeAdapter.data.isNotEmpty())
        
        // A failed check only shows the toast. Nothing is saved and the save button is left as it
        // was, so the user can correct the form and tap again.
        if (!isInputValid) {
            ToastUtils.showShort(R.string.blood_pressure_Toast1)
        } else {
            // 禁用保存按钮，防止重复点击
            binding.saveButton.isEnabled = false
            
            // 如果结束时间未设置，则使用开始时间
            if (activity.endTime < 0) {
                // A negative endTime counts as unset. For example, startTime 1000 with endTime -1
                // is saved as 1000 to 1000. The value is also written back to the activity.
                activity.endTime = activity.startTime
            }
            
            // 获取ViewModel中的数据或创建新数据
            var treatmentData = activity.viewModel.editingTreatment
            // Editing path: the loaded objects are changed in place, so any field not assigned
            // below keeps its loaded value.
            if (treatmentData != null) {
                // 更新现有治疗方案数据
                val treatment = treatmentData.treatment
                treatment.name = binding.nameInput.text.toString()
                treatment.startTime = activity.startTime
                treatment.endTime = activity.endTime
                treatment.frequency = activity.frequency
                
                val markList = treatmentData.markList
                if (markList != null) {
                    // 收集用药时间已改变的标记
                    val changedMarks = ArrayList<MarkEntity>()
                    
                    for (mark in markList) {
                        // Each mark is matched by targetTimeId against both the stored time list
                        // and the adapter's current list.
                        val originalMedicationTime = treatmentData.medicationTimeList.firstOrNull { it.id == mark.targetTimeId }
                        val updatedMedicationTime = activity.medicationTimeAdapter.data.firstOrNull { it.id == mark.targetTimeId }
                        
                        // The two fallbacks differ (0 versus -1), so a missing slot never compares
                        // equal. A slot deleted in the adapter, or missing from both lists, makes
                        // its mark count as changed.
                        val originalTime = originalMedicationTime?.time ?: 0L
                        val updatedTime = updatedMedicationTime?.time ?: -1L
                        
                        // A mark survives only when its slot exists in both lists with the same
                        // time.
                        if (originalTime != updatedTime) {
                            changedMarks.add(mark)
                        }
                    }
                    
                    // 从标记列表中移除时间已改变的标记
                    treatmentData.markList = treatmentData.markList?.let { it.toMutableList().apply { removeAll(changedMarks) } }
                }
                
                // These assignments must come after the loop, because the loop compares against
                // the old medicationTimeList. Replacing it first would compare the adapter list
                // with itself and drop no marks.
                treatmentData.medicationInfoList = activity.medicationInfoAdapter.data
                treatmentData.medicationTimeList = activity.medicationTimeAdapter.data
            } else {
                // 创建新的治疗方案数据
                val treatment = TreatmentEntity(
                    binding.nameInput.text.toString(),
                    System.currentTimeMillis(),
                    activity.startTime,
                    activity.endTime,
                    activity.frequency,
                    ColorStyle.getRandom()
                )
                
                // A new treatment gets the current clock time as its second field and a random
                // ColorStyle, and no mark list is passed.
                treatmentData = TreatmentsWithAll(
                    treatment, 
                    activity.medicationInfoAdapter.data, 
                    activity.medicationTimeAdapter.data
                )
            }
            
            // 在协程中执行保存任务
            DispatcherProvider.instance.launch(block = CreateTreatmentActivity.SaveTreatmentTask(treatmentData, activity))
        }
    }
}
