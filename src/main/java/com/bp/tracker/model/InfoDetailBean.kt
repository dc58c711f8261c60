package com.bp.tracker.model

// A row of the article and detail lists: its content (if any) and what kind of row it is.
class InfoDetailBean<T>(val data: T?, val type: DataType)
