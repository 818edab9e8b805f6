/*
 * Gives QuestionListQuizFragment its card container and its question RecyclerView from the source
 * view when constructed. Unbind nulls both, so the fragment keeps no view references afterwards.
 */
package de.selvivo.android.module.quiz;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.SpacedRepQuizQuestionsAllResponseEvent;
import de.selvivo.android.ui.BaseAppFragment;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** ButterKnife binder of QuestionListQuizFragment: looks up its bound views in the source view (and wires its click handlers). */
public class QuestionListQuizFragment_ViewBinding implements Unbinder {
  private QuestionListQuizFragment target;

  public QuestionListQuizFragment_ViewBinding(final QuestionListQuizFragment target, View source) {
    this.target = target;

    // Each lookup is required: an absent id or a view of another type throws and names the field,
    // so a layout change surfaces as soon as the binder is built.
    target.cardViewListContainer = Utils.findRequiredViewAsType(source, R.id.card_view_list_container, "field 'cardViewListContainer'", CardView.class);
    target.questionsListRecycler = Utils.findRequiredViewAsType(source, R.id.questions_list_recycler, "field 'questionsListRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionListQuizFragment target = this.target;
    // A binder unbinds once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling goes through the local copy, since this.target was cleared above.
    target.cardViewListContainer = null;
    target.questionsListRecycler = null;
  }
}
