package com.midanor.samvat.kundali.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.midanor.samvat.kundali.data.network.models.response.Dosha
import com.samvat.marathicalander.R

class DoshaAdapter(context: Context, data: ArrayList<Dosha>) :
    ArrayAdapter<Dosha?>(context, 0, data) {
    /**
     * This is the list handed to ArrayAdapter, so adding to it changes what getItem returns;
     * notifyDataSetChanged then redraws the rows.
     */
    private val doshas = data
    fun addDoshas(papasyam: ArrayList<Dosha>) {
        doshas.addAll(papasyam)
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Get the data item for this position
        val item = getItem(position)
        // Check if an existing view is being reused, otherwise inflate the view
        var item_view = convertView;
        // A recycled row is reused as is, so only item_papsyam_dosha rows with these ids can come
        // back here.
        if (item_view == null) {
            item_view =
                LayoutInflater.from(context).inflate(R.layout.item_papsyam_dosha, parent, false)
        }
        // Lookup view for data population
        val planet = item_view?.findViewById(R.id.planet) as TextView
        val unit = item_view?.findViewById(R.id.unit) as TextView
        val position = item_view?.findViewById(R.id.position) as TextView
        // Populate the data into the template view using the data object
        planet.text = item?.planet
        // A null item or field shows as the text "null".
        unit.text = item?.doshaUnits.toString()
        position.text = item?.position.toString()
        // Return the completed view to render on screen
        return item_view!!
    }
}
