package com.bp.tracker.ui.activity.news

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.bp.tracker.databinding.ActivityNewsOriginalBinding
import ext.click

// An article's original page: its address, the page with a progress bar while it loads, back, and "more" to open
// it in the browser.
class NewsOriginalActivity : AppCompatActivity() {
    lateinit var binding: ActivityNewsOriginalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsOriginalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        binding.tvMediaUrl.text = url
        binding.ivToolbarBack.click { finish() }
        binding.tvMore.click { startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))) }
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.loadingPro.progress = newProgress
                binding.loadingPro.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        binding.webView.loadUrl(url)
    }

    companion object {
        private const val EXTRA_URL = "url"

        fun start(activity: Activity, url: String) =
            activity.startActivity(Intent(activity, NewsOriginalActivity::class.java).putExtra(EXTRA_URL, url))
    }
}
