/*
 * Fills ListView rows for a list of Courses, with row content chosen by the TabImage given at
 * construction. VIDEO shows a duration and a video count, QUIZ shows a question count and a
 * progress pie chart, and TOPIC_REVIEW shows a topic review count. getView reuses rows through a
 * ViewHolder stored in each row's tag. It sets the shared title, chart style and offline icon,
 * then runs the tab switch and finally feeds the chart. In offline mode, an overlay greys out
 * courses without downloaded lectures. setCourses and setOfflineMode replace state and redraw the
 * list.
 */
package de.selvivo.android.module.phase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;

import de.selvivo.android.R;
import de.selvivo.android.dao.model.Courses;
import de.selvivo.android.dao.model.TopicProgress;
import de.selvivo.android.module.mission.adapter.PieChartDataGenerator;
import de.selvivo.android.module.phase.TabImage;
import de.selvivo.android.utils.SecondsUtils;

import java.util.List;

public class PhaseCoursesAdapter extends ArrayAdapter<Courses> {

    private final Context context;
    private LayoutInflater layoutInflater;
    /**
     * When true, rows without downloaded lectures get the disabled overlay; it is false until
     * setOfflineMode is called.
     */
    private boolean isOfflineMode;
    /**
     * Selects the branch in getView, so it must be non-null: a switch on a null enum throws
     * NullPointerException.
     */
    private TabImage tabImage;
    private boolean hasSubscription;

    public PhaseCoursesAdapter(final Context context, final List<Courses> object, TabImage tabImage,boolean isSubscription) {
        // Resource id 0 is passed because getView inflates its own layout rather than using
        // ArrayAdapter's default view.
        super(context, 0, object);
        this.context = context;
        this.tabImage = tabImage;
        this.hasSubscription = isSubscription;
    }

    /**
     * Stores the flag only; unlike setOfflineMode it does not call notifyDataSetChanged, so rows
     * already shown keep their state until the next redraw.
     */
    public void setHasSubscription(boolean status){
        this.hasSubscription = status;
    }

    public void setOfflineMode(boolean mode) {
        this.isOfflineMode = mode;
        notifyDataSetChanged();
    }

