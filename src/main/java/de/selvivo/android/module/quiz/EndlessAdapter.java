/*
 * Base RecyclerView adapter for lists that load page by page and show one loading footer row at
 * the end while a page is pending. When attached, it registers an OnScrollListener on the given
 * LinearLayoutManager. That listener calls OnMoreDataRequired with a page number unless loading
 * has finished. The caller passes each page to appendData, which inserts the items or, for an
 * empty page, ends loading for good. Subclasses create, bind and recycle the item rows, and footer
 * rows never reach them. getItemCount and getItemViewType read the listener's flags, which exist
 * only after onAttachedToRecyclerView has run.
 */
package de.selvivo.android.module.quiz;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;

import java.util.List;

public abstract class EndlessAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static final String TAG = "EndlessAdapter";
    /**
     * View type of the trailing loading row; every other position uses DEFAULT_ITEM.
     */
    public static final int FOOTER_ITEM = 0;
    public static final int DEFAULT_ITEM = 1;
    protected List<T> list;
    protected final Context context;
    private OnMoreDataRequired onMoreDataRequired;
    private final LinearLayoutManager layoutManager;
    /**
     * Set only when the adapter is attached; its loading and hasFinishedLoadingData flags decide
     * whether the footer row exists.
     */
    protected OnScrollListener listener;


    public EndlessAdapter(Context context, LinearLayoutManager mLinearLayoutManager, OnMoreDataRequired onMoreDataRequired, List<T> list) {
        this.list = list;
        this.context = context;
        this.onMoreDataRequired = onMoreDataRequired;
        this.layoutManager = mLinearLayoutManager;
    }



    protected abstract void onItemRecycled(VH viewHolder);

    protected abstract void onBindItemHolder(VH viewHolder, int position);
    protected abstract VH onCreateItemHolder(ViewGroup parent, int viewType);

    @Override
    public void onViewRecycled(VH holder) {
        int viewType  = holder.getItemViewType();
        // Footer holders are created here rather than by the subclass, so they are not passed to
        // onItemRecycled.
        if(viewType != FOOTER_ITEM) {
            onItemRecycled(holder);
        }
    }




    @Override
    public void onBindViewHolder(VH holder, int position) {
        int viewType = getItemViewType(position);

        // Only list rows are bound; the footer layout has no data.
        if(viewType !=FOOTER_ITEM){
            onBindItemHolder(holder,position);
        }
    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == FOOTER_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_item_footer_loading,parent,false);
             return (VH)new FooterViewHolder(view);
        } else {
            return onCreateItemHolder(parent,viewType);
        }
    }


    public void appendData(List<T> newListOfItems) {
        // An empty page means no more data. The footer sits at index list.size(), so that row is
        // removed and the flags are set so the count drops back to list.size(). For example, with
        // 20 items the footer at position 20 is removed.
        if (newListOfItems.size() == 0) {
            notifyItemRemoved(list.size());
            listener.hasFinishedLoadingData = true;
            listener.loading = false;
            Log.d(TAG, "Finished loading listings - no more data to load.");
        }
        else{
            list.addAll(newListOfItems);
            // The new rows start where the old list ended: 20 items plus 10 new gives an insert at
            // 20 with count 10. loading is not cleared here; the listener clears it on its next
            // scroll callback once the item count has grown.
            notifyItemRangeInserted(list.size() - newListOfItems.size(), newListOfItems.size());
        }

    }

    @Override
    public int getItemCount() {
        if(list != null) {

            // The extra row is the loading footer.
            if(listener.loading) {
                return list.size()+1;
            } else {
                return list.size();
            }
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // we return the footer type if we reached the last item
        if(position == list.size() && listener.loading) {
            return FOOTER_ITEM;
        } else {
            return DEFAULT_ITEM;
        }
    }


    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The anonymous listener is stored in the field so getItemCount can read its flags, and it
        // checks hasFinishedLoadingData again before asking for more.
        recyclerView.addOnScrollListener(listener = new OnScrollListener(layoutManager) {
            @Override
            public void onMoreRequired(int page) {
                if(!listener.hasFinishedLoadingData)
                    onMoreDataRequired.onMoreDataRequired(page);
            }


        });
        // force to call listener
        listener.onScrolled(recyclerView,0,0);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removes the listener added in onAttachedToRecyclerView.
        if (listener != null) {
            recyclerView.removeOnScrollListener(listener);
        }
    }
}
