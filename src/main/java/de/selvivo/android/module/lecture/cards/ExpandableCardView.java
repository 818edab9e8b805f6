/*
 * A card that inflates its own header, an expandable FrameLayout and an expand button into itself,
 * and lets a caller place one inflated layout inside that frame. setExpanded stores the state in
 * isExpanded and switches the button label between the "view all" and "show less" texts. It does
 * not show or hide the content itself, so callers change visibility through setContentVisibility
 * or their own views.
 */
package de.selvivo.android.module.lecture.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

public class ExpandableCardView extends CardView
{
    /**
     * Public flag that callers read to decide which way a click should toggle; within this class
     * only setExpanded changes it.
     */
    public boolean isExpanded = false;

    @BindView(R.id.header_icon)
    public ImageView headerImageView;

    @BindView(R.id.header_title)
    TextView headerTextView;

    @BindView(R.id.header_sub_title)
    public TextView subHeaderTextView;

    @BindView(R.id.expandable_content)
    FrameLayout expandableContent;

    @BindView(R.id.expand_button)
    Button expandButton;

    private View content;

    public ExpandableCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated views to this card, so the bind call below can find
        // them as children.
        inflater.inflate(R.layout.expandable_card_view, this, true);

        // Must come after the inflate, otherwise the bound ids would not exist yet.
        ButterKnife.bind(this);
    }

    private void collapseCard()
    {
        // Only the label changes here; the content stays visible or hidden as the caller left it.
        expandButton.setText(R.string.action_view_all);
    }

    private void expandCard()
    {
        expandButton.setText(R.string.label_show_less);
        // Asks the frame to measure and lay out again after the state change.
        expandableContent.requestLayout();
    }

    public View getContent()
    {
        return content;
    }

    public Button getExpandButton()
    {
        return expandButton;
    }

    public void loadContent(int contentId)
    {
        // Inflates only on the first call; later calls, even with a different layout id, keep the
        // first content.
        if (content == null)
        {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing the frame as parent with attach false applies the frame's layout params, and
            // addView then attaches the content exactly once.
            content = inflater.inflate(contentId, expandableContent, false);
            expandableContent.addView(content);
            expandableContent.requestLayout();
        }
    }

    public void setContentVisibility(int visibility)
    {
        expandableContent.setVisibility(visibility);
    }


    public void setExpandButtonVisibility(int visibility)
    {
        expandButton.setVisibility(visibility);
    }

    public void setExpanded(boolean expanded)
    {
        isExpanded = expanded;
        if (expanded)
        {
            expandCard();
        }
        else
        {
            collapseCard();
        }
    }

    public void setHeaderButtonOnClickListener(OnClickListener onClickListener)
    {
        headerImageView.setOnClickListener(onClickListener);
    }

    public void setHeaderImage(int drawableResId)
    {
        headerImageView.setImageResource(drawableResId);
    }

    public void setHeaderText(String title)
    {
        headerTextView.setText(title);
    }
}
