/*
 * Renders each Question as a numbered row with an answer-state icon and connector lines, forming a
 * vertical timeline. The first row hides its upper line and the last row hides its lower line.
 * Tapping a row starts QuizActivity for that single question. The activity receives every question
 * id, a QuizOverview built from the tapped question, the row position, the lecture uid and every
 * question wrapped as QuizQuestion.
 */
package de.selvivo.android.module.quiz;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.module.lecture.quiz.QuizActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionsAdapter extends RecyclerView.Adapter<QuizQuestionViewHolder> {
    Context context;
    List<Question> questionList;
    /**
     * Receives the int lecture id from QuestionListQuizFragment, widened to long.
     */
    private final long lectureUid;


    public QuestionsAdapter(Context context, List<Question> questionList, long lectureUid) {
        this.context = context;
        this.questionList = questionList;
        this.lectureUid = lectureUid;
    }


    @Override
    public int getItemCount() {
        return questionList != null ? questionList.size():0;
    }

    @Override
    public void onBindViewHolder(QuizQuestionViewHolder         holder, int position) {

        final Question question = questionList.get(position);
        holder.headline.setText(question.getTitle());
        // State 0 shows the wrong icon and 1 the correct icon; any other value shows an empty
        // circle.
        switch (question.getUserAnswerState()) {
            case 0:
                holder.imageView.setImageResource(R.drawable.ic_quiz_wrong_24px);
                break;
            case 1:
                holder.imageView.setImageResource(R.drawable.ic_quiz_correct_24px);
                break;
            default:
                holder.imageView.setImageResource(R.drawable.ic_quiz_empty_circle_24px);
                break;
        }

        // A list with one item hides both lines on its only row.
        if(position == 0) {
            holder.startLineView.setVisibility(View.INVISIBLE);
        } else {
            holder.startLineView.setVisibility(View.VISIBLE);
        }

        if(position == questionList.size()-1) {
            holder.endLineView.setVisibility(View.INVISIBLE);
        } else {
            holder.endLineView.setVisibility(View.VISIBLE);
        }

        // Numbering is 1-based, so position 0 shows "1.".
        holder.index.setText(String.format("%d.",(position+1)));

        // A new listener is set on every bind, replacing the one from the row's previous item.
        holder.itemView.setOnClickListener(view -> {
            // Trigger single quiz question activity
            final QuizOverview quizOverview = new QuizOverview();
            quizOverview.update(question);
            final Intent intent = new Intent(context,QuizActivity.class);
            final List<Integer> ids = new ArrayList<>();
            // The ids are collected at click time from the current list, in list order.
            for(Question q : questionList) {
                ids.add(q.getQuestionId());
            }
            intent.putExtra("question_ids_lis",(Serializable)ids);
            intent.putExtra("quiz_overview",quizOverview);
            intent.putExtra("param_quiz_single_question",true);
            // Reads the holder's current adapter position at click time rather than the position
            // captured during bind.
            intent.putExtra("question_position",holder.getAdapterPosition());
            intent.putExtra("param_quiz_questions_count",1);
            // The long uid is turned into a string before the luid lookup.
            intent.putExtra("arg_lecture_uid",Lecture.getLuid(String.valueOf(lectureUid)));
            final List<QuizQuestion> quizQuestions = new ArrayList<>();
            for (Question q: questionList){
                // Every question is wrapped, not only the tapped one, so the activity gets the
                // whole list.
                quizQuestions.add(new QuizQuestion(q));
            }
            intent.putExtra("lecture_question",(Serializable) quizQuestions);
            context.startActivity(intent);

        });
    }

    @Override
    public QuizQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_question, parent, false);
        return new QuizQuestionViewHolder(view);
    }
}
