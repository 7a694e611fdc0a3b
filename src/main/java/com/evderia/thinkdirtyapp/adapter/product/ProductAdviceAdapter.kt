/*
 * Shows a single advice card with a title and markdown-formatted content, plus accurate and
 * not-accurate vote counts and buttons when the advice is user-submitted. setData stores the
 * advice and the user's current vote, then redraws. The adapter always reports one row, so the
 * card is bound even before setData; in that case only the accuracy section is hidden. A tap
 * reports true or false to the listener, but the highlight changes only when setData is called
 * again with a new vote.
 */
package com.evderia.thinkdirtyapp.adapter.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemProductAdviceBinding
import com.evderia.thinkdirtyapp.model.view.product_model.ProductAdvice
import com.evderia.thinkdirtyapp.util.markdown.MarkDownUtil

class ProductAdviceAdapter(private val listener: ProductAdviceListener) : RecyclerView.Adapter<ProductAdviceAdapter.ViewHolder>() {

    /**
     * Null until setData is called; the single row is then bound with nothing filled in.
     */
    private var productAdvice: ProductAdvice? = null
    /**
     * The user's current vote: true for accurate, false for not accurate, null for no vote. It
     * decides which button, if any, is highlighted.
     */
    private var selectedAccuracy: Boolean? = null

    interface ProductAdviceListener{
        fun onVoteProduct(accurate: Boolean)
    }

    fun setData(productAdvice: ProductAdvice, selectedAccuracy: Boolean?){
        this.productAdvice = productAdvice
        this.selectedAccuracy = selectedAccuracy
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ListitemProductAdviceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemProductAdviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        // Hidden by default, so only user-submitted advice shows the accuracy section, even on a
        // recycled holder.
        binding.productAccuracyLayout.visibility = View.GONE
        productAdvice?.let {advice->

            binding.adviceTextMarkDown.removeAllViews()

            // The content is parsed into a list of views, which are styled white and then added in
            // list order.
            val mdList = MarkDownUtil.toMarkDownList(binding.root.context, advice.adviceContent)
            val mdViews = MarkDownUtil.setTextStyle(mdList, R.style.markdown_texts_white)

            val listItemIterable = mdViews.iterator()
            while (listItemIterable.hasNext()){
                binding.adviceTextMarkDown.addView(listItemIterable.next())
            }

            binding.adviceTitle.text = advice.adviceTitle

            if (advice.userSubmitted){
                binding.productAccuracyLayout.visibility = View.VISIBLE
                // When productAccuracy is null, the count texts are left as they were.
                advice.productAccuracy?.let { accuracy ->
                    binding.likeCount.text = accuracy.accurateCount.toString()
                    binding.dislikeCount.text = accuracy.notAccurateCount.toString()
                }


                // Both buttons are reset to the outline icon and white count first. Then at most
                // one is switched to filled and teal, so changing the vote clears the other
                // highlight.
                binding.helpfulIcon.setImageResource(R.drawable.thumbs_up)
                binding.likeCount.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tdWhite))
                binding.notHelpfulIcon.setImageResource(R.drawable.thumbs_down)
                binding.dislikeCount.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tdWhite))
                selectedAccuracy?.let {
                    if(it){
                        binding.helpfulIcon.setImageResource(R.drawable.thumbs_up_filled)
                        binding.likeCount.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tdTeal))
                    } else {
                        binding.notHelpfulIcon.setImageResource(R.drawable.thumbs_down_filled)
                        binding.dislikeCount.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tdTeal))
                    }
                }

                binding.likeLayout.setOnClickListener {
                    listener.onVoteProduct(true)
                }

                binding.dislikeLayout.setOnClickListener {
                    listener.onVoteProduct(false)
                }
            }
        }
    }

    /**
     * The card is always one row, whether or not advice has been set.
     */
    override fun getItemCount() = 1
}
