package com.bp.tracker.network.news.entity

// A news commenter; the tree reads none of its fields yet.
class CommentUser
