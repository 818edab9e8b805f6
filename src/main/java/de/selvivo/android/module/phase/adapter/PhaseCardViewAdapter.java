/*
 * Binds a list of Courses to RecyclerView rows. Each row shows the course title, a ring-shaped
 * progress pie chart and an offline icon. RecyclerView calls onCreateViewHolder to inflate a row
 * and build a ChapterViewHolder that caches its child views, then calls onBindViewHolder to fill
 * that row for a position. Rows report taps through one listener held in a static field, so every
 * instance of this adapter shares it. setItems and setSelectedPosition replace state and then
 * rebind every row.
 */
package de.selvivo.android.module.phase.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;

import de.selvivo.android.R;
import de.selvivo.android.dao.model.Courses;
import de.selvivo.android.module.mission.adapter.PieChartDataGenerator;

import java.util.List;

public class PhaseCardViewAdapter extends RecyclerView.Adapter<PhaseCardViewAdapter.ChapterViewHolder> {

    /**
     * Because this field is static, a listener set through any instance replaces the one every
     * instance sees. It stays null until SetOnItemClickListener is called, and taps are ignored
     * until then.
     */
    private static OnItemClickListener mItemClickListener;
    private final Context context;
    private List<Courses> items;
    /**
     * -1 means no row is selected until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public PhaseCardViewAdapter(final Context context, final List<Courses> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Stores the position and rebinds every row through notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return items != null ? items.size() : 0;
    }

    public Courses getItem(int position) {
        // Returns null when the list is null or the position is at or past its end, e.g. position
        // 3 of a 3-item list.
        return items != null && position < items.size() ? items.get(position) : null;
    }

    @Override
    public void onBindViewHolder(final ChapterViewHolder holder, final int position) {

        final Courses course = items.get(position);
        holder.getTitleView().setText(course.getTitle());
        final PieChart pieGraph = holder.getPieChartView();

        // The hole and the transparent circle share the radius 70, so the chart draws as a thin
        // ring with a see-through centre.
        pieGraph.setDrawHoleEnabled(true);
        pieGraph.setHoleRadius(70f);
        pieGraph.setTransparentCircleRadius(70f);
        pieGraph.setHoleColor(android.graphics.Color.TRANSPARENT);

        pieGraph.setDescription("");
        pieGraph.setTouchEnabled(false);

        pieGraph.setDrawSliceText(false);
        // Clears any highlight left on a recycled chart.
        pieGraph.highlightValues(null);

        pieGraph.getLegend().setEnabled(false);
        pieGraph.setData(PieChartDataGenerator.generatePieGraph(context, course.getTopicProgress()));

        // The offline icon shows when the course has downloaded lectures or carries non-null
        // question data; otherwise GONE removes it from the layout.
        holder.getOfflineView().setVisibility(course.hasDownloadedLectures(context, course) || (null != course.getQuestionsData()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        final View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.listitem_phase_course, viewGroup, false);

        return new ChapterViewHolder(v);
    }

    protected Context getContext() {
        return context;
    }

    public void setItems(List<Courses> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void SetOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    class ChapterViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private PieChart pieChartView;
        private ImageView offlineView;

        public ChapterViewHolder(View v) {
            super(v);
            this.titleView = (TextView) v.findViewById(R.id.title);
            this.pieChartView = (PieChart) v.findViewById(R.id.piegraph);
            this.offlineView = (ImageView) v.findViewById(R.id.downloaded_icon_view);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // Reports the holder's position at the moment of the click, and does
                        // nothing when no listener has been set.
                        mItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
        }

        public TextView getTitleView() {
            return titleView;
        }


        public PieChart getPieChartView() {
            return pieChartView;
        }


        public ImageView getOfflineView() {
            return offlineView;
        }

    }

}
