package com.bp.tracker.model

import com.bp.tracker.db.entity.NewsEntity

// A science (health knowledge) article of the science lists.
class ScienceBean(val entity: NewsEntity)
