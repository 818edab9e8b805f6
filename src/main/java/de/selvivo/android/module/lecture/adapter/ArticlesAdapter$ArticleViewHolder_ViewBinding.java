/*
 * Connects an article row holder to its row view. The constructor looks up the title and image
 * views in the source and assigns them to the holder, and unbind clears them so the holder no
 * longer points at the views.
 */
package de.selvivo.android.module.lecture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.TopicReview;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.videoplayer.player_lib.PlayerCommand;
import de.selvivo.videoplayer.player_lib.SelvivoPlayer;
import java.util.List;
import javax.inject.Inject;
import javax.inject.Named;

/** ButterKnife binder of ArticlesAdapter.ArticleViewHolder: looks up its bound views in the source view (and wires its click handlers). */
public class ArticlesAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  private ArticlesAdapter.ArticleViewHolder target;

  public ArticlesAdapter$ArticleViewHolder_ViewBinding(final ArticlesAdapter.ArticleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field description, if the row layout
    // lacks the id or holds a view of another type, so a renamed id fails at binding time rather
    // than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ArticlesAdapter.ArticleViewHolder target = this.target;
    // Nulling target first makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imageView = null;
  }
}
