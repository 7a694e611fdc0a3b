/*
 * Fills a blog post card from a section item, with one function for the horizontal row layout and
 * one for the vertical expanded layout. Both follow the same order: hide the text views, set the
 * sponsored label, load the image, then show each text field that has content. The two differ only
 * in how a non-sponsored label is hidden: INVISIBLE for horizontal cards and GONE for vertical
 * rows.
 */
package com.evderia.thinkdirtyapp.adapter.homeSections.blogs

import android.view.View
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemHorizontalBlogPostBinding
import com.evderia.thinkdirtyapp.databinding.ListitemVerticalBlogPostBinding
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSectionItem

object BlogAdapterHelper {

    fun setupHorizontalList(binding: ListitemHorizontalBlogPostBinding, item: HomeScreenSectionItem){

        with(binding){
            // reset visibility
            title.visibility = View.GONE
            // These views are hidden first because holders are recycled. A field missing on this
            // item would otherwise keep the previous item's text on screen.
            subtitle.visibility = View.GONE
            publishDate.visibility = View.GONE

            // sponsored label
            if(item.sponsored){
                sponsored.root.visibility = View.VISIBLE
            }else{
                // INVISIBLE keeps the label's space in the horizontal card, unlike the vertical
                // list's GONE.
                sponsored.root.visibility = View.INVISIBLE
            }

            // The brand placeholder shows while the image loads and stays if loading fails.
            Picasso.get()
                .load(item.imageUrl)
                .centerCrop().fit()
                .placeholder(R.drawable.ic_brand_placeholder)
                .error(R.drawable.ic_brand_placeholder)
                .into(image)

            if(!item.title.isNullOrEmpty()){
                title.text = item.title
                title.visibility = View.VISIBLE
            }
            if(!item.subtitle.isNullOrEmpty()){
                subtitle.text = item.subtitle
                subtitle.visibility = View.VISIBLE
            }
            if(!item.publishDate.isNullOrEmpty()){
                publishDate.text = item.publishDate
                publishDate.visibility = View.VISIBLE
            }
        }
    }

    fun setupVerticalList(binding: ListitemVerticalBlogPostBinding, item: HomeScreenSectionItem){

        with(binding){
            // reset visibility
            title.visibility = View.GONE
            subtitle.visibility = View.GONE
            publishDate.visibility = View.GONE

            // sponsored label
            if(item.sponsored){
                sponsored.root.visibility = View.VISIBLE
            }else{
                // GONE collapses the label's space, so non-sponsored posts in the vertical list
                // take less height.
                sponsored.root.visibility = View.GONE
            }

            Picasso.get()
                .load(item.imageUrl)
                .centerCrop().fit()
                .placeholder(R.drawable.ic_brand_placeholder)
                .error(R.drawable.ic_brand_placeholder)
                .into(image)

            if(!item.title.isNullOrEmpty()){
                title.text = item.title
                title.visibility = View.VISIBLE
            }
            if(!item.subtitle.isNullOrEmpty()){
                subtitle.text = item.subtitle
                subtitle.visibility = View.VISIBLE
            }
            if(!item.publishDate.isNullOrEmpty()){
                publishDate.text = item.publishDate
                publishDate.visibility = View.VISIBLE
            }
        }
    }
}
