/*
 * Shows a pilot's total flight hours and total flight count after a flight is logged. The caller
 * passes the statistics as a JSON string through newInstance. onCreateView binds the views, parses
 * that string with Gson and hands the entity to a StatisticsPresenter, which formats the values
 * and pushes them back through the View methods. Tapping the done image goes through the presenter
 * to finish, which forwards the signal to the hosting activity captured in onAttach.
 */
package io.sellavo.dashboard.options.flight.statistics;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.commons.util.EmojiUtil;
import io.sellavo.dashboard.options.flight.LogFlightContract;
import io.sellavo.entity.PilotStatisticsEntity;

public class StatisticsFragment extends BaseFragment implements StatisticsContract.View, BaseFragment.ToolbarInfo {

    /**
     * Bundle key under which newInstance stores the JSON and onCreateView reads it back, so both
     * places must use this same constant.
     */
    private static final String ARG_SERIALIZED_STATISTICS = "Serialized statistics";

    @BindView(R.id.text_view_log_flight_statistics_hours)
    TextView mTextViewHours;
    @BindView(R.id.text_view_log_flight_statistics_total_flights)
    TextView mTextViewFlights;
    @BindView(R.id.text_view_flight_logs_thumbs_up)
        TextView mTextViewThumbsUp;

    private StatisticsPresenter mPresenter;
    private LogFlightContract.View mView;
    private Unbinder mUnbinder;


    public StatisticsFragment() {

    }

    /**
     * The JSON travels in the arguments Bundle rather than a constructor parameter because the
     * platform recreates fragments through the empty constructor and restores only their
     * arguments.
     */
    public static StatisticsFragment newInstance(String serializedStatistics) {
        StatisticsFragment fragment = new StatisticsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SERIALIZED_STATISTICS, serializedStatistics);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_statistics, container, false);
        // Views must be bound before the presenter is created, because initStatistics writes to
        // the bound text views straight away.
        mUnbinder = ButterKnife.bind(this, view);
        Bundle arg = getArguments();
        String serializedStatistics = arg.getString(ARG_SERIALIZED_STATISTICS);
        // Parsing runs on every view creation, so the entity is rebuilt from the stored arguments
        // each time the view is recreated.
        PilotStatisticsEntity statistics = new Gson().fromJson(serializedStatistics, PilotStatisticsEntity.class);
        mPresenter = new StatisticsPresenter(this);
        mPresenter.initStatistics(statistics);
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "Updating statistics...", Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields once the views are destroyed, and nulling the
        // field makes a second call here do nothing.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept only when it implements LogFlightContract.View; otherwise mView stays
        // null, and finish needs such a host to forward the done signal.
        if (LogFlightContract.View.class.isAssignableFrom(context.getClass())) {
            mView = (LogFlightContract.View) context;
        }
    }

    @Override
    public void showTotalHours(String totalHours) {
        mTextViewHours.setText(totalHours);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void showTotalFlights(String totalFlights) {
        mTextViewFlights.setText(totalFlights);
    }

    @Override
    public void finish() {
        // bubble up done signal
        mView.navigateToHistoryAfterStatistics();
    }

    @Override
    public void initThumbsUp() {
        // The thumbs-up emoji is stored as an integer resource and turned into displayable text by
        // EmojiUtil.parseCode.
        int emojiCode = getResources().getInteger(R.integer.emoji_thumbs_up);
        mTextViewThumbsUp.setText(EmojiUtil.parseCode(emojiCode));
    }

    /**
     * The done tap goes through the presenter rather than calling finish directly, so the
     * presenter decides what done leads to.
     */
    @OnClick(R.id.image_view_flight_logging_done)
    public void done() {
        mPresenter.doneLoggingFlight();
    }

    /**
     * This screen asks for no toolbar, and it supplies no title, menu or menu listener through the
     * ToolbarInfo methods.
     */
    @Override
    public boolean shouldShow() {
        return false;
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return null;
    }

    @Override
    public Integer getOptionsMenuResource() {
        return null;
    }
}
