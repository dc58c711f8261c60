/*
 * Shows one recipe passed in the launching intent: its ingredients, steps and nutrition each fill
 * their own adapter, and long lists start folded with a footer that expands them. The companion's
 * start and the StartDelayCallback ad listener are the two ways into the detail screen. Both
 * launch RecipeDetailActivity, skip launching while SplashActivity is in the activity stack, and
 * share the transitionEnabled flag that decides whether a shared-element transition is used.
 * initEventAndData must bind the recipe before the three init methods run, since each reads it
 * back from the binding.
 */
package com.bp.tracker.ui.activity.recipe

import android.app.ActivityOptions
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair

import lifecycle.ActivityTracker

import adevent.AdEventListener
import listener.FullScreenAdListener

import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.tracker.R
import com.bp.tracker.databinding.ActivityRecipeDetailBinding
import com.bp.tracker.databinding.ItemMaterialTwoBinding
import com.bp.tracker.databinding.ItemRecipeNutritionThreeBinding
import com.bp.tracker.databinding.ItemRecipeRetractBinding
import com.bp.tracker.databinding.ItemStepThreeBinding
import com.bp.tracker.network.entity.resp.NutritionalComposition
import com.bp.tracker.network.entity.resp.Recipe
import com.bp.tracker.ui.activity.SplashActivity
import com.bp.tracker.ui.base.BaseActivity

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import android.view.View

import java.util.ArrayList

open class RecipeBaseDetailActivity : BaseActivity<ActivityRecipeDetailBinding>() {

    enum class ShowSource { HEALTH, RECIPE_LIST }

    companion object {
        /**
         * Shared by every launch: StartDelayCallback sets it true when it launches with options
         * and false when it launches without, so the next start call follows the last ad-close
         * path.
         */
        private var transitionEnabled = true

        /**
         * Returns without launching when activity is null or SplashActivity is still in the stack.
         * The scene transition is used only when transitionEnabled is set and a shared view with
         * its transition name is given; otherwise a plain launch runs.
         */
        fun start(activity: AppCompatActivity?, recipe: Recipe, source: ShowSource, sharedView: Pair<View, String>? = null) {
            activity ?: return

            if (!ActivityTracker.isInStack(SplashActivity::class.java.name)) {
                if (transitionEnabled && sharedView != null) {
                    activity.startActivity(
                        Intent(activity, RecipeDetailActivity::class.java).putExtra(ExtraName.RECIPE, recipe),
                        ActivityOptions.makeSceneTransitionAnimation(
                            activity,
                            sharedView.first,
                            sharedView.second
                        ).toBundle()
                    )
                } else {
                    activity.startActivity(Intent(activity, RecipeDetailActivity::class.java).putExtra(ExtraName.RECIPE, recipe))
                }
            }
        }
    }

    /**
     * Created by the init methods after the recipe is read; if the intent carries no recipe they
     * stay uninitialized.
     */
    private lateinit var materialAdapter: MaterialAdapter
    private lateinit var stepAdapter: StepAdapter
    private lateinit var ncAdapter: NcAdapter


    override fun initViewBinding(): ActivityRecipeDetailBinding {
        return ActivityRecipeDetailBinding.inflate(layoutInflater)
    }

    /**
     * Returns early when the extra is missing. The recipe goes on the binding first because
     * initMaterial, initStep and initNC each read it back from getViewBinding().recipe and return
     * if it is null.
     */
    override fun initEventAndData() {
        (intent.extras?.getParcelableCompat<Recipe>(ExtraName.RECIPE) ?: return).apply {
            getViewBinding().recipe = this
            initMaterial()
            initStep()
            initNC()
        }
    }

