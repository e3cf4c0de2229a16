/*
 * Parses one advisory from JSON with Gson, binds it through the adapter's view holder inside a
 * themed parent, and reads back each child row of the details container. The rows show which
 * detail types are rendered and how key and value read. Clicking the more button twice checks the
 * expand and collapse visibility, along with what the adapter passes to its callback each time.
 */
package io.sellavo.ui.airspace.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.sellavo.R;
import io.sellavo.commons.util.DateUtil;
import io.sellavo.pojo.airspace.Advisory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Which of an advisory's details the advisories tab shows, and how. */
@RunWith(RobolectricTestRunner.class)
public class AdvisoriesListAdapterTest {

    @Test
    public void showsTextLinkAndTimestampDetailsAndSkipsTheRest() {
        // The six details cover a normal string, an empty string, a link, a numeric timestamp, a
        // phone type and one with no type; only three rows are expected, so the empty string, the
        // phone and the untyped entries are dropped.
        List<Advisory> advisories = new Gson().fromJson("[{\"name\":\"Centennial Airport\",\"details\":["
                + "{\"key\":\"Class\",\"type\":\"string\",\"value\":\"Class D\"},"
                + "{\"key\":\"Empty\",\"type\":\"string\",\"value\":\"\"},"
                + "{\"key\":\"Site\",\"type\":\"link\",\"value\":\"https://example.org/kapa\"},"
                + "{\"key\":\"Updated\",\"type\":\"timestamp\",\"value\":1500000000},"
                + "{\"key\":\"Phone\",\"type\":\"phone\",\"value\":\"555\"},"
                + "{\"key\":\"Untyped\",\"value\":\"x\"}]}]", new TypeToken<List<Advisory>>() {
        }.getType());
        List<String> expanded = new ArrayList<>();
        // The callback records the advisory's name, or null when the adapter passes null, so the
        // list captures both the expand report and the collapse report.
        AdvisoriesListAdapter adapter = new AdvisoriesListAdapter(a -> expanded.add(a == null ? null : a.getName()));
        adapter.setData(advisories);
        // The context is wrapped in the app theme so the inflated item layout is built with that
        // theme.
        ViewGroup parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);

        ViewGroup details = holder.itemView.findViewById(R.id.item_details);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < details.getChildCount(); i++) {
            View row = details.getChildAt(i);
            // Key and value text are joined with no separator, so the ": " in the expected strings
            // comes from the bound text itself.
            rows.add(text(row, R.id.details_key) + text(row, R.id.details_value));
        }
        assertEquals(3, rows.size());
        assertEquals("Class: Class D", rows.get(0));
        assertEquals("Site: https://example.org/kapa", rows.get(1));
        // The timestamp row is compared against DateUtil's own output rather than a fixed string.
        assertEquals("Updated: " + DateUtil.getAdvisoryString(1500000000L), rows.get(2));

        // More expands the details and reports the advisory; a second tap collapses them.
        View more = holder.itemView.findViewById(R.id.btn_more_collapse);
        more.performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
        more.performClick();
        assertEquals(View.GONE, details.getVisibility());
        // The first click reports the advisory's name and the second reports null.
        assertEquals("[Centennial Airport, null]", expanded.toString());
    }

    /**
     * Reads the text of a child view by id; a missing id, or a view that is not a TextView, throws
     * here.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
