package com.weather.ui

import androidx.appcompat.app.AppCompatActivity

// The weather detail page (a later step completes it)
class WeatherDetailActivity : AppCompatActivity()
