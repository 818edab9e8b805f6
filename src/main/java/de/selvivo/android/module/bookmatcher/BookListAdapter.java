/*
 * Shows books as coloured cards followed by one footer card that opens the page scanner. Position
 * n in a list of n books is the footer, so a null list shows only the footer. A book tap saves the
 * book as the default, opens EnterBookPageActivity with shared-element transitions and tells the
 * listener. A footer tap either finishes the host and starts ScanPageActivity or, once the scan
 * limit is reached without access, goes to the unlock flow. The context must be an
 * AppCompatActivity, because the book click casts it to one.
 */
package de.selvivo.android.module.bookmatcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.dao.model.bookmatcher.BookModel;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class BookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The number of scans allowed before access is required. With a counter of 5 or more and no
     * access, the footer opens the unlock flow instead of the scanner.
     */
    public static final int SCAN_COUNT_LIMIT = 5;
    private static final int VIEW_TYPE_BOOK = 0;
    private static final int VIEW_TYPE_FOOTER = 1;

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @Inject
    AppSharedPreferences preferences;

    /**
     * Cast to an Activity in both click listeners, so the adapter must be built with an activity
     * context, not the application context.
     */
    private Context context;

    private List<BookModel> bookList;

    /**
     * Called after a book's page has been started; BookListActivity uses this to close itself when
     * it stops.
     */
    OnItemClickListener listener;

    public BookListAdapter(Context context, List<BookModel> bookList, OnItemClickListener listener) {
        this.context = context;
        this.bookList = bookList;
        this.listener = listener;
        ((SelvivoApplication) (context.getApplicationContext())).component().inject(this);
    }

    private void bindBook(BookViewHolder holder, int position) {
        final BookModel book = bookList.get(position);

        holder.bookTitleTextView.setText(book.getTitle());
        holder.bookYearTextView.setText(book.getYear());
        holder.bookEditionTextView.setText(book.getEdition());
        setGradientColor(holder, book);

        holder.itemView.setOnClickListener(v -> {
            // The choice is saved as soon as the book is tapped, before the next screen is
            // started.
            preferences.setDefaultBook(book);
            AppCompatActivity activity = (AppCompatActivity) context;

            Intent intent = EnterBookPageActivity.createIntent(context, book);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Each Pair links a row view to a transition name from resources. The destination
                // screen must use the same names for title, edition and year for the views to
                // animate across.
                ActivityOptionsCompat options =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                                Pair.create(holder.bookTitleTextView, context.getResources().getString(R.string.book_title_transition)),
                                Pair.create(holder.bookEditionTextView, context.getResources().getString(R.string.book_edition_transition)),
                                Pair.create(holder.bookYearTextView, context.getResources().getString(R.string.book_year_transition))
                        );
                context.startActivity(intent, options.toBundle());
            } else {
                context.startActivity(intent);
            }
            // Called on both branches, after startActivity.
            listener.onItemClick();
        });
    }

    private void bindFooter(BookFooterViewHolder holder) {
        holder.scanCardView.setOnClickListener(view -> {
            Activity activity = (Activity) context;
            boolean isPurchased = preferences.hasUserAccess();
            // The counter is kept per logged-in user id, and getLoggedInUser is used without a
            // null check. For example, a counter of 5 without access opens the unlock flow, while
            // a counter of 4, or any count with access, opens the scanner.
            if (preferences.getScanCounter(application.getLoggedInUser().getUId()) >= SCAN_COUNT_LIMIT && !isPurchased) {
                Bundle bundle = new Bundle();
                // The bookmarks adapter sends 0 under this same key.
                int viewState = 5;
                bundle.putInt("free_trial_on_demand_view_state", viewState);
                moduleMediator.unlockContent(bundle);
            } else {
                // The host is finished before the scanner starts, so going back from the scanner
                // does not return to this list.
                activity.finish();
                Intent intent = new Intent(context, ScanPageActivity.class);
                context.startActivity(intent);
            }
        });
    }

    private void setGradientColor(BookViewHolder viewHolder, BookModel book) {
        // Colour 2 comes first, and with BR_TL the first colour sits at the bottom-right, so
        // colour 1 ends up at the top-left.
        int[] colors = {book.getColor2Int(), book.getColor1Int()};
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BR_TL,
                colors);
        viewHolder.bookColorContainer.setBackground(gd);
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer: 3 books give 4 items, and a null list gives 1.
        return bookList != null ? bookList.size() + 1 : 1;
    }

    /**
     * The position equal to the list size is the footer. With 3 books, positions 0 to 2 are books
     * and position 3 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // Without a book list the only item is the footer
        return bookList == null || position == bookList.size() ? VIEW_TYPE_FOOTER : VIEW_TYPE_BOOK;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The type is worked out again from the position the same way onCreateViewHolder chose the
        // holder, so each cast below matches the holder it gets.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case VIEW_TYPE_BOOK:
                bindBook((BookViewHolder) viewHolder, position);
                break;

            case VIEW_TYPE_FOOTER:
                bindFooter((BookFooterViewHolder) viewHolder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_BOOK:
                View bookView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.listitem_book, viewGroup, false);
                return new BookViewHolder(bookView);

            case VIEW_TYPE_FOOTER:
                View footerView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.listitem_book_footer, viewGroup, false);
                return new BookFooterViewHolder(footerView);

            default:
                return null;

        }
    }

    /**
     * Package-private, so only classes in this package, such as BookListActivity, can implement
     * it.
     */
    interface OnItemClickListener {
        void onItemClick();
    }

    /** A book row: title, year, edition and the colour box of its cover. */
    static class BookViewHolder extends RecyclerView.ViewHolder {
        final TextView bookTitleTextView;
        final TextView bookYearTextView;
        final TextView bookEditionTextView;
        final View bookColorContainer;

        /**
         * The views are looked up once per holder and reused for every book bound to it.
         */
        BookViewHolder(View itemView) {
            super(itemView);
            bookTitleTextView = itemView.findViewById(R.id.book_title_text_view);
            bookYearTextView = itemView.findViewById(R.id.book_year_text_view);
            bookEditionTextView = itemView.findViewById(R.id.book_edition_text_view);
            bookColorContainer = itemView.findViewById(R.id.book_color_container);
        }
    }

    /** The footer card that opens the page scanner. */
    static class BookFooterViewHolder extends RecyclerView.ViewHolder {
        final View scanCardView;

        BookFooterViewHolder(View itemView) {
            super(itemView);
            scanCardView = itemView.findViewById(R.id.scan_card_view);
        }
    }
}
