/*
 * Holds the suggestion array given to setData and binds each entry into a two-line platform list
 * row.
 */
package com.norvator.mint.fragments.ordersim.compatibility

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.model.compatibility.LocationCompatibilityPrediction

/**
 * The address search's suggestions: the street line over the city, state and ZIP. A tap hands the
 * suggestion to selectListener.
 */
class PredictionsDataAdapter(val selectListener: (LocationCompatibilityPrediction) -> Unit) :
    RecyclerView.Adapter<PredictionsDataAdapter.PredictionHolder>() {

    private var predictions: Array<LocationCompatibilityPrediction>? = null

    /** A null list shows no rows. */
    fun setData(newData: Array<LocationCompatibilityPrediction>?) {
        predictions = newData
        // Every row is rebound, since there is no item-level diff.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = predictions?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PredictionHolder =
        PredictionHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: PredictionHolder, position: Int) {
        // getOrNull skips binding for a position outside the array instead of throwing.
        predictions?.getOrNull(position)?.let { holder.bind(it, selectListener) }
    }

    class PredictionHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val primary: TextView = view.findViewById(android.R.id.text1)
        private val secondary: TextView = view.findViewById(android.R.id.text2)

        fun bind(prediction: LocationCompatibilityPrediction, listener: (LocationCompatibilityPrediction) -> Unit) {
            primary.text = prediction.primaryString
            // A null secondary line becomes empty, so a recycled row does not keep the text of an
            // earlier suggestion.
            secondary.text = prediction.secondaryString ?: ""
            // The listener is set again on every bind because holders are recycled. Each tap then
            // reports the suggestion currently shown in that row.
            itemView.setUltraSafeOnClickListener { listener(prediction) }
        }
    }
}
