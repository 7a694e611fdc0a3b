/*
 * Shows a paged promo of premium features built from the injected onboarding slides, with a dot
 * indicator that follows the selected page. Each onBoardingSlides item is turned into a
 * PremiumSlide and the list is given to the pager adapter. The page-change callback is registered
 * in onCreate and removed in onDestroy. Skip, next and a tap on the container all close the
 * screen.
 */
package com.evderia.thinkdirtyapp.ui.premium_promo

import adapter.PremiumPromoPagerAdapter
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.databinding.PremiumPromoBinding
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import promo.PremiumPromoViewModel
import slide.PremiumSlide
import slides.OnBoardingSlides

@AndroidEntryPoint
class PremiumFeaturesPromoActivity : BaseActivity() {

    lateinit var binding: PremiumPromoBinding

    lateinit var adapter: PremiumPromoPagerAdapter

    lateinit var onPageChangeCallBack: ViewPager2.OnPageChangeCallback

    private val slides = ArrayList<PremiumSlide>()
    private val viewModel: PremiumPromoViewModel by viewModels()

    @Inject lateinit var prefs: TdPrefs

    companion object{
        const val START_PAGE = 0
    }

    @Inject lateinit var onBoardingSlides: OnBoardingSlides

    override fun inflateContentView(): View {
        val binding = PremiumPromoBinding.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clearing first keeps the list from holding two copies if onCreate fills it again on the
        // same instance.
        slides.clear()

        val baseSlides = ArrayList<PremiumSlide>()
        // Copies title, subtitle, image URL, body, lines and footer from each item, keeping their
        // order.
        onBoardingSlides.items.mapTo(baseSlides) {
            PremiumSlide.create(it.title(), it.subtitle(), it.imageUrl(), it.body(), it.lines(), it.footer())
        }
        slides.addAll(baseSlides)

        // Moves the dot indicator to the selected page
        onPageChangeCallBack = object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.dots.c(position)
            }
        }

        // Skip, next and a tap on the container all just finish the activity; next does not move
        // to the next page.
        binding.skipButton.setOnClickListener { finish() }
        binding.nextButton.setOnClickListener { finish() }
        binding.container.setOnClickListener { finish() }

        adapter = PremiumPromoPagerAdapter(supportFragmentManager, lifecycle)

        // The callback is registered before the adapter is attached.
        binding.pager.registerOnPageChangeCallback(onPageChangeCallBack)
        binding.pager.adapter = adapter

        adapter.submitList(slides)

        val noOfSlides = slides.size

        // Page count always matches the slide count, but dots only show for more than one slide:
        // one slide leaves them GONE, three show them with three pages.
        binding.dots.let {
            it.setNoOfPages(noOfSlides)
            it.visibility = View.GONE
            if (slides.size > 1) {
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * onPageChangeCallBack is lateinit and set only in onCreate, so onCreate must have got that
     * far before this runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.pager.unregisterOnPageChangeCallback(onPageChangeCallBack)
    }
}
