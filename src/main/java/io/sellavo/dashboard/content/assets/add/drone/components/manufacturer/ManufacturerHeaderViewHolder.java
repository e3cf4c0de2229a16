/*
 * Holds the heading row of the expandable manufacturer list. The constructor looks up its text
 * view once, and bind copies a ManufacturerHeader's header text into it each time the adapter
 * reuses the row.
 */
package io.sellavo.dashboard.content.assets.add.drone.components.manufacturer;

import android.view.View;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import io.sellavo.R;

public class ManufacturerHeaderViewHolder extends ParentViewHolder {

    private TextView mTextViewManufacturerHeader;

    public ManufacturerHeaderViewHolder(View itemView) {
        super(itemView);
        mTextViewManufacturerHeader = (TextView) itemView.findViewById(R.id.text_view_manufacturer_header);
    }

    public void bind(ManufacturerHeader manufacturerHeader) {
        mTextViewManufacturerHeader.setText(manufacturerHeader.header);
    }
}
