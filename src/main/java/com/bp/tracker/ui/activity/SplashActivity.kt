package com.bp.tracker.ui.activity

class SplashActivity : SplashSecondBaseActivity()
