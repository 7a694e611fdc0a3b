/*
 * Shows a web page inside the app, taking its title and URL from intent extras that newInstance
 * puts on an explicit intent. onCreate reads those extras and sends links on the two listed hosts
 * to the system. It then sets up the WebView and a progress bar that follows page loading, and
 * loads the URL. While the page is open, the back key steps back through the WebView's history
 * before the activity closes. showMethodology logs an analytics event and opens the methodology
 * page, whose URL comes from the remote config in TdPrefs.
 */
package com.evderia.thinkdirtyapp

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.evderia.thinkdirtyapp.databinding.ActivityWebViewBinding
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs

class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebViewBinding

    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar

    /**
     * May be null when the extra is absent, and the toolbar title is then left without text.
     */
    private val titleExtra: String?
        get() = intent.getStringExtra(TITLE_EXTRA)

    /**
     * Re-reads the intent on each access, and the !! throws if URL_EXTRA was never set, so an
     * intent built without newInstance crashes in onCreate.
     */
    private val urlExtra: String
        get() = intent.getStringExtra(URL_EXTRA)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Dynamic links are handed off to the system instead of being shown here
        if (urlExtra.contains("https://staging-links.example") ||
            urlExtra.contains("https://prod-links.example")
        ) {
            // The view intent is started from inside apply. After finish() the rest of onCreate
            // still runs, so the page also begins loading before the activity closes.
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(urlExtra)
            ).apply {
                startActivity(this)
                finish()
            }
        }

        webView = binding.evdeRiaWebView
        progressBar = binding.webViewProgressBar

        binding.toolbarTitle.text = titleExtra
        // A default WebViewClient keeps link clicks loading in this WebView instead of opening an
        // external browser.
        webView.webViewClient = WebViewClient()
        // The bar is hidden once progress reaches 100, and nothing here makes it visible again for
        // later navigations within the page.
        progressBar.visibility = View.VISIBLE

        webView.webChromeClient = object: WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progressBar.progress = newProgress
                if (newProgress == 100) progressBar.visibility = View.GONE
            }
        }

        // Wide viewport and overview mode fit the page to the screen width, and pinch zoom stays
        // on while the on-screen zoom buttons are hidden.
        webView.settings.apply {
            loadWithOverviewMode = true
            displayZoomControls = false
            builtInZoomControls = true
            useWideViewPort = true
            cacheMode = WebSettings.LOAD_DEFAULT
            @SuppressLint("SetJavaScriptEnabled")
            javaScriptEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        }
        webView.loadUrl(urlExtra)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The toolbar up arrow just closes the activity. Other items return false without
            // being passed to super.
            android.R.id.home -> {
                finish()
                true
            }
            else -> false
        }

    /**
     * Only ACTION_DOWN back presses are handled here, and both branches consume the event. For
     * example, after following one link, the first back press returns to the previous page and the
     * second closes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        if ((event?.action == KeyEvent.ACTION_DOWN) &&
            (keyCode == KeyEvent.KEYCODE_BACK)
        ) if (webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            finish()
            true
        } else super.onKeyDown(keyCode, event)

    companion object {
        const val TITLE_EXTRA = "intent_title_extra"
        const val URL_EXTRA = "intent_url_extra"

        // Only builds the intent, so the caller decides how to start it.
        fun newInstance(context: Context, title: String, url: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(TITLE_EXTRA, title)
            intent.putExtra(URL_EXTRA, url)
            return intent
        }

        // Does nothing for a null product. For a non-null product it logs the selection before
        // launching the page.
        fun showMethodology(context: Context, product: Product?, analytics: Analytics, tdPrefs: TdPrefs) {
            if (product != null) {
                analytics.logMethodologySelection(product.id, product.name, product.brand)
                val title = context.getString(R.string.td_rating_system)
                // Throws if the remote config has no "methodology_url" entry.
                val methodologyURL = tdPrefs.remoteConfigData["methodology_url"]!!
                context.startActivity(newInstance(context, title, methodologyURL))
            }
        }
    }
}