    /**
     * Toggles the ad block: adView is hidden once an ad is shown or fails, while adLayout is shown
     * on load and hidden again when the ad is hidden.
     */
    private class AdVisibilityListener(
        private val binding: ActivityRecipeDetailBinding,
    ) : AdEventListener {
        override fun onAdShown(type: ShowType?) {
            binding.adBlock.adView.visibility = View.GONE
        }

        override fun onAdFailed(platform: Platform, type: ShowType?, value: Double) {
            super.onAdFailed(platform, type, value)
            binding.adBlock.adView.visibility = View.GONE
        }

        override fun onAdLoaded(value: Int?) {
            binding.adBlock.adLayout.visibility = View.VISIBLE
        }

        override fun onAdHidden() {
            binding.adBlock.adLayout.visibility = View.GONE
        }
    }

    private fun initMaterial() {
        (getViewBinding().recipe ?: return).let { recipe ->
            materialAdapter = MaterialAdapter()
            getViewBinding().rvMaterial.adapter = materialAdapter

            // More than two foods start folded. Example: five foods show the first two with the
            // show-all footer; tapping it shows all five and swaps in the retract footer. Exactly
            // two foods show both with no footer.
            if (recipe.foods.size > 2) {
                // the "show all" footer expands the list, the retract footer folds it back to two items
                val expand = MaterialAllBinder(materialAdapter, recipe, this)
                val collapse = MaterialTwoBinder(materialAdapter, recipe, this)
                materialTwoBinding.root.setOnClickListener { expand(it) }
                materialRetractBinding.root.setOnClickListener { collapse(it) }

                materialAdapter.setData(recipe.foods.take(2))
                materialAdapter.setFooterView(materialTwoBinding.root)
            } else {
                materialAdapter.setData(recipe.foods)
            }
        }
    }

    private fun initStep() {
        (getViewBinding().recipe ?: return).let { recipe ->
            stepAdapter = StepAdapter()
            getViewBinding().rvStep.adapter = stepAdapter
            // Same folding as the ingredients but with a threshold of three: four steps show three
            // plus the footer, while three or fewer show all with none.
            if (recipe.steps.size > 3) {
                val expand = StepAllBinder(stepAdapter, recipe, this)
                val collapse = StepThreeBinder(stepAdapter, recipe, this)
                stepThreeBinding.root.setOnClickListener { expand(it) }
                stepRetractBinding.root.setOnClickListener { collapse(it) }

                stepAdapter.setData(recipe.steps.take(3))
                stepAdapter.setFooterView(stepThreeBinding.root)
            } else {
                stepAdapter.setData(recipe.steps)
            }
        }
    }


    private fun initNC() {
        (getViewBinding().recipe ?: return).let { recipe ->
            val list = ArrayList<NutritionalComposition>()

            // Copied into a list of its own, which both nutrition binders below hold.
            list.addAll(recipe.ncList)

            ncAdapter = NcAdapter()
            getViewBinding().rvNc.adapter = ncAdapter

            if (list.size > 3) {
                val expand = NutritionAllBinder(ncAdapter, list, this)
                val collapse = NutritionThreeBinder(ncAdapter, list, this)
                nutritionThreeBinding.root.setOnClickListener { expand(it) }
                nutritionRetractBinding.root.setOnClickListener { collapse(it) }

                ncAdapter.setData(list.take(3))
                ncAdapter.setFooterView(nutritionThreeBinding.root)
            } else {
                ncAdapter.setData(list)
            }
        }
    }


    /**
     * Each footer is inflated once on first use and then reused, so toggling swaps the same views
     * back and forth. Each section gets its own retract binding instance rather than sharing one.
     */
    private val materialTwoBinding by lazy { ItemMaterialTwoBinding.inflate(layoutInflater) }
    private val materialRetractBinding by lazy { ItemRecipeRetractBinding.inflate(layoutInflater) }
    private val stepThreeBinding by lazy { ItemStepThreeBinding.inflate(layoutInflater) }
    private val stepRetractBinding by lazy { ItemRecipeRetractBinding.inflate(layoutInflater) }
    private val nutritionThreeBinding by lazy { ItemRecipeNutritionThreeBinding.inflate(layoutInflater) }
    private val nutritionRetractBinding by lazy { ItemRecipeRetractBinding.inflate(layoutInflater) }



