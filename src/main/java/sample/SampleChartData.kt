package sample

import com.project.baseres.charts.BarChart.BarEntry

// The greyed sample bars a chart card shows before any record exists (glucose values, mmol/L), and their largest.
object SampleChartData {
    private val values = listOf(5.2f, 6.8f, 5.6f, 7.4f, 6.1f, 5.4f, 6.6f)

    fun create(): Pair<List<BarEntry>, Number> = values.map { BarEntry(it) } to values.max()
}
