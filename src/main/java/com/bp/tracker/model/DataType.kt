package com.bp.tracker.model

// The kinds of list rows (minimal: the ones the blood-glucose list reads)
enum class DataType { Data, ADD }
