/*
 * Lists learning objectives in a RecyclerView, showing each objective's text rendered as Markdown
 * with HTML support. One Markwon instance is built in the constructor and reused for every row,
 * and each bind runs parse, then render, then sets the styled text on the row's title view. A null
 * list gives zero rows.
 */
package de.selvivo.android.module.lecture.adapter;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;
import de.selvivo.android.model.LearningObjective;

import io.noties.markwon.Markwon;
import io.noties.markwon.html.HtmlPlugin;

import java.util.List;

import org.commonmark.node.Node;

public class LearningObjectiveCardViewAdapter
        extends RecyclerView.Adapter<LearningObjectiveCardViewAdapter.LearningObjectiveViewHolder> {

    final private Context context;
    private List<LearningObjective> learningObjectives;
    /**
     * Built once with the HTML plugin, so HTML tags inside the Markdown text are rendered as well.
     */
    final Markwon markwon;

    public LearningObjectiveCardViewAdapter(Context context, List<LearningObjective> items) {
        this.context = context;
        this.learningObjectives = items;
        this.markwon = Markwon.builder(context)
                .usePlugin(HtmlPlugin.create())
                .build();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with a null list.
        return learningObjectives != null ? learningObjectives.size() : 0;
    }


    @Override
    public void onBindViewHolder(LearningObjectiveViewHolder holder, int position) {
        LearningObjective item = learningObjectives.get(position);

        // Parsing and rendering are separate steps: parse builds the Markdown node tree, and
        // render turns it into styled text.
        final Node node = markwon.parse(item.getText());
        final Spanned spanned = markwon.render(node);
        // setParsedMarkdown is used instead of a plain setText so that Markwon can apply its spans
        // to the TextView.
        markwon.setParsedMarkdown(holder.title, spanned);
    }

    @Override
    public LearningObjectiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.listitem_learning_objective, parent, false);
        return new LearningObjectiveViewHolder(view);
    }

    public static class LearningObjectiveViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView title;

        public LearningObjectiveViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
