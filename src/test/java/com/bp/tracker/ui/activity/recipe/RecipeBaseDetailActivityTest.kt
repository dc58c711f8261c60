/*
 * Checks both ways the recipe page is started from a host: through the delay callback run when an
 * interstitial closes, and through the direct start helper. The second intent builds the detail
 * page, whose three lists begin folded. Each list's footer switches between all rows and the
 * folded count. The helpers read the row count and the footer from the BaseQuickAdapter behind
 * each RecyclerView.
 */
package com.bp.tracker.ui.activity.recipe

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bp.tracker.network.entity.resp.NutritionalComposition
import com.bp.tracker.network.entity.resp.Recipe
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Job: the recipe page: opened with its recipe (at once, or 300 ms after an interstitial closes); ingredients, steps
// and nutrition folded to 2/3/3 rows, "show all" unfolds them and "retract" folds them back.
@RunWith(RobolectricTestRunner::class)
class RecipeBaseDetailActivityTest {

    private fun RecyclerView.rows() = (adapter as BaseQuickAdapter<*, *>).data.size

    /**
     * The footer's first child is the toggle; the !! fails the test if the adapter has no footer.
     */
    private fun RecyclerView.clickFooter() = (adapter as BaseQuickAdapter<*, *>).footerLayout!!.getChildAt(0).performClick()

    @Test
    fun recipePageOpensWithFoldedLists() {
        val recipe = Recipe(7, "Stand-in soup", null, listOf("a", "b", "c", "d"), listOf("1", "2", "3", "4", "5"),
            (1..4).map { NutritionalComposition("n$it", "$it g") })
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        // After the interstitial closes, 300 ms later
        RecipeBaseDetailActivity.StartDelayCallback(host, recipe, null).onAdClosed(0L, 0.0)
        // idleFor moves the looper clock ahead 300 ms and runs whatever is due by then, which
        // includes the delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val delayed = shadowOf(host).nextStartedActivity
        assertEquals(RecipeDetailActivity::class.java.name, delayed.component!!.className)

        RecipeBaseDetailActivity.start(host, recipe, RecipeBaseDetailActivity.ShowSource.HEALTH)
        val intent: Intent = shadowOf(host).nextStartedActivity
        val page = Robolectric.buildActivity(RecipeDetailActivity::class.java, intent).setup().get()
        val binding = page.getViewBinding()
        assertEquals("Stand-in soup", binding.tvTitle.text.toString())
        // Four ingredients fold to 2, five steps to 3 and four nutrition rows to 3.
        assertEquals(listOf(2, 3, 3), listOf(binding.rvMaterial.rows(), binding.rvStep.rows(), binding.rvNc.rows()))

        binding.rvMaterial.clickFooter()
        binding.rvStep.clickFooter()
        assertEquals(listOf(4, 5, 3), listOf(binding.rvMaterial.rows(), binding.rvStep.rows(), binding.rvNc.rows()))
        binding.rvMaterial.clickFooter()
        // A second click on the same footer folds the ingredients back to 2; the nutrition list
        // was never clicked, so it stayed at 3.
        assertEquals(2, binding.rvMaterial.rows())
    }
}
