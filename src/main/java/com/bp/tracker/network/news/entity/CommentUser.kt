package com.bp.tracker.network.news.entity

// A user who commented on a news item; NewsEntity keeps a list of them (nothing reads their fields)
class CommentUser
