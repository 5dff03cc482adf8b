/*
 * Shows items through an ArrayAdapter that wraps the items list itself, so the ListView redraws a
 * change only after refresh calls notifyDataSetChanged. Items come either from a caller, through
 * showItems, or from the local store, through loadData.
 */
package com.matkit;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.sync.DataStore;
import model.CategoryFilter;

/**
 * The category screen: a list of the items it holds.
 */
public class CategoryFragment extends Fragment {

    public CategoryFilter filter;
    public final List items = new ArrayList();
    /** How the items are laid out; 1 once a filter has been applied to loaded items. */
    public int viewMode;

    private ArrayAdapter<Object> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // adapter stays null until the view is created, so refresh must not be called before
        // onCreateView.
        adapter = new ArrayAdapter<Object>(getActivity(), android.R.layout.simple_list_item_1, items);
        ListView list = new ListView(getActivity());
        list.setAdapter(adapter);
        return list;
    }

    public boolean hasData() {
        return !items.isEmpty();
    }

    /** Puts the items on the list, in place of those it holds when replace is true. */
    public void showItems(List shown, boolean replace) {
        // Copying first keeps this working when shown is items itself, which clear would otherwise
        // empty before addAll.
        List copy = new ArrayList(shown);
        if (replace) {
            items.clear();
        }
        items.addAll(copy);
    }

    /** Loads the products saved in the local store and shows them. */
    public void loadData() {
        showItems(DataStore.findProducts(), true);
    }

    /** Redraws the list. */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}
