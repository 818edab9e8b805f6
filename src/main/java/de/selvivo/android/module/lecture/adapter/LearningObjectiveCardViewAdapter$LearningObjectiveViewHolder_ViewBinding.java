/*
 * Attaches a learning objective row holder to its row view. The constructor finds the single title
 * TextView in the source and stores it on the holder, and unbind clears it.
 */
package de.selvivo.android.module.lecture.adapter;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.selvivo.android.R;
import de.selvivo.android.model.LearningObjective;
import io.noties.markwon.Markwon;
import io.noties.markwon.html.HtmlPlugin;
import java.util.List;
import org.commonmark.node.Node;

/** ButterKnife binder of LearningObjectiveCardViewAdapter.LearningObjectiveViewHolder: looks up its bound views in the source view (and wires its click handlers). */
public class LearningObjectiveCardViewAdapter$LearningObjectiveViewHolder_ViewBinding implements Unbinder {
  private LearningObjectiveCardViewAdapter.LearningObjectiveViewHolder target;

  public LearningObjectiveCardViewAdapter$LearningObjectiveViewHolder_ViewBinding(final LearningObjectiveCardViewAdapter.LearningObjectiveViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming field 'title' when the row view has no title id, instead
    // of leaving the holder with a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    LearningObjectiveCardViewAdapter.LearningObjectiveViewHolder target = this.target;
    // After the first unbind target is null, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
