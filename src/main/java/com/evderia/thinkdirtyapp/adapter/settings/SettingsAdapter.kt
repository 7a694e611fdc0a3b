/*
 * Renders the settings screen as one flat list in which some rows also carry a section header, and
 * reports taps through SettingsAdapterListener. setData replaces the whole list and rebinds. On
 * each bind the header and the description start hidden and are shown only when the item asks for
 * them, so recycled rows never keep another row's text. A tap hands the bound VmSettings to the
 * listener, which decides what happens next.
 */
package com.evderia.thinkdirtyapp.adapter.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemSettingBinding
import com.evderia.thinkdirtyapp.model.view.settings.VmSettings

class SettingsAdapter(private val listener: SettingsAdapterListener) :
    RecyclerView.Adapter<SettingsAdapter.ViewHolder>() {

    private val settings = mutableListOf<VmSettings>()

    fun setData(settings: List<VmSettings>) {
        this.settings.clear()
        this.settings.addAll(settings)
        notifyDataSetChanged()
    }

    /**
     * Implemented by the host and called once for each tap on a row's setting area.
     */
    interface SettingsAdapterListener {
        fun onSettingsSelected(vmSettings: VmSettings)
    }

    class ViewHolder(val binding: ListitemSettingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListitemSettingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val settings = settings[position]

        val binding = holder.binding
        val context = binding.root.context

        // section header
        binding.categoryTitle.visibility = View.GONE
        // showTitle marks a row that opens a section. Any category other than the three named here
        // gets a visible but empty header.
        if (settings.showTitle) {
            binding.categoryTitle.visibility = View.VISIBLE

            binding.categoryTitle.text = when (settings.settingsCategory) {
                VmSettings.SettingsCategory.Preferences -> context.getString(R.string.preferences)
                VmSettings.SettingsCategory.AboutUs -> context.getString(R.string.about_us)
                VmSettings.SettingsCategory.Support -> context.getString(R.string.support)
                else -> ""
            }
        }

        binding.settingName.text = settings.name

        // setting desc
        binding.settingDesc.visibility = View.GONE
        // An empty description keeps the line gone, so that row takes no space for it.
        if (settings.description.isNotEmpty()) {
            binding.settingDesc.text = settings.description
            binding.settingDesc.visibility = View.VISIBLE
        }

        // setting detail action
        binding.settingLayout.setOnClickListener {
            // The lambda captures this position's item, and a later bind of the same holder
            // replaces the listener with one for its new item.
            listener.onSettingsSelected(settings)
        }
    }

    override fun getItemCount(): Int {
        return settings.size
    }

}
