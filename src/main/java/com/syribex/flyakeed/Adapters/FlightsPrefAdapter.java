/*
 * Shows a list of AirlineFlight entries in an UltimateRecyclerView, inflating one
 * flight_pref_layout_row per entry and binding its icon and a name chosen by the app's default
 * language. The adapter keeps the caller's list by reference. insert and clear go through the base
 * adapter's insertInternal and clearInternal helpers, so the list and the shown rows change
 * together. No header or footer holders are created, and getItem shifts positions by one when the
 * base class has a custom header view.
 */
package com.syribex.flyakeed.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syribex.flyakeed.Classes.FlyAkeedApp;
import com.syribex.flyakeed.Models.AirlineFlight;
import com.syribex.flyakeed.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.ArrayList;
import java.util.Locale;

public class FlightsPrefAdapter extends UltimateViewAdapter<FlightsPrefAdapter.FlightsPrefAdapterViewHolder> {
    /**
     * The list passed to the constructor, not a copy, so changes made by the caller or by insert
     * and clear show up in getAdapterItemCount and in binding.
     */
    private ArrayList<AirlineFlight> airlineFlights;

    public Context mContext;

    public FlightsPrefAdapter(Context context, ArrayList<AirlineFlight> flights) {
        mContext = context;
        airlineFlights = flights;
    }

    @Override
    public FlightsPrefAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_pref_layout_row, parent, false);
        // The true flag makes the holder look up its child views; with false those fields would
        // stay null and onBindViewHolder could not use them.
        return new FlightsPrefAdapterViewHolder(v, true);
    }

    @Override
    public int getAdapterItemCount() {
        return airlineFlights.size();
    }

    @Override
    public long generateHeaderId(int position) {
        // Every row reports header id 0, so all rows fall in one header group.
        return 0;
    }

    @Override
    public void onBindViewHolder(FlightsPrefAdapterViewHolder holder, int position) {
        AirlineFlight airline = airlineFlights.get(position);
        holder.imgAirlineFlightLogo.setImageDrawable(airline.icon);

        // The logo is shown only for flights whose isSelected is true, and is removed from layout
        // with GONE otherwise.
        if (airline.isSelected)
            holder.imgAirlineFlightLogo.setVisibility(View.VISIBLE);
        else
            holder.imgAirlineFlightLogo.setVisibility(View.GONE);

        // The language code is lowercased with the English locale, so "AR" or "Ar" also pick the
        // Arabic name; any other code shows the English name.
        if (FlyAkeedApp.Companion.getInstance().getDefaultLang().toLowerCase(Locale.ENGLISH).equals("ar"))
            holder.tvwAirlineFlightName.setText(airline.ar);
        else
            holder.tvwAirlineFlightName.setText(airline.en);

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // No header holder is built, and the header bind hook below is left empty to match.
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onItemDismiss(int position) {
        super.onItemDismiss(position);
    }

    public AirlineFlight getItem(int position) {
        // When the base adapter has a custom header view, adapter position 0 is that header, so
        // positions shift down by one; for example position 3 reads list index 2.
        if (customHeaderView != null) position--;
        // Positions past the end of the list return null instead of throwing.
        if (position < airlineFlights.size())
            return airlineFlights.get(position);
        else return null;
    }

    public void insert(AirlineFlight object, int position) {
        // Delegates to the base adapter helper, which works on the same list this adapter binds
        // from.
        insertInternal(airlineFlights, object, position);
    }

    public void clear() {
        clearInternal(airlineFlights);
    }



    public void setOnDragStartListener(OnStartDragListener listener) {
        // Stores the listener in the base adapter's mDragStartListener field.
        mDragStartListener = listener;
    }

    @Override
    public FlightsPrefAdapterViewHolder newFooterHolder(View view) {
        return null;
    }

    @Override
    public FlightsPrefAdapterViewHolder newHeaderHolder(View view) {
        return null;
    }

    public class FlightsPrefAdapterViewHolder extends UltimateRecyclerviewViewHolder {
        ImageView imgAirlineFlightLogo;
        ImageView imgFlightPrefSelected;
        TextView tvwAirlineFlightName;

        /**
         * isItem controls whether the child views are looked up; onCreateViewHolder always passes
         * true.
         */
        public FlightsPrefAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                imgAirlineFlightLogo = (ImageView) itemView.findViewById(R.id.imgAirlineFlightLogo);
                imgFlightPrefSelected = (ImageView) itemView.findViewById(R.id.imgFlightPrefSelected);

                tvwAirlineFlightName = (TextView) itemView.findViewById(R.id.tvwAirlineFlightName);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
