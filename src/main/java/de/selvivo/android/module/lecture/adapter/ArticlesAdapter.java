/*
 * Shows topic review articles in a RecyclerView, with a title and an image loaded by the injected
 * loader for each row. Tapping a row pauses the shared video player by sending a Pause command to
 * its command stream, builds a redirect URL from the article id and opens it in WebViewActivity. A
 * null article list is treated as empty by getItemCount and getItem.
 */
package de.selvivo.android.module.lecture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.TopicReview;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.videoplayer.player_lib.SelvivoPlayer;
import de.selvivo.videoplayer.player_lib.PlayerCommand;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ArticlesAdapter extends RecyclerView.Adapter<ArticlesAdapter.ArticleViewHolder> {

    final private Context context;
    private List<TopicReview> articles;
    /**
     * Filled by the inject call in the constructor, so it is null until that call has run.
     */
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;
    SelvivoPlayer player;

    /**
     * The list is kept as given and may be null. The image loader is injected through the
     * application component, so the application must be a SelvivoApplication or the cast throws.
     */
    public ArticlesAdapter(Context context, List<TopicReview> items) {
        this.context = context;
        articles = items;

        ((SelvivoApplication) context.getApplicationContext())
                .component().inject(this);

        // The player is obtained once per adapter and used only to pause playback when a row is
        // tapped.
        player = SelvivoPlayer.getInstance(context);
    }

    protected Context getContext() {
        return context;
    }

    public TopicReview getItem(int position) {
        // A position at or past the end, or a null list, gives null instead of an exception.
        if (articles != null && position < articles.size()) {
            return articles.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return articles != null ? articles.size() : 0;
    }


    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        // This reads the list without a null check; with a null list getItemCount returns 0, so no
        // row is bound.
        TopicReview item = articles.get(position);
        holder.title.setText(item.getTitle());
        imageWrapper.load(holder.imageView, item.getImageUrl());

        holder.itemView.setOnClickListener(
                (view) -> {
                    // Playback is paused before the web page opens, so the video does not keep
                    // playing behind it.
                    player.getCommandsHud().onNext(PlayerCommand.Pause.INSTANCE);
                    // The id is a String that is parsed here, so a non-numeric id throws
                    // NumberFormatException when the row is tapped.
                    String uri = WSConfig.getTopicReviewRedirectURL(Integer.parseInt(item.getId()));
                    context.startActivity(WebViewActivity.createIntent(context, uri, null, 0, item.getId()));
                }
        );
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent is
        // still passed so that layout params are applied.
        View view = inflater.inflate(R.layout.listitem_topic_review, parent, false);

        return new ArticleViewHolder(view);
    }


    public static class ArticleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.image)
        public ImageView imageView;

        public ArticleViewHolder(View v) {
            super(v);
            // Fills the fields annotated with @BindView from this row's view.
            ButterKnife.bind(this, v);
        }
    }
}
