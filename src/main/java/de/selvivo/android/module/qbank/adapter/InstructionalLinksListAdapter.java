/*
 * Shows instructional links as buttons labelled with the link text. Links whose URL passes
 * URLUtil.isValidUrl are coloured le_frog_600 and open through an ACTION_VIEW intent when tapped.
 * The others are coloured raccoon_500 and show a not-supported toast instead.
 */
package de.selvivo.android.module.qbank.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.module.qbank.model.CategoryItem;

import java.util.List;

public class InstructionalLinksListAdapter extends RecyclerView.Adapter<ExamCategoryViewHolder> {

    private final List<CategoryItem.Link> list;
    private final Context context;

    public InstructionalLinksListAdapter(Context context, List<CategoryItem.Link> instructionalLinks) {

        this.context = context;
        this.list = instructionalLinks;
    }

    @Override
    public int getItemCount() {
        // A null link list gives zero rows.
        if (list == null)
            return 0;
        else
            return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(ExamCategoryViewHolder holder, int position) {

        CategoryItem.Link entry = this.list.get(position);
        holder.actionButton.setText(entry.getText());
        // Validity is computed once per bind and captured by the click listener, so a row's colour
        // and tap behaviour always agree.
        boolean isValidUrl = URLUtil.isValidUrl(entry.getUrl());
        if (isValidUrl) {
            holder.actionButton.setCompoundDrawableTintList(ContextCompat.getColorStateList(context, R.color.le_frog_600));
            holder.actionButton.setTextColor(this.context.getResources().getColor(R.color.le_frog_600));
        } else {
            holder.actionButton.setCompoundDrawableTintList(ContextCompat.getColorStateList(context, R.color.raccoon_500));
            holder.actionButton.setTextColor(this.context.getResources().getColor(R.color.raccoon_500));
        }

        holder.actionButton.setOnClickListener(v -> {
            if (isValidUrl) {
                // The URL string is parsed as it is into the intent's data; if no installed
                // activity handles that URI, startActivity throws ActivityNotFoundException.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entry.getUrl())));
            } else {
                Toast.makeText(context, context.getString(R.string.message_not_supported_url_type), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public ExamCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_exam_link, parent, false);
        return new ExamCategoryViewHolder(v);
    }
}
