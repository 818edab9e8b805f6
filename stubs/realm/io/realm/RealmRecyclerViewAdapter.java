/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * Realm's RecyclerView adapter base (io.realm:android-adapters, which needs that runtime): it shows live
 * results and, with autoUpdate, redraws when they change. */
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<S> {
    private final boolean autoUpdate;
    private final RealmChangeListener<RealmResults<T>> listener = results -> notifyDataSetChanged();
    private RealmResults<T> data;

    public RealmRecyclerViewAdapter(RealmResults<T> data, boolean autoUpdate) {
        this.data = data;
        this.autoUpdate = autoUpdate;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (autoUpdate && data != null) data.addChangeListener(listener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (autoUpdate && data != null) data.removeChangeListener(listener);
    }

    @Override
    public int getItemCount() { return data != null && data.isValid() ? data.size() : 0; }

    public T getItem(int index) { return data != null && index >= 0 && index < data.size() ? data.get(index) : null; }
}
