/*
 * Shows the country list: the adapter is created over an empty list, a fetch starts at once, and
 * when its answer arrives on the main thread the list is refilled and the adapter told. A loading
 * dialog covers the wait, and a failed fetch ends in the handler's error dialog with the list left
 * as it was.
 */
package com.ixlevel.livefootballscoreapps.fragments;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevel.livefootballscoreapps.R;
import com.ixlevel.livefootballscoreapps.adapter.Score_CountryAdapter;
import com.ixlevel.livefootballscoreapps.model.CountryAppStart;
import com.ixlevel.livefootballscoreapps.service.DefaultMessageHandler;
import com.ixlevel.livefootballscoreapps.service.NetworkService;

import java.util.ArrayList;
import java.util.List;

/** The Country tab: the countries of the data server, each opening its leagues. */
public class Score_HomeFragment extends Fragment {
    private NetworkService networkService = new NetworkService();
    /**
     * The same list object the adapter holds, so filling it changes what the adapter shows.
     */
    private ArrayList<CountryAppStart> countries = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_home_list, container, false);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        final Score_CountryAdapter adapter = new Score_CountryAdapter(getActivity(), countries);
        list.setAdapter(adapter);
        networkService.fetchCountries(new DefaultMessageHandler(requireActivity(), true) {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Message message) {
                // Clearing first means a fetch made when the view is recreated replaces the
                // countries the field still holds instead of appending a second copy.
                countries.clear();
                countries.addAll((List<CountryAppStart>) message.obj);
                adapter.notifyDataSetChanged();
            }
        });
        return view;
    }
}
