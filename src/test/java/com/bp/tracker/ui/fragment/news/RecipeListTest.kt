/*
 * Checks that tapping a recipe row opens its detail screen. A RecipeFragment on a plain
 * AppCompatActivity is handed one recipe through its adapter, laid out by hand so the row is
 * bound, and clicked. The started intent must name RecipeDetailActivity and carry that recipe as a
 * Parcelable.
 */
package com.bp.tracker.ui.fragment.news

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.DataType
import com.bp.tracker.model.InfoDetailBean
import com.bp.tracker.network.entity.resp.Recipe
import com.bp.tracker.ui.activity.recipe.ExtraName
import com.bp.tracker.ui.activity.recipe.RecipeDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job: open a recipe from the recipe list.
@RunWith(RobolectricTestRunner::class)
class RecipeListTest {

    @Test
    fun recipeOpensItsDetails() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RecipeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // One recipe with id 3, wrapped as a Data row; that id is what the detail intent is
        // checked for.
        fragment.adapter.setList(listOf(InfoDetailBean(Recipe(3L, "Soup", null, listOf("leek"), listOf("boil"), emptyList()), DataType.Data)))
        val list = fragment.requireView() as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_item)!!.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(RecipeDetailActivity::class.java.name, detail.component!!.className)
        // The single-argument getParcelableExtra is deprecated from API 33 on; the suppression
        // only quiets that warning.
        @Suppress("DEPRECATION")
        assertEquals(3L, detail.getParcelableExtra<Recipe>(ExtraName.RECIPE)!!.id)
    }
}
