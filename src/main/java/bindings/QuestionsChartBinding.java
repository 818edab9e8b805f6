/*
 * Binds the trend card. inflate creates questions_chart without attaching it, and bind checks for
 * the content view and the line chart. Only the chart is kept, inside Content.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

import de.selvivo.android.R;

/** View binding of res/layout/questions_chart.xml (the spaced-repetition trend card). */
public final class QuestionsChartBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Content content;

  private QuestionsChartBinding(LinearLayout rootView, Content content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static QuestionsChartBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return bind(inflater.inflate(R.layout.questions_chart, parent, false));
  }

  public static QuestionsChartBinding bind(View rootView) {
    // findViewById searches the root and all its descendants, so the chart may sit at any depth
    // below the card.
    LineChart chart = rootView.findViewById(R.id.chart);
    // If both views are missing, the message names chart; content is only checked for presence.
    if (rootView.findViewById(R.id.content) == null || chart == null) {
      throw new NullPointerException("Missing required view in questions_chart: " + rootView.getResources().getResourceName(
          chart == null ? R.id.chart : R.id.content));
    }
    // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
    return new QuestionsChartBinding((LinearLayout) rootView, new Content(chart));
  }

  /** The card's content: the chart of the answers given on time. */
  public static final class Content {
    public final LineChart chart;

    Content(LineChart chart) {
      this.chart = chart;
    }
  }
}
