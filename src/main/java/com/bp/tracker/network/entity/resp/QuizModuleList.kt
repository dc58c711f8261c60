package com.bp.tracker.network.entity.resp

// One quiz module of the quiz home; the tree reads none of its fields yet.
class QuizModuleList
