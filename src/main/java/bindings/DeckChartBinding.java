/*
 * Holds the views of the deck card. inflate builds the layout without attaching it to parent and
 * passes its root to bind. bind checks the required ids, casts the root and wraps the total text
 * and the bar chart in Content.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;

import de.selvivo.android.R;

/** View binding of res/layout/deck_chart.xml (the spaced-repetition deck card). */
public final class DeckChartBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Content content;

  private DeckChartBinding(LinearLayout rootView, Content content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DeckChartBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return bind(inflater.inflate(R.layout.deck_chart, parent, false));
  }

  /**
   * Throws NullPointerException naming one missing id, checking total first, then chart, then
   * content. A root that is not a LinearLayout fails the cast with ClassCastException.
   */
  public static DeckChartBinding bind(View rootView) {
    TextView total = rootView.findViewById(R.id.total);
    BarChart chart = rootView.findViewById(R.id.chart);
    // The content view is only checked for presence; the binding does not keep it.
    if (rootView.findViewById(R.id.content) == null || total == null || chart == null) {
      throw new NullPointerException("Missing required view in deck_chart: " + rootView.getResources().getResourceName(
          total == null ? R.id.total : chart == null ? R.id.chart : R.id.content));
    }
    return new DeckChartBinding((LinearLayout) rootView, new Content(total, chart));
  }

  /** The card's content: the number of correct answers and their bars. */
  public static final class Content {
    public final TextView total;

    public final BarChart chart;

    Content(TextView total, BarChart chart) {
      this.total = total;
      this.chart = chart;
    }
  }
}
