/*
 * Abstract base for RecyclerView adapters whose row count is the size of a held list; subclasses
 * supply holder creation and binding. Each position reports itself as its view type, so the type
 * argument that onCreateViewHolder receives equals the adapter position being created for.
 */
package com.ixlevel.livefootballscoreapps.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class Score_BasicListAdapter<X, T extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<T> {

    /**
     * The constructors keep the caller's list itself, not a copy, and getItemCount reads its size
     * on every call.
     */
    ArrayList<X> elements = new ArrayList<>();
    ArrayList<X> secondList = new ArrayList<>();


    public Score_BasicListAdapter(ArrayList<X> elements) {
        this.elements = elements;
    }


    public Score_BasicListAdapter(ArrayList<X> elements, ArrayList<X> secondList) {
        this.elements = elements;
        this.secondList = secondList;
    }

    @Override
    public abstract T onCreateViewHolder(@NonNull ViewGroup viewGroup, int type);

    @Override
    public abstract void onBindViewHolder(@NonNull T ViewHolderType, final int position);

    @Override
    public int getItemCount() {
        return elements.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return position;
    }

}
