package com.bp.tracker.ui.activity.recipe

// The recipe page the app opens (RecipeBaseDetailActivity.start).
class RecipeDetailActivity : RecipeBaseDetailActivity()
