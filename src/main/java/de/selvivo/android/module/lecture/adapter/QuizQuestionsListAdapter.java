package de.selvivo.android.module.lecture.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.selvivo.android.model.Question;
import de.selvivo.android.module.quiz.QuestionsAdapter;
import de.selvivo.android.module.quiz.QuizQuestionViewHolder;

import java.util.List;

/**
 * The lecture quiz's question list: the quiz module's list of questions (number, question, answer
 * state, timeline), whose row holder the quiz overview also fills by hand through the getters.
 */
public class QuizQuestionsListAdapter extends QuestionsAdapter {

    public QuizQuestionsListAdapter(Context context, List<Question> questionList, long lectureUid) {
        super(context, questionList, lectureUid);
    }

    public static class QuestionViewHolder extends QuizQuestionViewHolder {
        public QuestionViewHolder(View itemView) {
            super(itemView);
        }

        public TextView getIndex() {
            return index;
        }

        public TextView getHeadline() {
            return headline;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public View getStartLineView() {
            return startLineView;
        }

        public View getEndLineView() {
            return endLineView;
        }
    }
}