    /**
     * Expand action: resets the adapter to every food, refreshes it, then replaces the footer with
     * the retract view reached through the activity.
     */
    private class MaterialAllBinder(
        private val adapter: MaterialAdapter,
        private val recipe: Recipe,
        private val activity: RecipeBaseDetailActivity,
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            adapter.setData(recipe.foods)
            adapter.refresh()
            adapter.setFooterView(activity.materialRetractBinding.root)
        }
    }

    /**
     * Collapse action: goes back to the first two foods and restores the show-all footer, undoing
     * MaterialAllBinder.
     */
    private class MaterialTwoBinder(
        private val adapter: MaterialAdapter,
        private val recipe: Recipe,
        private val activity: RecipeBaseDetailActivity,
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            adapter.setData(recipe.foods.take(2))
            adapter.refresh()
            adapter.setFooterView(activity.materialTwoBinding.root)
        }
    }


    /**
     * Expand action for steps, mirroring MaterialAllBinder with the full step list.
     */
    private class StepAllBinder(
        private val adapter: StepAdapter,
        private val recipe: Recipe,
        private val activity: RecipeBaseDetailActivity,
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            adapter.setData(recipe.steps)
            adapter.refresh()
            adapter.setFooterView(activity.stepRetractBinding.root)
        }
    }

    /**
     * Collapse action for steps: back to the first three and the show-three footer.
     */
    private class StepThreeBinder(
        private val adapter: StepAdapter,
        private val recipe: Recipe,
        private val activity: RecipeBaseDetailActivity,
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            adapter.setData(recipe.steps.take(3))
            adapter.refresh()
            adapter.setFooterView(activity.stepThreeBinding.root)
        }
    }


    /**
     * Expands nutrition to the full copied list and shows the retract footer.
     */
    private class NutritionAllBinder(
        private val adapter: NcAdapter,
        private val list: ArrayList<NutritionalComposition>,
        private val activity: RecipeBaseDetailActivity,
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            adapter.setData(list)
            adapter.refresh()
            adapter.setFooterView(activity.nutritionRetractBinding.root)
        }
    }

    /**
     * Folds nutrition back to its first three entries and restores the initial footer.
     */
    private class NutritionThreeBinder(
        private val adapter: NcAdapter,
        private val list: ArrayList<NutritionalComposition>,
        private val activity: RecipeBaseDetailActivity,
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            adapter.setData(list.take(3))
            adapter.refresh()
            adapter.setFooterView(activity.nutritionThreeBinding.root)
        }
    }

    /**
     * Opens the detail screen only after a full-screen ad closes; sharedView holds prepared
     * transition options, or null for a plain launch.
     */
    class StartDelayCallback(
        private val activity: AppCompatActivity?,
        private val recipe: Recipe,
        private val sharedView: ActivityOptionsCompat?,
    ) : FullScreenAdListener() {
        override fun onAdClosed(value: Long, amount: Double) {
            activity ?: return
            // Skips the launch when the host is gone or finishing, or when SplashActivity is in
            // the stack, the same stack guard that start uses.
            if (activity.isDestroyed || activity.isFinishing) return
            if (ActivityTracker.isInStack(SplashActivity::class.java.name)) return

            // MainScope runs on the main thread, and the coroutine waits 300 ms before launching.
            MainScope().launch {
                delay(300)

                sharedView?.also {
                    // Records that a transition was used, so later start calls given a shared view
                    // use one too.
                    transitionEnabled = true
                    activity.startActivity(
                        Intent(activity, RecipeDetailActivity::class.java).putExtra(ExtraName.RECIPE, recipe),
                        it.toBundle()
                    )
                } ?: let {
                    // Later start calls then launch without a transition even when given a shared
                    // view.
                    transitionEnabled = false
                    activity.startActivity(Intent(activity, RecipeDetailActivity::class.java).putExtra(ExtraName.RECIPE, recipe))
                }
            }
        }
    }
}