    /**
     * Empties the list, then appends each course at the current count so the given order is kept;
     * a null list leaves the adapter empty.
     */
    public void setCourses(List<Courses> courses) {
        clear();
        if (courses != null) {
            for (Courses object : courses) {
                this.insert(object, this.getCount());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the course, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View convertViewTemp = convertView;
        // Looked up on every call and kept in a field, though it is only used when a new row must
        // be inflated.
        this.layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;
        // A null convertView means no row can be reused: one is inflated, each child is looked up
        // once and stored in a ViewHolder kept as the row's tag. A reused row gets its ViewHolder
        // back from that tag.
        if (convertViewTemp == null) {
            convertViewTemp = this.layoutInflater.inflate(R.layout.listitem_phase_course, parent, false);
            holder = new ViewHolder();
            holder.setTitleView((TextView) convertViewTemp.findViewById(R.id.title));
            holder.setPieChartView((PieChart) convertViewTemp.findViewById(R.id.piegraph));
            holder.setOfflineView((ImageView) convertViewTemp.findViewById(R.id.downloaded_icon_view));
            holder.setOverlay(convertViewTemp.findViewById(R.id.diasabled_overlay_view));
            holder.setIcTabImageView((ImageView) convertViewTemp.findViewById(R.id.ic_tab_image));
            holder.setDurationView((TextView) convertViewTemp.findViewById(R.id.duration_lecture));
            holder.setFreeBadgeView((TextView) convertViewTemp.findViewById(R.id.label_free_badge));
            holder.setTypeCountView((TextView) convertViewTemp.findViewById(R.id.type_count));
            holder.setSlashView((TextView) convertViewTemp.findViewById(R.id.forward_slash));
            convertViewTemp.setTag(holder);
        } else {
            holder = (ViewHolder) convertViewTemp.getTag();
        }


        final Courses course = getItem(position);
        holder.getTitleView().setText(course.getTitle());
        final PieChart pieGraph = holder.getPieChartView();

        // The hole and the transparent circle share radius 70, giving a ring with a see-through
        // centre. Touch, slice labels, description and legend are turned off, and
        // highlightValues(null) clears any highlight left on a reused row.
        pieGraph.setDrawHoleEnabled(true);
        pieGraph.setHoleRadius(70f);
        pieGraph.setTransparentCircleRadius(70f);
        pieGraph.setHoleColor(android.graphics.Color.TRANSPARENT);

        pieGraph.setDescription("");
        pieGraph.setTouchEnabled(false);

        pieGraph.setDrawSliceText(false);
        pieGraph.highlightValues(null);

        pieGraph.getLegend().setEnabled(false);


        holder.getOfflineView().setVisibility(course.getHasDownloadedLectures() ? View.VISIBLE : View.GONE);

        // Online, every row is enabled; offline, only rows with downloaded lectures are. E.g.
        // offline mode on with no downloaded lectures gives false, so the overlay becomes VISIBLE.
        final boolean isEnabled = !isOfflineMode || course.getHasDownloadedLectures();
        holder.getOverlay().setVisibility(isEnabled ? View.GONE : View.VISIBLE);

        // Stays null unless the QUIZ branch sets it, so the other tabs hand null to the pie chart
        // generator.
        TopicProgress topicProgress = null;
        TextView forFreeBadge = holder.getFreeBadgeView();
        TextView typeLabel = holder.getTypeCountView();
        // All counts and free counts are read for every row, though each branch uses only one
        // pair.
        int lectureCount =course.getLecturesCount();
        int questionsCount = course.getQuestionsCount();
        int topicReviewsCount = course.getTopicReviewsCount();

        int freeLecturesCount = course.getFreeLecturesCount();
        int freeQuestionsCount = course.getFreeQuestionsCount();
        int freeReviewsCount =  course.getFreeTopicReviewsCount();


        // Each branch sets the tab icon, the count label and the free badge. The label uses the
        // singular string only for a count of exactly 1, so 1 gives the singular and 0 or 2 give
        // the plural.
        switch (tabImage){
            case VIDEO: {
                holder.getIcTabImageView().setImageResource(R.drawable.ic_video_play);
                // time
                holder.getDurationView().setText(String.format("%s %s", SecondsUtils.convertSecondsToHhMm(course.getDuration()), context.getResources().getString(R.string.label_hours)));
                // count
                holder.getDurationView().setVisibility(View.VISIBLE);
                // Only the VIDEO branch makes the duration and slash views visible; the other
                // branches leave them as the layout or an earlier bind set them.
                holder.getSlashView().setVisibility(View.VISIBLE);
                typeLabel.setText(String.format("%d %s", lectureCount,
                        lectureCount==1? context.getString(R.string.label_video):context.getString(R.string.label_videos)));
                // freebadge, currently always hidden
                boolean isPurchased = true;
                forFreeBadge.setVisibility(!isPurchased && freeLecturesCount!=0?View.VISIBLE:View.GONE);
                // The badge text is set even while the badge is hidden, e.g. 2 free lectures give
                // "2 " followed by the free-badge string.
                forFreeBadge.setText(String.format("%d %s", freeLecturesCount,
                        context.getString(R.string.label_for_free_badge)));

                break;
            }
            case QUIZ: {
                holder.getIcTabImageView().setImageResource(R.drawable.ic_quiz_question);
                // pie graph
                topicProgress = course.getTopicProgress();
                // count
                typeLabel.setText(String.format("%d %s", questionsCount,
                        questionsCount==1? context.getString(R.string.label_question_singular):context.getString(R.string.label_questions)));

                // As in VIDEO, isPurchased is fixed to true, so !isPurchased is false and the
                // badge stays GONE whatever the free question count.
                boolean isPurchased = true;
                forFreeBadge.setVisibility(!isPurchased && freeQuestionsCount!=0?View.VISIBLE:View.GONE);
                forFreeBadge.setText(String.format("%d %s", freeQuestionsCount,
                        context.getString(R.string.label_for_free_badge)));

                break;
            }
            case TOPIC_REVIEW: {
                holder.getIcTabImageView().setImageResource(R.drawable.ic_topicreview);
                // count
                typeLabel.setText(String.format("%d %s", topicReviewsCount,
                        topicReviewsCount==1? context.getString(R.string.topic_review):context.getString(R.string.topic_reviews)));

                // The same fixed flag keeps the free-reviews badge GONE for any count.
                boolean isPurchased = true;
                forFreeBadge.setVisibility(!isPurchased && freeReviewsCount!=0?View.VISIBLE:View.GONE);
                forFreeBadge.setText(String.format("%d %s", freeReviewsCount,
                        context.getString(R.string.label_for_free_badge)));
                break;
            }
        }

        // Runs after the switch so the chart gets the quiz progress when the QUIZ branch supplied
        // it, and null otherwise.
        pieGraph.setData(PieChartDataGenerator.generatePieGraph(this.context, topicProgress));

        return convertViewTemp;
    }

    /**
     * Caches a row's child views so findViewById runs only when a row is first inflated; getView
     * fills it through the setters.
     */
    class ViewHolder {

        private TextView titleView;
        private PieChart pieChartView;
        private ImageView offlineView;
        private View overlay;
        private ImageView icTabImageView;
        private TextView durationView;
        private TextView freeBadgeView;
        private TextView typeCountView;
        private TextView slashView;

        public TextView getTitleView() {
            return this.titleView;
        }

        public void setTitleView(final TextView titleView) {
            this.titleView = titleView;
        }

        public PieChart getPieChartView() {
            return this.pieChartView;
        }

        public void setPieChartView(final PieChart pieChartView) {
            this.pieChartView = pieChartView;
        }

        public ImageView getOfflineView() {
            return this.offlineView;
        }

        public void setOfflineView(final ImageView offlineView) {
            this.offlineView = offlineView;
        }

        public View getOverlay() {
            return this.overlay;
        }

        public void setOverlay(final View overlay) {
            this.overlay = overlay;
        }

        public ImageView getIcTabImageView() {
            return icTabImageView;
        }

        public void setIcTabImageView(ImageView icTabImageView) {
            this.icTabImageView = icTabImageView;
        }

        public TextView getFreeBadgeView() {
            return freeBadgeView;
        }

        public void setFreeBadgeView(TextView freeBadgeView) {
            this.freeBadgeView = freeBadgeView;
        }

        public TextView getTypeCountView() {
            return typeCountView;
        }

        public void setTypeCountView(TextView typeCountView) {
            this.typeCountView = typeCountView;
        }

        public TextView getDurationView() {
            return durationView;
        }

        public void setDurationView(TextView durationView) {
            this.durationView = durationView;
        }

        public TextView getSlashView() {
            return slashView;
        }

        public void setSlashView(TextView slashView) {
            this.slashView = slashView;
        }
    }

}
