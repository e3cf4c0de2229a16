/*
 * Shows a flight's fields in a RecyclerView, one row per EditFlightMainItem, with a label from the
 * item's edit type, its primary value and an action text. Each row click hands that row's item to
 * the presenter's setSelectedEditItem, so what a selection does is decided there, not here. The
 * item list is kept as passed in, and getItemCount treats a null list as empty.
 */
package io.sellavo.dashboard.content.history.edit.flight.main.components;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.dashboard.content.history.edit.flight.EditFlightContract;
import io.sellavo.dashboard.content.history.edit.flight.main.EditFlightMainPresenter;

import java.util.List;

public class EditFlightMainAdapter extends RecyclerView.Adapter<EditFlightMainAdapter.FlightViewHolder> {

    private EditFlightMainPresenter mPresenter;
    /**
     * Read on every bind and count, so a change to its size must be followed by notifying the
     * adapter.
     */
    private List<EditFlightMainItem> mEditFlightMainItems;

    public EditFlightMainAdapter(EditFlightMainPresenter presenter, List<EditFlightMainItem> editFlightMainItems) {
        mPresenter = presenter;
        mEditFlightMainItems = editFlightMainItems;
    }

    @Override
    public FlightViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the layout
        View view = inflater.inflate(R.layout.item_list_edit_flight, parent, false);
        FlightViewHolder viewHolder = new FlightViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FlightViewHolder holder, final int position) {
        final EditFlightMainItem editFlightMainItem = mEditFlightMainItems.get(position);
        holder.mTextViewLabel.setText(editFlightMainItem.editType.getValue());
        holder.mTextViewValue.setText(editFlightMainItem.primaryValue);
        // A new listener is set on every bind, so a recycled holder never keeps an earlier row's
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.setSelectedEditItem(editFlightMainItem);
            }
        });
        // Pilot rows hide the action text and every other type shows it; both branches set
        // visibility because holders are reused, and without the else a row bound after a pilot
        // row would stay hidden.
        if (editFlightMainItem.editType.equals(EditFlightContract.EditType.PILOT)) {
            holder.mTextViewEditEnable.setVisibility(View.GONE);
        }else{
            holder.mTextViewEditEnable.setVisibility(View.VISIBLE);
        }
        // Also set on every bind for reuse: a read-only row such as Weather shows "View", while an
        // editable row gets back the layout's own text saved in the holder.
        if(editFlightMainItem.editable == false){
            holder.mTextViewEditEnable.setText("View");
        }else{
            holder.mTextViewEditEnable.setText(holder.mEditEnableDefaultText);
        }
    }

    @Override
    public int getItemCount() {
        return (mEditFlightMainItems != null) ? mEditFlightMainItems.size() : 0;
    }

    public class FlightViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextViewLabel;
        private TextView mTextViewValue;
        private TextView mTextViewEditEnable;
        /**
         * The action text as the layout defines it, kept so editable rows can restore it after a
         * read-only row wrote "View" into this view.
         */
        private CharSequence mEditEnableDefaultText;

        public FlightViewHolder(View view) {
            super(view);
            mTextViewLabel = (TextView) view.findViewById(R.id.text_view_edit_flight_item_label);
            mTextViewEditEnable = (TextView) view.findViewById(R.id.text_view_edit_flight_item);
            // Read here, straight after inflation, before any bind can overwrite the text.
            mEditEnableDefaultText = mTextViewEditEnable.getText();
            mTextViewValue = (TextView) view.findViewById(R.id.text_view_edit_flight_item_value);
        }

    }


}
