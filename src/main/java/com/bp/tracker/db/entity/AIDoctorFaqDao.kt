package com.bp.tracker.db.entity

import androidx.room.Dao

// Only the database names it
@Dao
interface AIDoctorFaqDao
