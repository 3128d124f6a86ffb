/*
 * Abstract RecyclerView adapter whose subclasses must supply a section-holder factory, item
 * binding by position and an item type for each position.
 */
package payee.grouping;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/// Base adapter for a list with section rows.

public abstract class SectionedRecyclerAdapter<SVH extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract SVH createHolder(ViewGroup parent);

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    public abstract int getItemType(int position);
}
